/*
 * Signs visitors and employees in, by email and password or, for visitors, by exchanging a
 * Facebook or Google token with the backend. onCreate reads the launching intent's extras to
 * choose employee mode and to hide the skip and social buttons, and onViewClicked dispatches every
 * bound button. The visitor paths, login and socialLogin, store the user, subscribe to the
 * "visitor" topic, send the push token, post a Login event and close the screen. The employee path
 * stores the employee and opens the employee service screen, or goes to confirmation when no token
 * comes back. The isEmployee flag steers validation, the endpoint, the forgotten-password type and
 * the event posted on back.
 */
package com.gardanor.alharamain.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.request.PushTokenRequest;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.api.response.LoginResponse;
import com.gardanor.alharamain.data.api.response.VisitorSavePushTokenResponse;
import com.gardanor.alharamain.data.events.EmployeeLogout;
import com.gardanor.alharamain.data.events.Login;
import com.gardanor.alharamain.data.events.Logout;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.employment.EmployeeServiceActivity;
import com.gardanor.alharamain.utils.helper.FacebookUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/*
 * Class to represent Login Activity
 * */
public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    @BindString(R.string.required)
    String required;

    @BindString(R.string.error_invalid_password)
    String invalidPassword;

    @BindString(R.string.error_invalid_email)
    String invalidEmail;

    @BindView(R.id.email)
    EditText etEmail;

    @BindView(R.id.password)
    EditText etPassword;

    @BindView(R.id.register_view)
    LinearLayout registerView;

    @BindView(R.id.tv_email_placeholder)
    TextView tvEmailPlaceholder;

    @BindView(R.id.btn_facebook_register)
    RelativeLayout btnFacebookRegister;

    @BindView(R.id.btn_google_register)
    RelativeLayout btnGoogleRegister;

    @BindView(R.id.btn_skip)
    TextView btnSkip;

    @BindView(R.id.content)
    View content;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Rebuilt on each login call. Visitors put the typed text in the first constructor argument
     * and employees in the second, with the other argument left null.
     */
    private VisitorLoginRequest loginRequest;
    private LocalRepo localRepo;

    /**
     * Receives the Facebook login results that onActivityResult forwards to it.
     */
    private CallbackManager mCallbackManager;
    /**
     * Starts Google sign-in, and signs out and revokes access once an ID token has been taken from
     * the result.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code that onActivityResult compares against to recognise the Google sign-in result.
     */
    private final int RC_SIGN_IN = 42;

    /**
     * False means visitor mode. Only handleUI sets it to true, when the intent's "type" extra is
     * "employee".
     */
    private boolean isEmployee = false;
    /**
     * Static handle to the live instance. onDestroy clears it only if it still points here, so
     * destroying an older instance leaves a newer one's handle in place.
     */
    public static LoginActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because it looks up views in the inflated layout. Every
        // field access below depends on it.
        ButterKnife.bind(this);
        activity = this;

        updateToolbar(toolbar);

        toolbar.setTitle(R.string.login);
        // The toolbar's first child view is routed to onBackPressed, so tapping it also posts the
        // logout event.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        localRepo = new LocalRepoImpl(this);

        mCallbackManager = CallbackManager.Factory.create();

        // Asks for the email, the profile and an ID token for the server client id. That ID token
        // is what socialLogin sends as the Google access token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.server_client_id))
                .requestProfile()
                .build();

        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Expects a "type" extra. The value "employee" switches to employee mode, and any other
        // value keeps visitor mode.
        if (getIntent().getStringExtra("type").equals("employee"))
            handleUI();

        // Only the presence of the "skip" and "social" extras matters, not their values.
        if (getIntent().hasExtra("skip"))
            btnSkip.setVisibility(View.GONE);

        if (getIntent().hasExtra("social")) {
            btnFacebookRegister.setVisibility(View.GONE);
            btnGoogleRegister.setVisibility(View.GONE);
        }

        // For English the password text is left-aligned; other languages keep the layout's
        // gravity.
        if (LocaleHelperImpl.getInstance(this).getLanguage().getCode().equalsIgnoreCase("en")) {
            etPassword.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Gives the base class the bound root content view.
     */
    @Override
    protected View getView() {
        return content;
    }

    /**
     * One handler serves all six annotated buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_email_register, R.id.btn_skip, R.id.btn_facebook_register, R.id.btn_forget_password, R.id.btn_google_register, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_facebook_register:
                FacebookUtils.printHashKey(LoginActivity.this);

                // On success the token goes to socialLogin as "facebook". A failure shows its
                // message, and a cancel shows the no-connection notice.
                FacebookUtils.facebookLogin(LoginActivity.this, mCallbackManager, new FacebookUtils.FacebookLoginCallback() {
                    @Override
                    public void success(String token) {
                        socialLogin("facebook", token);
                    }

                    @Override
                    public void fail(String error) {
                        LoginActivity.this.showError(error);
                    }

                    @Override
                    public void cancel() {
                        showNoConnection();
                    }
                });

                break;
            case R.id.btn_google_register:
                showProgress();
                // The sign-in result comes back through onActivityResult under RC_SIGN_IN.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
                break;
            case R.id.btn_forget_password:
                navigateToForgetPassword();
                break;
            case R.id.btn_skip:
                // Skip closes the screen without posting any event, unlike back.
                finish();
                break;
            case R.id.btn_email_register:
                navigateToRegister();
                break;
            case R.id.btn_login:
                // Old field errors are cleared first, so only the errors from this attempt are
                // shown. After validation, isEmployee picks the endpoint.
                hideErrors();
                hideInputType();
                String email = etEmail.getText().toString();
                String password = etPassword.getText().toString();
                if (isValid(email, password)) {
                    if (isEmployee) {
                        employeeLogin(email, password);
                    } else {
                        login(email, password);
                    }
                }
                break;
        }
    }

    @Override
    public String screenName() {

        return "Login screen";
    }

    /**
     * Sends the provider name and token to the visitor API on an IO thread and handles the reply
     * on the main thread. hideProgress runs in onNext and again in onComplete.
     */
    private void socialLogin(String socialMethod, String accessToken) {
        showProgress();
        GPHAPIBuilder.getVisitorAPI().socialLogin(socialMethod, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        hideProgress();
                        // Success means the response carries no error object. A response that does
                        // carry one shows its message and keeps the screen open.
                        if (loginResponse.getError() == null) {

                            // Stored before subscribeNotifications runs, because that method reads
                            // the stored user's token.
                            localRepo.storeUser(loginResponse.getUser());

                            FirebaseMessaging.getInstance().subscribeToTopic("visitor");
                            subscribeNotifications();
                            EventBus.getDefault().post(new Login());
                            finish();
                        } else {
                            showError(loginResponse.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show a generic error rather than a server
                        // message.
                        hideProgress();
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void hideErrors() {
        // Passing null removes any error marker left from an earlier attempt.
        etPassword.setError(null);
        etEmail.setError(null);
    }

    /**
     * Checks both fields separately, so empty email and empty password errors can show together.
     * The email format is enforced only for visitors. For example, "staff01" with password "x"
     * passes in employee mode but gets invalidEmail in visitor mode. An empty password fails in
     * both modes, and its length is never checked.
     */
    private boolean isValid(String email, String password) {
        boolean isValid = true;

        if (TextUtils.isEmpty(email)) {
            showError(etEmail, required);
            isValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() && !isEmployee) {
            showError(etEmail, invalidEmail);
            isValid = false;
        }

        if (TextUtils.isEmpty(password)) {
            showError(etPassword, required);
            isValid = false;
        }

        return isValid;
    }

    private void showError(EditText editText, String error) {
        editText.setError(error);
    }

    /**
     * Visitor email login. The outcome handling matches socialLogin: an error object shows its
     * message, otherwise the user is stored, notifications are registered, Login is posted and the
     * screen closes.
     */
    private void login(String email, String password) {
        showProgress();
        loginRequest = new VisitorLoginRequest(email, null, password);
        GPHAPIBuilder.getVisitorAPI()
                .visitorLogin(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        hideProgress();

                        if (loginResponse.getError() != null) {
                            showError(loginResponse.getError().getMessage());

                        } else {
                            // Must precede subscribeNotifications, which reads the user's token
                            // back from local storage.
                            localRepo.storeUser(loginResponse.getUser());

                            FirebaseMessaging.getInstance().subscribeToTopic("visitor");
                            subscribeNotifications();
                            EventBus.getDefault().post(new Login());

                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Employee login with the current language code in lower case. There are three outcomes: an
     * error message, confirmation when no token is returned, or a stored employee and the employee
     * service screen.
     */
    private void employeeLogin(String email, String password) {
        showProgress();
        loginRequest = new VisitorLoginRequest(null, email, password);
        GPHAPIBuilder.getEmployeeAPI()
                .employeeLogin(loginRequest, LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        hideProgress();

                        if (loginResponse.getError() != null) {
                            showError(loginResponse.getError().getMessage());

                        } else if (loginResponse.getToken() == null) {
                            // With neither an error nor a token, the entered credentials are
                            // passed to ConfirmActivity and this screen stays open underneath.
                            navigateToConfirmScreen(email, password);

                        } else {

                            // Stored before subscribeNotificationsEmployee, which reads the
                            // employee's token from storage.
                            localRepo.storeEmployee(loginResponse.getUser());
                            subscribeNotificationsEmployee();

                            FirebaseMessaging.getInstance().subscribeToTopic("employee");

                            // Finishing after startActivity means back from the employee screen
                            // does not return here.
                            startActivity(new Intent(LoginActivity.this, EmployeeServiceActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * The second argument travels under the "password" extra key.
     */
    private void navigateToConfirmScreen(String username, String key) {
        Intent intent = new Intent(LoginActivity.this, ConfirmActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("password", key);
        startActivity(intent);
    }

    /**
     * Switches to employee mode. It hides the skip button and the registration area and relabels
     * the email field with the username placeholder.
     */
    private void handleUI() {
        isEmployee = true;
        btnSkip.setVisibility(View.GONE);
        registerView.setVisibility(View.GONE);
        tvEmailPlaceholder.setText(R.string.placeholder_username);
    }

    private void navigateToRegister() {
        startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
    }

    private void navigateToForgetPassword() {
        Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
        // Tells the next screen which account kind to recover: "employee" or "user".
        intent.putExtra("type", isEmployee ? "employee" : "user");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Visitors post Logout and employees post EmployeeLogout before the default back handling
        // closes the screen.
        if (!isEmployee)
            EventBus.getDefault().post(new Logout());
        else
            EventBus.getDefault().post(new EmployeeLogout());

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook's login request code goes to the callback manager, which then calls the
        // FacebookLoginCallback set in onViewClicked.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == RC_SIGN_IN) {
            // The progress dialog is hidden whatever the outcome. A failed or cancelled Google
            // result does nothing more.
            hideProgressDialog();
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess() && result.getSignInAccount() != null) {
                // The ID token is sent first, then the Google session is signed out and its access
                // revoked on the device.
                socialLogin("google", result.getSignInAccount().getIdToken());
                Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient);
            }
        }

        // Always reached, so the base class sees every result, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Connection failures are ignored; a failed sign-in only shows up in onActivityResult.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    protected void onDestroy() {
        // The static handle is cleared only when it still refers to this instance.
        if (activity == this)
            activity = null;
        super.onDestroy();
    }

    /**
     * Sends the stored FCM token to the visitor API, authorised by the stored user's token. The
     * reply and any error are ignored. A fresh repository instance reads what login or socialLogin
     * has just stored.
     */
    private void subscribeNotifications() {
        LocalRepo localRepo = new LocalRepoImpl(this);
        GPHAPIBuilder.getVisitorAPI().visitorSavePushToken(localRepo.getUser().getToken().getToken(), new PushTokenRequest(localRepo.getFCMToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VisitorSavePushTokenResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VisitorSavePushTokenResponse visitorSavePushTokenResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Employee counterpart of subscribeNotifications. It reads the stored employee's token and
     * likewise ignores the reply and errors.
     */
    private void subscribeNotificationsEmployee() {
        LocalRepo localRepo = new LocalRepoImpl(this);
        GPHAPIBuilder.getEmployeeAPI().employeeSavePushToken(localRepo.getEmployee().getToken().getToken(), new PushTokenRequest(localRepo.getFCMToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VisitorSavePushTokenResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VisitorSavePushTokenResponse visitorSavePushTokenResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
