/*
 * Drives the visitor and employee sign-in screens end to end against BackendServer. Each test
 * opens a screen with ServerScreenTest's open, types into fields and clicks. It then checks field
 * errors, snackbar text, what LocalRepo stored and whether the screen finished. The base class
 * runs Rx work on the trampoline scheduler, so each click's server call has finished before the
 * next line runs. JUnit builds a new instance per test, so the events list only holds what that
 * test posted.
 */
package com.gardanor.alharamain.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;

import com.facebook.login.LoginManager;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.events.Login;
import com.gardanor.alharamain.data.events.Logout;
import com.gardanor.alharamain.push.MyFcmListenerService;
import com.gardanor.alharamain.ui.employment.EmployeeServiceActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The sign-in jobs through the real screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends ServerScreenTest {

    /**
     * Opens the login screen with the "type" extra it reads. The tests pass "user" for the visitor
     * form and "employee" for the two-step staff login.
     */
    private LoginActivity login(String type) {
        return open(LoginActivity.class, new Intent().putExtra("type", type));
    }

    @Test
    public void visitorLogin() {
        LoginActivity screen = login("user");
        type(screen, R.id.email, "visitor@example");
        click(screen, R.id.btn_login);
        // Both errors are expected after a single click: the malformed email and the still-empty
        // password are each flagged.
        assertEquals(screen.getString(R.string.error_invalid_email), error(screen, R.id.email));
        assertEquals(screen.getString(R.string.required), error(screen, R.id.password));

        type(screen, R.id.email, "visitor@example.com");
        type(screen, R.id.password, "wrong");
        click(screen, R.id.btn_login);
        // A wrong password gets past local validation, and the server's refusal comes back as
        // snackbar text with nothing stored.
        assertEquals("Invalid email or password", shown(screen));
        assertFalse(repo.isUserLogin());

        // The token is handed to the FCM service before the successful login, so the repo holds it
        // once the login goes through.
        Robolectric.setupService(MyFcmListenerService.class).onNewToken("fcm-token"); // as Firebase hands it over
        type(screen, R.id.password, "visitor123");
        click(screen, R.id.btn_login);
        assertEquals("Ahmed Hassan", repo.getUser().getFull_name());
        assertEquals("fcm-token", repo.getFCMToken()); // the token the login sends
        // Index 0 expects Login to be the first event this test posted, so neither failed attempt
        // above may post one.
        assertTrue(events.get(0) instanceof Login);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void socialLogin() {
        LoginActivity screen = login("user");
        // a signed package, as installed apps are (FacebookUtils prints its key hash)
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).signatures =
                new Signature[]{new Signature("0123456789abcdef")};
        // The Facebook button starts an activity for result. Its intent is handed back with data
        // built by LoginManager.loggedIn, and the screen turns that into the stored user.
        click(screen, R.id.btn_facebook_register);
        Intent facebook = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(facebook, Activity.RESULT_OK, LoginManager.loggedIn("facebook-token"));
        assertEquals("facebook user", repo.getUser().getFull_name());
        assertTrue(screen.isFinishing());

        // The repo is emptied so the Google path is not judged by the Facebook user left behind.
        repo.removeUser();
        screen = login("user");
        click(screen, R.id.btn_google_register);
        Intent google = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(google, Activity.RESULT_OK, GoogleSignInResult.signedIn(google, "new.visitor@gmail.com"));
        assertEquals("new.visitor@gmail.com", repo.getUser().getEmail());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registration() {
        LoginActivity screen = login("user");
        // The button only starts RegistrationActivity. The form is built from that captured intent
        // so it keeps whatever extras the login screen gave it.
        click(screen, R.id.btn_email_register);
        Intent next = shadowOf(screen).getNextStartedActivity();
        RegistrationActivity form = open(RegistrationActivity.class, next);
        type(form, R.id.et_name, "Sara Ali");
        type(form, R.id.et_email, "sara@example.com");
        type(form, R.id.et_password, "sara1234");
        click(form, R.id.btn_register);
        assertEquals("sara@example.com", repo.getUser().getEmail());
        // A successful registration finishes both the form and the login screen under it.
        assertTrue(form.isFinishing() && screen.isFinishing());

        // A second form from the same intent, with the now-taken email, checks that the server's
        // duplicate refusal reaches the snackbar.
        form = open(RegistrationActivity.class, next);
        type(form, R.id.et_name, "Another");
        type(form, R.id.et_email, "sara@example.com");
        type(form, R.id.et_password, "other123");
        click(form, R.id.btn_register);
        assertEquals("This email is already registered", shown(form));
    }

    @Test
    public void passwordReset() {
        click(login("user"), R.id.btn_forget_password);
        // The click's screen was not kept in a variable, so the started intent is read through
        // LoginActivity's static activity reference.
        ForgetPasswordActivity screen = open(ForgetPasswordActivity.class, shadowOf(LoginActivity.activity).getNextStartedActivity());
        type(screen, R.id.et_email, "visitor@example.com");
        click(screen, R.id.btn_send);
        // Sending the email reveals the section for the code and the new password.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_reset).getVisibility());
        // The code is asked of BackendServer for this email after btn_send, not typed as a
        // constant.
        type(screen, R.id.et_code, BackendServer.resetCode("visitor@example.com"));
        type(screen, R.id.et_password, "new-secret");
        click(screen, R.id.btn_reset);
        assertTrue(screen.isFinishing());

        // A fresh login with the new password shows the reset changed it on the server.
        LoginActivity again = login("user");
        type(again, R.id.email, "visitor@example.com");
        type(again, R.id.password, "new-secret");
        click(again, R.id.btn_login);
        assertTrue(repo.isUserLogin());
    }

    @Test
    public void resetCodeTooLongForANumberIsRefused() {
        // Opened with an empty intent, straight to the form without the login screen.
        ForgetPasswordActivity screen = open(ForgetPasswordActivity.class, new Intent());
        type(screen, R.id.et_email, "visitor@example.com");
        click(screen, R.id.btn_send);
        // 12345678901 is larger than Integer.MAX_VALUE (2147483647). The screen is expected to
        // flag the code as invalid and stay open.
        type(screen, R.id.et_code, "12345678901");
        type(screen, R.id.et_password, "new-secret");
        click(screen, R.id.btn_reset);
        assertEquals(screen.getString(R.string.error_invalid_code), error(screen, R.id.et_code));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void employeeLoginWithTwoFactorCode() {
        LoginActivity screen = login("employee");
        type(screen, R.id.email, "employee");
        type(screen, R.id.password, "employee123");
        click(screen, R.id.btn_login);
        // The first step stores nothing. It starts ConfirmActivity with the username extra the
        // second step sends.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("employee", next.getStringExtra("username"));

        ConfirmActivity confirm = open(ConfirmActivity.class, next);
        type(confirm, R.id.et_code, "wrong");
        click(confirm, R.id.btn_confirm);
        assertEquals("The verification code is wrong", shown(confirm));
        assertFalse(repo.isEmployeeLogin());

        // BackendServer.twoFactorCode gives the code issued for this username.
        type(confirm, R.id.et_code, BackendServer.twoFactorCode("employee"));
        click(confirm, R.id.btn_confirm);
        assertEquals("1001", repo.getEmployee().getPersonalCode());
        // Success finishes both screens, and the confirm screen then starts
        // EmployeeServiceActivity.
        assertTrue(confirm.isFinishing() && screen.isFinishing());
        assertEquals(EmployeeServiceActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileEditAndLogout() {
        // The seeded visitor is fetched through the API directly and stored, so ProfileActivity
        // opens signed in without the login screen.
        repo.storeUser(GPHAPIBuilder.getVisitorAPI()
                .visitorLogin(new VisitorLoginRequest("visitor@example.com", null, "visitor123")).blockingFirst().getUser());
        ProfileActivity screen = open(ProfileActivity.class, new Intent());
        assertEquals("Ahmed Hassan", text(screen, R.id.et_name));

        type(screen, R.id.et_name, "Ahmed H. Hassan");
        click(screen, R.id.btn_save);
        assertEquals("Ahmed H. Hassan", repo.getUser().getFull_name());
        // A fresh login through the API shows the new name was saved on the server, not only in
        // the repo.
        assertEquals("Ahmed H. Hassan", GPHAPIBuilder.getVisitorAPI()
                .visitorLogin(new VisitorLoginRequest("visitor@example.com", null, "visitor123")).blockingFirst().getUser().getFull_name());

        click(screen, R.id.btn_logout);
        assertFalse(repo.isUserLogin());
        // Logout is expected as the first event, so opening and saving the profile may post none.
        assertTrue(events.get(0) instanceof Logout);
        assertTrue(screen.isFinishing());
    }
}
