/*
 * Shows the ambulance service screen and lets the user open the phone dialer with the number shown
 * on it. onCreate binds the views, sets up the toolbar, and wires the toolbar's first child to act
 * as back. The call button reads the number text view when tapped and sends an ACTION_DIAL intent,
 * which opens the dialer prefilled rather than placing the call.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

public class AmbulanceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_ambulance_number)
    TextView tvAmbulanceNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambulance);
        ButterKnife.bind(this);

        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_ambulance);
        // The toolbar's first child view is used as the back control, so its position among the
        // toolbar's children matters.
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Requesting ambulance screen";
    }

    @OnClick(R.id.btn_call)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is read from the view at click time, so whatever text the layout shows is
        // what gets dialed.
        intent.setData(Uri.parse("tel:" + tvAmbulanceNumber.getText()));
        startActivity(intent);
    }
}
