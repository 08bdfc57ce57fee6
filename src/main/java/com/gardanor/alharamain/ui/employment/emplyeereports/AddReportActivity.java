/*
 * Runs the report form as a slider of three fragment steps and sends the result to the server.
 * onCreate binds the views, sets up the toolbar, hands the steps to the slider in order and
 * registers submit as the slider's report listener. submit takes the stored employee token, calls
 * send off the main thread, and then on the main thread either closes the screen with RESULT_OK or
 * shows an error and stays open. title and send are the two hooks a subclass overrides to reuse
 * the whole flow for editing.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.ui.adapters.FormSliderAdapter;
import com.gardanor.alharamain.utils.views.slider.SliderFormView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * A new managerial report in three steps: the report's fields, its images, its directives. The
 * last step hands the report to the submit listener, which sends it; once stored the screen
 * closes.
 */
public class AddReportActivity extends BaseActivity {

    /** Called by the slider form when its last step passes. */
    public interface ReportSubmitListner {
        void onSubmitReport(Report report);
    }

    @BindView(bugbattle.io.bugbattle.R.id.toolbar)
    Toolbar toolbar;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    @BindView(R.id.slide_form)
    SliderFormView slideForm;

    /**
     * Created with the activity rather than in onCreate, so that a subclass can fill them before
     * calling super.onCreate, as EditReportActivity does.
     */
    protected ReportInfoFragment infoFragment = new ReportInfoFragment();
    protected ReportAttachmentFragment attachmentFragment = new ReportAttachmentFragment();
    protected ReportAssignFragment assignFragment = new ReportAssignFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        // title() can be overridden, so a subclass's title is applied here with no other change.
        toolbar.setTitle(title());
        // Assumes the toolbar has a first child after updateToolbar; getChildAt returns null
        // otherwise and this line throws.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());

        // List order is step order: the fields first, the images second, the directives last.
        ArrayList<SlideFramgnet> fragments = new ArrayList<>();
        fragments.add(infoFragment);
        fragments.add(attachmentFragment);
        fragments.add(assignFragment);
        slideForm.setAdapter(new FormSliderAdapter(getSupportFragmentManager(), fragments));
        // Registered after the adapter is set; the slider calls submit with the finished report.
        slideForm.setReportSubnitListner(this::submit);
    }

    protected int title() {
        return R.string.report_add_title;
    }

    /** Stores the report: a new one here, a changed one in EditReportActivity. */
    protected Observable<Report> send(String token, Report report) {
        return GPHAPIBuilder.getEmployeeAPI().addReport(token, report);
    }

    private void submit(Report report) {
        showProgress();
        // The token is read from local storage at submit time, so an employee must be stored by
        // then; the request runs on the io scheduler and its result is delivered on the main
        // thread.
        send(new LocalRepoImpl(this).getEmployee().getToken().getToken(), report)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Report>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Report stored) {
                        // Runs on the main thread because of observeOn, so the toast and finish
                        // are allowed here; RESULT_OK lets the opening screen tell a saved report
                        // from a back press.
                        hideProgress();
                        Toast.makeText(AddReportActivity.this, R.string.report_saved, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen stays open with the form as it was, so the user can submit
                        // again.
                        hideProgress();
                        showError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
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
