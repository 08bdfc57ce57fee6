package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

/**
 * The employee's managerial reports (from the employee hub): the reports addressed to the
 * employee, and a button that adds one. The list reloads when the screen comes back, so a report
 * added, edited or closed meanwhile shows as it now is.
 */
public class EmplyeeReportsActivity extends BaseActivity {

    @BindView(bugbattle.io.bugbattle.R.id.toolbar)
    Toolbar toolbar;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;

    private ReportFragment reportFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emplyee_reports);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_report);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());

        if (savedInstanceState == null) {
            reportFragment = new ReportFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.reports_container, reportFragment).commit();
        } else {
            reportFragment = (ReportFragment) getSupportFragmentManager().findFragmentById(R.id.reports_container);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reportFragment.refresh();
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        startActivity(new Intent(this, AddReportActivity.class));
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "";
    }
}
