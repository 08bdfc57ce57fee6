/*
 * Loads the stored visitor into three text boxes and sends name and mobile changes to the server
 * with the stored id and token. On success it stores the reply with the old token reattached and
 * shows it again. Logout calls the server, then clears the local user, leaves the visitor push
 * topic, posts a Logout event on the default EventBus and closes.
 */
package com.gardanor.alharamain.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.events.Logout;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.User;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in visitor's profile: shows the stored user, saves edits on the server and logs out.
 */
public class ProfileActivity extends BaseActivity {

    private View content;
    private EditText etName, etEmail, etMobile;
    private LocalRepo localRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        content = findViewById(R.id.content);
        etName = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.et_email);
        etMobile = findViewById(R.id.et_mobile);
        localRepo = new LocalRepoImpl(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.profile);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        findViewById(R.id.btn_logout).setOnClickListener(v -> logout());
        // A stored user must exist here, since its fields are read at once.
        show(localRepo.getUser());
    }

    private void show(User user) {
        etName.setText(user.getFull_name());
        etEmail.setText(user.getEmail());
        etMobile.setText(user.getMobile());
    }

    private void save() {
        hideInputType();
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            etName.setError(getString(R.string.required));
            return;
        }
        // The stored user supplies the id and token for the request; the edit object carries only
        // the new values.
        User stored = localRepo.getUser();
        User edit = new User();
        edit.setFull_name(name);
        // Only name and mobile go into the edit; the email box is shown but not read.
        edit.setMobile(etMobile.getText().toString().trim());
        showProgress();
        GPHAPIBuilder.getVisitorAPI().editUser(stored.getId(), stored.getToken().getToken(), edit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    hideProgress();
                    // A rejection by the server leaves the stored user and the text boxes
                    // unchanged.
                    if (user.getError() != null) {
                        showError(user.getError().getMessage());
                        return;
                    }
                    // The server's answer carries no session: the stored token stays with the user.
                    user.setToken(stored.getToken());
                    // Stored before being shown, so the repository and the screen hold the same
                    // reply.
                    localRepo.storeUser(user);
                    show(user);
                    showError(getString(R.string.profile_saved));
                }, e -> {
                    hideProgress();
                    showError();
                });
    }

    private void logout() {
        showProgress();
        GPHAPIBuilder.getVisitorAPI().visitorLogout(localRepo.getUser().getToken().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The stored session ends here whatever the server answers.
                .subscribe(response -> loggedOut(), e -> loggedOut());
    }

    /**
     * Runs from both the success and the failure path, so the local user is removed even when
     * offline.
     */
    private void loggedOut() {
        hideProgress();
        localRepo.removeUser();
        // Stops this device's visitor-topic pushes.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("visitor");
        // Other screens listening on the default EventBus can react to the sign-out before this
        // one closes.
        EventBus.getDefault().post(new Logout());
        finish();
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Profile screen";
    }
}
