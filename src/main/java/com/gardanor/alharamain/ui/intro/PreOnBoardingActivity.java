/*
 * Intro screen offering two paths. The skip button goes straight to choosing the mosque and the
 * yes button opens onboarding; either way the intro screens are closed so Back cannot return here.
 */
package com.gardanor.alharamain.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.ui.intro.onboarding.OnBoardingActivity;

public class PreOnBoardingActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_on_boarding);
        ButterKnife.bind(this);
    }



    @OnClick({R.id.btn_skip, R.id.btn_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_skip:
                startActivity(new Intent(this, SelectMasjedActivity.class));
                // finishAffinity closes this activity and the ones below it with the same
                // affinity, leaving the new screen at the bottom of the back stack.
                finishAffinity();
                break;
            case R.id.btn_yes:
                startActivity(new Intent(this, OnBoardingActivity.class));
                finishAffinity();
                break;
        }
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "";
    }
}
