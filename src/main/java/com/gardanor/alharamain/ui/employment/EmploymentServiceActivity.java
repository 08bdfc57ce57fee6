/*
 * Shows two buttons that open fixed seasonal-employee e-service pages. A page opens in a Chrome
 * custom tab styled with the app's primary color and slide animations, or, if that launch throws,
 * in whatever app handles a plain view intent. Views and the color are injected by
 * ButterKnife.bind in onCreate, which has to come after setContentView so the views exist.
 */
package com.gardanor.alharamain.ui.employment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

public class EmploymentServiceActivity extends BaseActivity {

    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindColor(R.color.primary)
    int colorPrimary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emplymetn_service);
        ButterKnife.bind(this);

        // Child 0 of the toolbar is treated as the back control; the toolbar field is only filled
        // by the bind call above, so this must come after it.
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
        toolbar.setTitle(R.string.text_employement_service);
        updateToolbar(toolbar);
    }

    @Override
    protected View getView() {
        return content;
    }

    @OnClick({R.id.btn_service_login, R.id.btn_service_info})
    public void onViewClicked(View view) {
        // Both buttons route here and are told apart by id; an id matching neither case does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_service_login:
                openWebPage("https://eservices.example/eservices/seasonal_emps/");
                break;
            case R.id.btn_service_info:
                openWebPage("https://eservices.example/eservices/seasonal_emps/request_status.php");
                break;
        }
    }

    private void openWebPage(String s) {
        try {
            // The toolbar color is the ARGB value injected into colorPrimary, not a resource id.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setStartAnimations(this, R.anim.slide_in_right_alpha, R.anim.slide_out_left_alpha)
                    .setExitAnimations(this, R.anim.slide_in_left_alpha, R.anim.slide_out_right_alpha)
                    .setToolbarColor(colorPrimary)
                    .setShowTitle(true)
                    .build();
            // Pinning the package to Chrome makes launchUrl throw when Chrome cannot take the
            // intent, which sends control to the catch block.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(s));
        } catch (Exception e) {
            // The fallback drops the custom-tab styling and lets the system choose the app for the
            // URL.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(s));
            startActivity(intent);
        }
    }

    @Override
    public String screenName() {
        return "";
    }
}
