/*
 * Shows the employee services menu and sends each button to its screen. On every resume it reads
 * the stored masjid type and employee from the local repository to decide what is visible. The
 * MASJED_NABWY type shows the Madina section and the logout menu, plus the report button for
 * Arabic and the seclusion button for departments 116 and 108; any other type shows the Makka
 * section. Buttons open the notice, vacation, report and seclusion screens or a fixed web page.
 * Logging out from the menu or the button marks the employee logged out and closes the screen, and
 * an EmployeeLogout event on the default EventBus also closes it between onCreate and onDestroy.
 */
package com.gardanor.alharamain.ui.employment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.events.EmployeeLogout;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.employment.emplyeereports.EmplyeeReportsActivity;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmployeeServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindColor(R.color.primary)
    int colorPrimary;
    @BindView(R.id.view_madina_service)
    View viewMadinaService;
    @BindView(R.id.view_makka_service)
    View viewMakkaService;
    @BindView(R.id.btn_report_service)
    View reportServices;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.btn_service_seclusion)
    LinearLayout btnServiceSeclusion;
    /**
     * Created in onResume, so it is null until the first resume; logOut reads it and so relies on
     * the screen having resumed.
     */
    private LocalRepo localRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_service);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.employee_serves_title);
        setSupportActionBar(toolbar);
        // Clicking the toolbar's first child view behaves like the back button.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new repository is built on every resume, so the masjid type and employee are read
        // again each time the screen returns.
        localRepo = new LocalRepoImpl(this);
        // Views are only ever made visible here, never hidden again, so a section once shown stays
        // shown while the activity lives.
        if (localRepo.getMsjedType() == Constants.MASJED_NABWY) {
            viewMadinaService.setVisibility(View.VISIBLE);
            // The report button appears only when the app language code is "ar", ignoring case.
            if (LocaleHelperImpl.getInstance(this).getLanguage().getCode().equalsIgnoreCase("ar"))
                reportServices.setVisibility(View.VISIBLE);
            // Only this branch adds the logout menu, so the menu's logout item exists only for the
            // MASJED_NABWY type.
            createOptionsMenu(R.menu.menu_logout);
        } else
            viewMakkaService.setVisibility(View.VISIBLE);

        // Needs both the MASJED_NABWY type and a department id of 116 or 108, compared ignoring
        // case.
        if (localRepo.getMsjedType() == Constants.MASJED_NABWY && (localRepo.getEmployee().getDepartmentId().equalsIgnoreCase("116") || localRepo.getEmployee().getDepartmentId().equalsIgnoreCase("108"))) {
            btnServiceSeclusion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One handler serves five buttons and dispatches on the clicked view's id; the logout button
     * uses the no-argument overload instead.
     */
    @OnClick({R.id.btn_service_notice, R.id.btn_service_vacation, R.id.btn_service_hire, R.id.btn_report_service, R.id.btn_service_seclusion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_service_notice:
                navigateToNotice();
                break;
            case R.id.btn_service_vacation:
                navigateToVacation();
                break;
            case R.id.btn_service_hire:
                openWebPage("http://eservice.example/Visit/Home.aspx");
                break;
            case R.id.btn_report_service:
                navigateToReport();
                break;
            case R.id.btn_service_seclusion:
                navigateToSeclusion();
                break;
        }
    }

    private void navigateToSeclusion() {
        Intent intent = new Intent(this, ScanSeclusionActivity.class);
        intent.putExtra("type", "employee");
        startActivity(intent);
    }

    /**
     * Builds a Custom Tab with slide animations, the bound primary colour for its toolbar and the
     * page title shown, pinned to the Chrome package; if building or launching throws, the catch
     * opens the same URL through a plain ACTION_VIEW intent.
     */
    private void openWebPage(String url) {
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setStartAnimations(this, R.anim.slide_in_right_alpha, R.anim.slide_out_left_alpha)
                    .setExitAnimations(this, R.anim.slide_in_left_alpha, R.anim.slide_out_right_alpha)
                    .setToolbarColor(colorPrimary)
                    .setShowTitle(true)
                    .build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(url));

        } catch (Exception e) {
            // Chrome is not available, fall back to any browser
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        }
    }

    private void navigateToVacation() {
        startActivity(new Intent(this, EmployeeVacationActivity.class));
    }

    private void navigateToNotice() {
        startActivity(new Intent(this, EmployeeNoticeListActivity.class));
    }

    private void navigateToReport() {
        startActivity(new Intent(this, EmplyeeReportsActivity.class));
    }

    @Override
    public String screenName() {
        return "";
    }

    private void logOut() {
        // The stored employee login is cleared before the screen closes, so screens opened later
        // see the employee as logged out.
        localRepo.setEmployeeLoggedOut();
        finish();
    }

    /**
     * Runs for each EmployeeLogout posted on the default EventBus while this activity is
     * registered, closing the screen.
     */
    @Subscribe
    public void NotLogin(EmployeeLogout employeeLogout) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After logging out the item still goes to the superclass, whose return value decides
        // whether the event counts as handled.
        if (item.getItemId() == R.id.action_logout)
            logOut();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        logOut();
    }
}
