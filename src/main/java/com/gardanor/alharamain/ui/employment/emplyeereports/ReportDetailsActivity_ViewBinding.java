/*
 * Binds ReportDetailsActivity's fields to views in its layout, wires the close button to
 * onViewClicked and loads the importance strings. unbind later undoes the view bindings. Each
 * lookup fails at once if a required view is missing or has the wrong type, so the layout must
 * contain every id used here. The close button view is kept in btnCloseView so unbind can remove
 * its listener.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportDetailsActivity_ViewBinding implements Unbinder {
    private ReportDetailsActivity target;

    /**
     * Held only so unbind can clear the close button's click listener; the activity's own field is
     * nulled separately.
     */
    private View btnCloseView;

    /**
     * Binding an activity searches its whole window, starting from the decor view.
     */
    public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view is resolved before the constructor returns, and onCreate calls bindData only
     * after binding, so the fields are set by the time bindData runs.
     */
    public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, 2131362789, "field 'toolbar'", Toolbar.class);
        target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
        target.tvReportNumber = Utils.findRequiredViewAsType(source, R.id.tv_report_number, "field 'tvReportNumber'", TextView.class);
        target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
        target.tvReportCreator = Utils.findRequiredViewAsType(source, R.id.tv_report_creator, "field 'tvReportCreator'", TextView.class);
        target.tvReportStatus = Utils.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", TextView.class);
        target.tvMainCat = Utils.findRequiredViewAsType(source, R.id.tv_main_cat, "field 'tvMainCat'", TextView.class);
        target.tvSubCat = Utils.findRequiredViewAsType(source, R.id.tv_sub_cat, "field 'tvSubCat'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'tvImportance'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvReportTittle = Utils.findRequiredViewAsType(source, R.id.tv_report_tittle, "field 'tvReportTittle'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tvReportDesc = Utils.findRequiredViewAsType(source, R.id.tv_report_desc, "field 'tvReportDesc'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tvTakenAction = Utils.findRequiredViewAsType(source, R.id.tv_taken_action, "field 'tvTakenAction'", TextView.class);
        target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
        target.etReport = Utils.findRequiredViewAsType(source, R.id.etReport, "field 'etReport'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
        target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rvAttachments, "field 'rvAttachments'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The close button is looked up once as a plain View and then cast, so the same object
        // both gets the listener and is remembered for unbind.
        View view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        btnCloseView = view;
        // The debouncing listener ignores further taps until it re-enables itself on a later
        // main-thread pass, so a quick double tap does not start two close requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.viewAttachment = Utils.findRequiredView(source, R.id.viewAttachment, "field 'viewAttachment'");

        // The importance strings come from the resources of the source view's context, and unbind
        // does not clear them.
        Context context = source.getContext();
        target.importanceStrings =  context.getResources().getStringArray(R.array.importance);
    }

    @Override
    public void unbind() {
        ReportDetailsActivity target = this.target;
        // A second call throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.content = null;
        target.tvReportNumber = null;
        target.tvReportDate = null;
        target.tvReportCreator = null;
        target.tvReportStatus = null;
        target.tvMainCat = null;
        target.tvSubCat = null;
        target.tvLocation = null;
        target.tvImportance = null;
        target.tv1 = null;
        target.tvReportTittle = null;
        target.tv2 = null;
        target.tvReportDesc = null;
        target.tv3 = null;
        target.tvTakenAction = null;
        target.tv33 = null;
        target.etReport = null;
        target.tv4 = null;
        target.tvNotes = null;
        target.rvAttachments = null;
        target.rv = null;
        target.btnClose = null;
        target.viewAttachment = null;

        // Removing the listener stops the button from keeping a reference to the activity after
        // unbind.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
