/*
 * Shows a screen with close and start buttons that both open MakkaEmaraActivity and finish this
 * one.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

public class MakkaRotateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makka_rotate);
        ButterKnife.bind(this);
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "";
    }

    /**
     * Both ids lead to the same navigation, so close does not simply return to the previous
     * screen.
     */
    @OnClick({R.id.btn_close, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                navigateToEmara();
                break;
            case R.id.btn_start:
                navigateToEmara();
                break;
        }
    }

    private void navigateToEmara() {
        startActivity(new Intent(this, MakkaEmaraActivity.class) );
        // Finishing right after the start removes this screen from the back stack, so back from
        // the next screen skips it.
        finish();

    }
}
