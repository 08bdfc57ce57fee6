/*
 * Reads the code the employee typed, sends it with the user name handed over by the previous
 * screen, and acts only on a reply without an error. On success it stores the employee first, then
 * registers the device's push token and the employee topic, and only then leaves for the services
 * screen. Network work runs on the IO scheduler and results come back on the main thread.
 */
package com.gardanor.alharamain.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.request.EmployeeTwoFactorRequest;
import com.gardanor.alharamain.data.api.request.PushTokenRequest;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.employment.EmployeeServiceActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The employee's second login step: the code the server sent for the "username" extra. A right
 * code stores the employee as LoginActivity does for a direct login, closes the login screen and
 * opens the employee services.
 */
public class ConfirmActivity extends BaseActivity {

    private View content;
    private EditText etCode;
    private LocalRepo localRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        content = findViewById(R.id.content);
        etCode = findViewById(R.id.et_code);
        localRepo = new LocalRepoImpl(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.title_confirm);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        hideInputType();
        String code = etCode.getText().toString().trim();
        // Only an empty or all-space entry is caught here; anything else is left for the server to
        // judge.
        if (TextUtils.isEmpty(code)) {
            etCode.setError(getString(R.string.required));
            return;
        }
        showProgress();
        GPHAPIBuilder.getEmployeeAPI()
                .employeeTwoFactor(new EmployeeTwoFactorRequest(getIntent().getStringExtra("username"), code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // A reply can arrive without a transport failure yet carry the server's error;
                    // that case stops before anything is stored.
                    if (response.getError() != null) {
                        showError(response.getError().getMessage());
                        return;
                    }
                    localRepo.storeEmployee(response.getUser());
                    // Reads the token back from the repository just written, so storeEmployee must
                    // run first; the result and any failure of this call are ignored.
                    GPHAPIBuilder.getEmployeeAPI().employeeSavePushToken(localRepo.getEmployee().getToken().getToken(),
                            new PushTokenRequest(localRepo.getFCMToken()))
                            .subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> { });
                    FirebaseMessaging.getInstance().subscribeToTopic("employee");
                    // LoginActivity keeps a static reference to itself; finishing it here keeps
                    // Back from returning to the login form.
                    if (LoginActivity.activity != null) LoginActivity.activity.finish();
                    startActivity(new Intent(this, EmployeeServiceActivity.class));
                    finish();
                }, e -> {
                    hideProgress();
                    showError();
                });
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Employee two-factor screen";
    }
}
