package com.gardanor.alharamain.ui.menu;

import android.os.Bundle;

import com.gardanor.alharamain.ui.intro.onboarding.OnBoardingActivity;

/**
 * The onboarding pages opened again from the side menu: they return to the menu at the end.
 */
public class InstructionsActivity extends OnBoardingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("menu", true);
        super.onCreate(savedInstanceState);
    }
}
