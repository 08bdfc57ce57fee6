/*
 * Signs a new visitor up from four fields. register checks the name, email and password, posts a
 * User to createVisitor, and on success hands the same email and password to login. login calls
 * visitorLogin, stores the returned user, subscribes to the "visitor" topic, sends the push token,
 * posts a Login event and finishes. Both network calls run on the io scheduler and report on the
 * main thread. An error carried in a response body shows its message, while a thrown error goes to
 * failed. The progress shown in register stays up through both calls and is hidden on each way
 * out.
 */
package com.gardanor.alharamain.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.request.PushTokenRequest;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.events.Login;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.User;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * A visitor's account by email: creates it on the server, then signs in with it as LoginActivity
 * does and closes the login screen too.
 */
public class RegistrationActivity extends BaseActivity {

    /**
     * The root view returned by getView.
     */
    private View content;
    private EditText etName, etEmail, etMobile, etPassword;
    private LocalRepo localRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        content = findViewById(R.id.content);
        etName = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.et_email);
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        // One LocalRepoImpl serves the whole screen; login stores the user through it and then
        // reads it back.
        localRepo = new LocalRepoImpl(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.title_register);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_register).setOnClickListener(v -> register());
    }

    /**
     * All three checks run even after one fails, so every bad field shows its error at once, and
     * the mobile number is not checked and may be empty. Example: an empty name and the email
     * "a@b" give two errors and no request, because the email pattern needs a dot after the at
     * sign.
     */
    private void register() {
        hideInputType();
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // The password is not trimmed, so spaces count as characters and a password of only spaces
        // passes the empty check.
        String password = etPassword.getText().toString();
        boolean valid = true;
        if (TextUtils.isEmpty(name)) {
            etName.setError(getString(R.string.required));
            valid = false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(TextUtils.isEmpty(email) ? R.string.required : R.string.error_invalid_email));
            valid = false;
        }
        if (TextUtils.isEmpty(password)) {
            etPassword.setError(getString(R.string.required));
            valid = false;
        }
        if (!valid) return;
        // The progress shown here is hidden on a creation error or a failure, but on success it
        // stays up until login's response arrives.
        showProgress();
        User user = new User();
        user.setFull_name(name);
        user.setEmail(email);
        user.setMobile(etMobile.getText().toString().trim());
        user.setPassword(password);
        GPHAPIBuilder.getVisitorAPI().createVisitor(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(created -> {
                    // The server can answer normally yet carry an error object; in that case no
                    // sign-in is tried.
                    if (created.getError() != null) {
                        hideProgress();
                        showError(created.getError().getMessage());
                    } else {
                        // Signs in with the values just sent, not with anything read from the
                        // creation response.
                        login(email, password);
                    }
                }, this::failed);
    }

    /** Signs the new visitor in as LoginActivity does, then closes the login screen too. */
    private void login(String email, String password) {
        GPHAPIBuilder.getVisitorAPI().visitorLogin(new VisitorLoginRequest(email, null, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Hidden first, so every outcome of this response clears the progress.
                    hideProgress();
                    if (response.getError() != null) {
                        showError(response.getError().getMessage());
                        return;
                    }
                    // Must come before the token call below, which reads the session token back
                    // from the stored user.
                    localRepo.storeUser(response.getUser());
                    FirebaseMessaging.getInstance().subscribeToTopic("visitor");
                    // The result and any error of this call are dropped, so the screen finishes
                    // whatever it returns.
                    GPHAPIBuilder.getVisitorAPI().visitorSavePushToken(localRepo.getUser().getToken().getToken(),
                            new PushTokenRequest(localRepo.getFCMToken()))
                            .subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> { });
                    // Posted before the screens close, so subscribers learn of the new session
                    // while the app is still open.
                    EventBus.getDefault().post(new Login());
                    // LoginActivity's static reference is checked for null because that screen may
                    // already be gone.
                    if (LoginActivity.activity != null) LoginActivity.activity.finish();
                    finish();
                }, this::failed);
    }

    /**
     * Shared by both requests for thrown errors such as network or parsing failures; it calls the
     * no-argument showError and does not use e.
     */
    private void failed(Throwable e) {
        hideProgress();
        showError();
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Registration screen";
    }
}
