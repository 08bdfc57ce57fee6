/*
 * Lets the user pick one of the two mosques. The choice is saved through LocalRepo as a mosque
 * type and the matching push topic is subscribed. HomeActivity is then started with the intro
 * screens closed behind it.
 */
package com.gardanor.alharamain.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.home.HomeActivity;

public class SelectMasjedActivity extends BaseActivity {

    @BindView(R.id.btn_kabaa)
    LinearLayout btnKabaa;
    @BindView(R.id.btn_masjed)
    LinearLayout btnMasjed;
    private LocalRepo localRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_masjed);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        // The same Animation object is started on both layouts, so they slide in together.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        btnKabaa.startAnimation(fadeInAnimation);
        btnKabaa.setVisibility(View.VISIBLE);
        btnMasjed.startAnimation(fadeInAnimation);
        btnMasjed.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.btn_kabaa, R.id.btn_masjed})
    public void onViewClicked(View view) {
        // Only these two ids are bound to this method; each case saves its type and subscribes to
        // its topic before the shared navigation after the switch.
        switch (view.getId()) {
            case R.id.btn_kabaa:
                localRepo.setMsjedType(Constants.MASJED_HARAM);
                FirebaseMessaging.getInstance().subscribeToTopic("makkah");
                break;
            case R.id.btn_masjed:
                localRepo.setMsjedType(Constants.MASJED_NABWY);
                FirebaseMessaging.getInstance().subscribeToTopic("madinah");

                break;
        }
        // Reached for either choice, so HomeActivity starts only after the mosque type is stored;
        // finishAffinity then clears the intro screens from the back stack.
        startActivity(new Intent(this, HomeActivity.class));
        finishAffinity();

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
