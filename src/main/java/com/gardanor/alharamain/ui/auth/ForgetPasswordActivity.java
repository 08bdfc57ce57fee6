/*
 * Runs the reset in two phases on one screen: the reset fields stay hidden until the server
 * accepts the code request. Visitors and employees differ only in the API, the request shape and
 * the hint, all chosen by the isEmployee flag read once at start. Every request goes through call,
 * which shows progress, runs off the main thread and sends the server's error or the success to
 * the right place.
 */
package com.gardanor.alharamain.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.request.ForgetPasswordRequest;
import com.gardanor.alharamain.data.api.request.ResetPasswordRequest;
import com.gardanor.alharamain.data.api.response.ForgetPasswordResponse;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


/**
 * Password reset in two steps: the email ("type" "user") or user name ("type" "employee") asks
 * the server for a code; the code and a new password then reset it.
 */
public class ForgetPasswordActivity extends BaseActivity {

    private View content, viewReset;
    private EditText etEmail, etCode, etPassword;
    private boolean isEmployee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        content = findViewById(R.id.content);
        viewReset = findViewById(R.id.view_reset);
        etEmail = findViewById(R.id.et_email);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        // Any other or missing type counts as a visitor.
        isEmployee = "employee".equals(getIntent().getStringExtra("type"));
        if (isEmployee) etEmail.setHint(R.string.placeholder_username);
        Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.forget_password);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_send).setOnClickListener(v -> requestCode());
        findViewById(R.id.btn_reset).setOnClickListener(v -> reset());
    }

    private String lang() {
        // The current app language code, lowercased, goes with each request.
        return LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase();
    }

    private void requestCode() {
        hideInputType();
        String name = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            etEmail.setError(getString(R.string.required));
            return;
        }
        // The name fills a different request slot per role: the first for a visitor's email, the
        // second for an employee's user name.
        call(isEmployee ? GPHAPIBuilder.getEmployeeAPI().employeeForgetPassword(new ForgetPasswordRequest(null, name), lang())
                        : GPHAPIBuilder.getVisitorAPI().visitorForgetPassword(new ForgetPasswordRequest(name, null), lang()),
                response -> {
                    // Locking the box keeps the name used by reset equal to the one the code was
                    // sent for.
                    etEmail.setEnabled(false);
                    viewReset.setVisibility(View.VISIBLE);
                    // A reply without a message falls back to the local code-sent text.
                    showError(TextUtils.isEmpty(response.getMessage()) ? getString(R.string.code_sent) : response.getMessage());
                });
    }

    private void reset() {
        hideInputType();
        String name = etEmail.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Both fields are checked and marked before returning, so every problem shows at once.
        if (!isValidCode(code)) etCode.setError(getString(TextUtils.isEmpty(code) ? R.string.required : R.string.error_invalid_code));
        if (TextUtils.isEmpty(password)) etPassword.setError(getString(R.string.required));
        if (!isValidCode(code) || TextUtils.isEmpty(password)) return;
        // Cannot throw here: isValidCode has already parsed this exact string.
        int key = Integer.parseInt(code);
        // Only the employee request passes the extra true flag; the visitor request is otherwise
        // the same.
        call(isEmployee ? GPHAPIBuilder.getEmployeeAPI().employeeResetPassword(new ResetPasswordRequest(name, key, password, true), lang())
                        : GPHAPIBuilder.getVisitorAPI().visitorResetPassword(new ResetPasswordRequest(name, key, password), lang()),
                response -> {
                    Toast.makeText(this, R.string.password_changed, Toast.LENGTH_LONG).show();
                    finish();
                });
    }

    private static boolean isValidCode(String code) {
        // Digits only, so signs, spaces and decimals fail; parsing then rejects values beyond int
        // range, for example 99999999999 throws and gives false.
        if (!code.matches("[0-9]+")) return false;
        try {
            Integer.parseInt(code);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Runs the request; the server's error is shown, a success goes to onSuccess. */
    private void call(Observable<ForgetPasswordResponse> request, Consumer<ForgetPasswordResponse> onSuccess) {
        showProgress();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // An error carried in a normal reply is shown, and onSuccess is skipped.
                    if (response.getError() != null) showError(response.getError().getMessage());
                    else onSuccess.accept(response);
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
        return "Forget password screen";
    }
}
