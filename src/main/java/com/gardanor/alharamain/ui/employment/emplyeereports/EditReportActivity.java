package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.os.Bundle;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.data.models.Report;

import io.reactivex.Observable;

/**
 * The same three steps as AddReportActivity, opened filled with the report of the "report" extra;
 * the finish saves the changes to that report.
 */
public class EditReportActivity extends AddReportActivity {
    private Report report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        report = getIntent().getParcelableExtra("report");
        // before the steps' views are made, so that they open filled
        infoFragment.bindReport(report);
        attachmentFragment.bindReport(report);
        assignFragment.bindReport(report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int title() {
        return R.string.report_edit_title;
    }

    @Override
    protected Observable<Report> send(String token, Report changed) {
        return GPHAPIBuilder.getEmployeeAPI().editReport(report.getId(), token, changed);
    }
}
