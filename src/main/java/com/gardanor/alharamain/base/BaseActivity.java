/*
 * Wraps each screen's context in the stored language before the screen is created, and reports the
 * screen as opened in onCreate and as closed in onDestroy. Messages go to a snackbar on getView(),
 * or to a toast when that is null. The menu follows menuRes: createOptionsMenu and
 * removeOptionsMenu change it and invalidate the menu, and onCreateOptionsMenu inflates it and
 * keeps the Menu so that checkActiveNotifications can update the bell later.
 */
package com.gardanor.alharamain.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.analytics.AnalyticsFactory;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Notification;
import com.gardanor.alharamain.ui.intro.SelectMasjedActivity;
import com.gardanor.alharamain.utils.helper.localization.ContextWrapper;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/**
 * Base of the app's screens: the stored language, the screen's analytics, a progress dialog,
 * error messages on the screen's view, an options menu chosen by resource and the mosque's
 * toolbar colour.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AnalyticsFactory analyticsFactory;
    /**
     * Built once by showProgress and reused, so repeated calls show the same dialog instead of
     * stacking new ones.
     */
    private ProgressDialog progressDialog;
    private int menuRes;
    private Menu menu;

    /** The view that messages are shown on; null shows them as a toast. */
    protected abstract View getView();

    /** The name the screen is tracked under; an empty name is not tracked. */
    public abstract String screenName();

    @Override
    protected void attachBaseContext(Context context) {
        LocaleHelperImpl localeHelper = LocaleHelperImpl.getInstance(context);
        // attachBaseContext runs before onCreate, so this screen's resources are loaded through
        // the wrapped context in the stored language.
        super.attachBaseContext(ContextWrapper.wrap(context, new Locale(localeHelper.getLanguage().getCode())));
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsFactory = AnalyticsFactory.getInstance(this);
        // This runs inside the subclass's super.onCreate call, so screenName() must not depend on
        // fields that the subclass sets afterwards.
        analyticsFactory.trackScreenOpened(screenName());
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        analyticsFactory.trackScreenClosed(screenName());
        super.onDestroy();
    }

    /** Hides the status bar; called before super.onCreate. */
    protected void setFullScreen() {
        // Window features must be requested before any content is added, or the call throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Colours the toolbar and the status bar for Makkah; Madinah keeps the layout's colours. */
    protected void updateToolbar(View toolbar) {
        if (new LocalRepoImpl(this).getMsjedType() == Constants.MASJED_HARAM) {
            toolbar.setBackgroundResource(R.color.makkahPrimaryColor);
            // setStatusBarColor exists only from API 21, and the flag lets the window draw the
            // status bar background so the colour shows; older devices get only the toolbar
            // colour.
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Constants.colorPrimaryMakka);
            }
        }
    }

    protected void createOptionsMenu(int menuRes) {
        this.menuRes = menuRes;
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which is where
        // menuRes is read.
        invalidateOptionsMenu();
    }

    protected void removeOptionsMenu() {
        menuRes = 0;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        if (menuRes != 0) {
            getMenuInflater().inflate(menuRes, menu);
            checkActiveNotifications();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /** The bell shows whether this mosque has unread notifications. */
    protected void checkActiveNotifications() {
        // The bell may be missing, either before the menu is first built or when the inflated
        // resource has no notifications item.
        MenuItem bell = menu == null ? null : menu.findItem(R.id.action_notifications);
        if (bell == null) return;
        LocalRepo localRepo = new LocalRepoImpl(this);
        boolean unread = false;
        // Only the current mosque's notifications count, and one unread is enough: three read and
        // one unread give the active icon.
        for (Notification notification : localRepo.getNotifications(localRepo.getMsjed())) {
            unread |= !notification.isRead();
        }
        bell.setIcon(unread ? R.drawable.ic_notification_active : R.drawable.ic_notification);
    }

    /** Back to the mosque choice. */
    protected void switchMsjed() {
        startActivity(new Intent(this, SelectMasjedActivity.class));
        // Finishes this activity and those below it with the same affinity, so Back can't return
        // to screens of the previous choice.
        finishAffinity();
    }

    /** In-app updates come from the app store, which can't be reached here: none is found. */
    protected void checkForUpddate() {
    }

    protected int convertDpToPx(int dp) {
        // Example: 15 dp at density 1.5 is 22.5 px, which rounds to 23.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        // Showing a dialog for a finishing activity can throw, so it is skipped then.
        if (!isFinishing()) progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void hideProgressDialog() {
        hideProgress();
    }

    public void showError() {
        showError(getString(R.string.error_general));
    }

    public void showError(String message) {
        View view = getView();
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    public void showNoConnection() {
        showError(getString(R.string.error_no_connection));
    }

    public void hideInputType() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
