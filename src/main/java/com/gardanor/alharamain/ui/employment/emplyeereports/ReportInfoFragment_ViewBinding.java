/*
 * Wires ReportInfoFragment to its inflated layout. The constructor looks up each view by id in the
 * source view and stores it in the fragment, gives four picker text views and the add-date button
 * the same click handler, and then reads two resources. unbind reverses this by nulling each view
 * field on the fragment and detaching each listener. It may run only once, because the second call
 * finds target already null and throws.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Assigns the views, the importance labels, the "required" text and the five click handlers
 * declared by ReportInfoFragment's ButterKnife annotations.
 */
public class ReportInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null afterwards marks the bindings as cleared.
   */
  private ReportInfoFragment target;

  /**
   * This field and the next four each hold a view that received a click listener here, so unbind
   * can still reach that view to detach it after the fragment's own fields are nulled.
   */
  private View viewBtnAddDate;

  private View viewReportType;

  private View viewReportCategory;

  private View viewReportSubCategory;

  private View viewReportLocation;

  /**
   * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
   * type under it, throws here instead of leaving a null field on the fragment.
   */
  @UiThread
  public ReportInfoFragment_ViewBinding(final ReportInfoFragment target, View source) {
    this.target = target;

    // The same local is reused for each clickable view, because its raw View is needed for both
    // the listener and the field kept for unbind.
    View view;
    target.etReportObstacles = Utils.findRequiredViewAsType(source, R.id.etReportObstacles, "field 'etReportObstacles'", EditText.class);
    target.etReportNotes = Utils.findRequiredViewAsType(source, R.id.etReportNotes, "field 'etReportNotes'", EditText.class);
    target.etReport = Utils.findRequiredViewAsType(source, R.id.etReport, "field 'etReport'", EditText.class);
    target.etReportTittle = Utils.findRequiredViewAsType(source, R.id.etReportTittle, "field 'etReportTittle'", EditText.class);
    target.etReportDescription = Utils.findRequiredViewAsType(source, R.id.etReportDescription, "field 'etReportDescription'", EditText.class);
    target.reportImportance = Utils.findRequiredViewAsType(source, R.id.reportImportance, "field 'reportImportance'", Spinner.class);
    // This uses findRequiredView and then castView instead of one call, because the uncast view is
    // also stored in viewReportLocation and receives the listener.
    view = Utils.findRequiredView(source, R.id.reportLocation, "field 'reportLocation' and method 'onViewClicked'");
    target.reportLocation = Utils.castView(view, R.id.reportLocation, "field 'reportLocation'", TextView.class);
    viewReportLocation = view;
    // The debouncing listener drops repeat clicks that arrive right after one it has just passed
    // on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four pickers and the date button all call the same onViewClicked, and the fragment
        // tells them apart only by the view it receives as p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportSubCategory, "field 'reportSubCategory' and method 'onViewClicked'");
    target.reportSubCategory = Utils.castView(view, R.id.reportSubCategory, "field 'reportSubCategory'", TextView.class);
    viewReportSubCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportCategory, "field 'reportCategory' and method 'onViewClicked'");
    target.reportCategory = Utils.castView(view, R.id.reportCategory, "field 'reportCategory'", TextView.class);
    viewReportCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportType, "field 'reportType' and method 'onViewClicked'");
    target.reportType = Utils.castView(view, R.id.reportType, "field 'reportType'", TextView.class);
    viewReportType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocationError = Utils.findRequiredViewAsType(source, R.id.tv_location_error, "field 'tvLocationError'", TextView.class);
    target.tvSubcategoryError = Utils.findRequiredViewAsType(source, R.id.tv_subcategory_error, "field 'tvSubcategoryError'", TextView.class);
    target.tvCategoryError = Utils.findRequiredViewAsType(source, R.id.tv_category_error, "field 'tvCategoryError'", TextView.class);
    target.tvTypeError = Utils.findRequiredViewAsType(source, R.id.tv_type_error, "field 'tvTypeError'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
    // viewFields is typed as a plain View, so no cast is needed.
    target.viewFields = Utils.findRequiredView(source, R.id.viewFields, "field 'viewFields'");
    target.tvDateError = Utils.findRequiredViewAsType(source, R.id.tv_date_error, "field 'tvDateError'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The date button has no field on the fragment, only the click handler, so the lookup error
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.btn_add_date, "method 'onViewClicked'");
    viewBtnAddDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Both resource values are resolved once at bind time from the source view's context, so later
    // changes to resources do not reach these fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.importanceStrings = res.getStringArray(R.array.importance);
    target.required = res.getString(R.string.required);
  }

  /**
   * Any subclass that overrides unbind must call this method, because it alone clears the
   * fragment's fields and the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a second call fails at the check above instead of
    // clearing a fragment twice.
    this.target = null;

    target.etReportObstacles = null;
    target.etReportNotes = null;
    target.etReport = null;
    target.etReportTittle = null;
    target.etReportDescription = null;
    target.reportImportance = null;
    target.reportLocation = null;
    target.reportSubCategory = null;
    target.reportCategory = null;
    target.reportType = null;
    target.tvLocationError = null;
    target.tvSubcategoryError = null;
    target.tvCategoryError = null;
    target.tvTypeError = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv33 = null;
    target.viewFields = null;
    target.tvDateError = null;
    target.tvDate = null;

    // The anonymous listeners capture the fragment, so they are removed from the views themselves.
    // Otherwise a view kept alive would still call into the fragment.
    viewBtnAddDate.setOnClickListener(null);
    viewBtnAddDate = null;
    viewReportType.setOnClickListener(null);
    viewReportType = null;
    viewReportCategory.setOnClickListener(null);
    viewReportCategory = null;
    viewReportSubCategory.setOnClickListener(null);
    viewReportSubCategory = null;
    viewReportLocation.setOnClickListener(null);
    viewReportLocation = null;
  }
}
