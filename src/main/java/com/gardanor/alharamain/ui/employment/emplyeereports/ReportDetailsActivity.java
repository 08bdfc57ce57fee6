/*
 * Shows the details of one report passed in the launching intent and lets the user close it on the
 * server. onCreate binds the views, reads the report and decides whether the close button may
 * stay. bindData then fills the labels, text, date, actions list and attachments grid. Labels, and
 * which text goes where, depend on the report type, from "1" to "4". Tapping close sends a request
 * whose disposable is kept in closeDisposable so onDestroy can cancel it.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.CloseReportResponse;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.data.models.ReportAttachment;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.CustomDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ReportDetailsActivity extends BaseActivity {

    @BindView(bugbattle.io.bugbattle.R.id.toolbar)
    Toolbar toolbar;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    @BindView(R.id.tv_report_number)
    TextView tvReportNumber;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_report_creator)
    TextView tvReportCreator;
    @BindView(R.id.tv_report_status)
    TextView tvReportStatus;
    @BindView(R.id.tv_main_cat)
    TextView tvMainCat;
    @BindView(R.id.tv_sub_cat)
    TextView tvSubCat;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_importance)
    TextView tvImportance;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_report_tittle)
    TextView tvReportTittle;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_report_desc)
    TextView tvReportDesc;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_taken_action)
    TextView tvTakenAction;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.etReport)
    TextView etReport;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.rvAttachments)
    RecyclerView rvAttachments;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.viewAttachment)
    View viewAttachment;

    /**
     * Read once from the intent in onCreate; bindData and the close request both need it to be
     * non-null.
     */
    private Report report;
    private LocalRepo localRepo;
    /**
     * Set when the close request subscribes; disposed in onDestroy if still active.
     */
    private Disposable closeDisposable;

    private ActionsListAdapter adapter;
    private AttachmentAdapter attachmentAdapter;
    /**
     * Filled by the binding from resources. It must line up index for index with
     * Constants.reportImportance, because getImpotance reads both arrays at the same index.
     */
    @BindArray(R.array.importance)
    String[] importanceStrings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        // Views must be bound before anything below touches them, including the button visibility
        // change and bindData.
        ButterKnife.bind(this);

        localRepo = new LocalRepoImpl(this);
        report = getIntent().getParcelableExtra("report");

        // The close button stays only when the intent carries an "edit" extra; bindData may still
        // hide it because of the report's status.
        if (!getIntent().hasExtra("edit")) {
            btnClose.setVisibility(View.GONE);
        }

        toolbar.setTitle(R.string.text_service_report);
        // The toolbar's first child gets the back action, so the toolbar must have at least one
        // child here.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());

        bindData(report);
    }

    private void bindData(Report report) {

        // Only a report whose status equals "new", ignoring case, can be closed; any other status
        // hides the button even in edit mode.
        if (!report.getStatus().equalsIgnoreCase("new"))
            btnClose.setVisibility(View.GONE);

        // Labels are set for the type first; the switch below then places the matching report
        // fields under them.
        updateFields(report.getType());
        // Null or empty constraints leave etReport with whatever text the layout gives it.
        if (report.getConstraints() != null && !report.getConstraints().isEmpty())
            etReport.setText(report.getConstraints());
        tvReportTittle.setText(report.getTitle());

        // Each type maps different report fields to the description, action and notes views. For
        // example, type "4" shows current status as the description and consequences as the
        // actions, while type "1" shows related users under the action label. A type outside "1"
        // to "4" sets none of the three.
        switch (report.getType()) {
            case "1":
                tvReportDesc.setText(report.getBody());
                tvNotes.setText(report.getNotes());
                tvTakenAction.setText(report.getRelatedUsers());
                break;

            case "2":
                tvNotes.setText(report.getVisuals());
                tvReportDesc.setText(report.getBody());
                tvTakenAction.setText(report.getPositives());
                break;
            case "3":
                tvNotes.setText(report.getVisuals());
                tvReportDesc.setText(report.getBody());
                tvTakenAction.setText(report.getUpdates());
                break;
            case "4":
                tvNotes.setText(report.getVisuals());
                tvReportDesc.setText(report.getCurrentStatus());
                tvTakenAction.setText(report.getConsequences());
                break;
        }


        tvMainCat.setText(report.getCategoryName());
        tvSubCat.setText(report.getSubCategoryName());

        tvReportNumber.setText(report.getiD());
        tvReportStatus.setText(report.getTypeName());
        tvReportTittle.setText(report.getTitle());

        tvReportCreator.setText(report.getEmpName());

        // A location of "0" counts as no location, so tvLocation keeps its layout text in that
        // case, as it does for null or empty.
        if (report.getLocation() != null && !report.getLocation().isEmpty() && !report.getLocation().equals("0"))
            tvLocation.setText(report.getLocationName());

        tvImportance.setText(getImpotance(report.getImportance()));

        // Numbers are formatted in the app's chosen language with grouping turned off, so the year
        // 1445 prints as 1445 in that language's digits rather than split as 1,445.
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(this).getLanguage().getCode()));
        numberFormat.setGroupingUsed(false);
        // The month name is looked up in a locale built from Utils.getLocal, which is a separate
        // source from the digit formatting above.
        String language = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
        // The date must be a digit string laid out as four year digits, two month digits, then the
        // day; "14450312" gives 1445, the third month and 12 (the stored month counts from 1, the
        // calendar's from 0). A shorter or non-numeric value throws here.
        UmmalquraCalendar cal = new UmmalquraCalendar(Integer.parseInt(report.getDate().substring(0, 4)),
                Integer.parseInt(report.getDate().substring(4, 6)) - 1,
                Integer.parseInt(report.getDate().substring(6)));

        String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(language));

        // With the date 14450312 this gives "12 - " followed by the month name and " - 1445", day
        // first and year last.
        tvReportDate.setText(numberFormat.format(cal.get(Calendar.DAY_OF_MONTH)) + " - " + month + " - " +
                numberFormat.format(cal.get(Calendar.YEAR)));


        //Init list
        LinearLayoutManager llManger = new LinearLayoutManager(this);
        // The adapter gets the report's actions together with its department name; the list is
        // laid out vertically with a divider between rows.
        adapter = new ActionsListAdapter(report.getActions(), report.getDeptName());
        CustomDivider divider = new CustomDivider(this, llManger.getOrientation());
        rv.addItemDecoration(divider);
        rv.setAdapter(adapter);
        rv.setVisibility(View.VISIBLE);
        rv.setLayoutManager(llManger);


        //Init attachments
        if (report.getAttachments().size() > 0) {
            viewAttachment.setVisibility(View.VISIBLE);
            // The grid shows two attachments per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            ArrayList<ReportAttachment> itemList = new ArrayList<>();
            // Each attachment string is passed as both constructor arguments of ReportAttachment.
            for (String s : report.getAttachments()) {
                ReportAttachment attachment = new ReportAttachment(s, s);
                itemList.add(attachment);
            }
            attachmentAdapter = new AttachmentAdapter(itemList);
            rvAttachments.setAdapter(attachmentAdapter);
            rvAttachments.setVisibility(View.VISIBLE);
            rvAttachments.setLayoutManager(gridLayoutManager);

        }

    }


    /**
     * Finds the position of importance in Constants.reportImportance, ignoring case, and returns
     * the text at the same position in importanceStrings; a match at index 2 returns
     * importanceStrings[2]. No match gives an empty string, and a null importance throws.
     */
    private String getImpotance(String importance) {
        for (int i = 0; i < Constants.reportImportance.length; i++) {
            if (importance.equalsIgnoreCase(Constants.reportImportance[i]))
                return importanceStrings[i];
        }

        return "";

    }

    /**
     * Sets the four section labels for the report type. It hides tv33 and etReport for type "4"
     * and shows them for the other three types. Any other type changes nothing, so the layout's
     * defaults remain.
     */
    private void updateFields(String type) {
        switch (type) {
            case "1":
                tv1.setText(R.string.tvreport_tittle);
                tv2.setText(R.string.tvreport_desc);
                tv3.setText(R.string.tvreport_obstacles);
                tv4.setText(R.string.tvreport_notes);
                tv33.setVisibility(View.VISIBLE);
                etReport.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv1.setText(R.string.tvreport_tittle);
                tv2.setText(R.string.tvreport_topic);
                tv3.setText(R.string.tvreport_positives);
                tv4.setText(R.string.tvreport_visual);
                tv33.setVisibility(View.VISIBLE);
                etReport.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv1.setText(R.string.tvreport_tittle);
                tv2.setText(R.string.tvreport_topic);
                tv3.setText(R.string.tvreport_news);
                tv4.setText(R.string.tvreport_visual);
                tv33.setVisibility(View.VISIBLE);
                etReport.setVisibility(View.VISIBLE);
                break;
            case "4":
                tv1.setText(R.string.tvreport_initiative);
                tv2.setText(R.string.tvreport_initiative_desc);
                tv3.setText(R.string.tv_report_initiative_actions);
                tv4.setText(R.string.tvreport_visual);
                tv33.setVisibility(View.GONE);
                etReport.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "";
    }

    @Override
    protected void onDestroy() {
        // Cancelling a close request still in flight stops its callbacks from touching views or
        // navigating after the screen is gone.
        if (closeDisposable != null && !closeDisposable.isDisposed()) {
            closeDisposable.dispose();
        }
        super.onDestroy();
    }


    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        // The progress shown here is hidden in onNext or onError; onComplete does nothing.
        showProgress();
        // The request is sent with the report's id and the saved employee token. It runs on an io
        // thread and is delivered on the main thread, because the callbacks update the UI.
        GPHAPIBuilder.getEmployeeAPI().closeReport(report.getId(),
                localRepo.getEmployee().getToken().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloseReportResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request.
                        closeDisposable = d;
                    }

                    @Override
                    public void onNext(CloseReportResponse closeReportResponse) {
                        hideProgress();
                        // On success, a short toast is shown and the screen goes back; an
                        // unsuccessful response shows the generic error instead.
                        if (closeReportResponse.isSuccess()) {
                            Toast.makeText(ReportDetailsActivity.this, "تم تسديد التقرير بنجاح", Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network or otherwise, is reported as no connection.
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
