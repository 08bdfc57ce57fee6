/*
 * Wires an EmployeeVacationActivity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and puts a text watcher on the duration
 * field and click listeners on the add-date and send buttons. It also copies string arrays and
 * strings from resources into the activity. unbind reverses this by clearing the activity's view
 * fields and detaching all three listeners, and it may run only once after binding.
 */
package com.gardanor.alharamain.ui.employment;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class EmployeeVacationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private EmployeeVacationActivity target;

  /**
   * The duration view and its watcher are kept only so unbind can remove the watcher from the same
   * view it was added to.
   */
  private View etDurationView;
  private TextWatcher etDurationTextWatcher;

  /**
   * Button views are held only so unbind can clear their click listeners.
   */
  private View btnAddDateView;

  private View btnSendView;

  public EmployeeVacationActivity_ViewBinding(EmployeeVacationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeVacationActivity_ViewBinding(final EmployeeVacationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, and the
    // error names the quoted field, so a layout change fails at bind time and not later as a null
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmployeeId = Utils.findRequiredViewAsType(source, R.id.tv_employee_id, "field 'tvEmployeeId'", TextView.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
    target.tvNewVacation = Utils.findRequiredViewAsType(source, R.id.tv_new_vacation, "field 'tvNewVacation'", TextView.class);
    target.tvOldVacations = Utils.findRequiredViewAsType(source, R.id.tv_old_vacations, "field 'tvOldVacations'", TextView.class);
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'tvTodayDate'", TextView.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
    target.spinnerType1 = Utils.findRequiredViewAsType(source, R.id.spinner_type1, "field 'spinnerType1'", Spinner.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The duration view is fetched untyped first because the same view serves both the etDuration
    // field and the watcher registration below.
    view = Utils.findRequiredView(source, R.id.et_duration, "field 'etDuration' and method 'handleTextChanged'");
    target.etDuration = Utils.castView(view, R.id.et_duration, "field 'etDuration'", EditText.class);
    etDurationView = view;
    etDurationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only onTextChanged is forwarded, so handleTextChanged runs on every edit; castParam
        // turns the CharSequence into the Editable the handler takes.
        target.handleTextChanged(Utils.castParam(text, "onTextChanged", 0, "handleTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etDurationTextWatcher);
    target.tvTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_tv_end_date, "field 'tvTvEndDate'", TextView.class);
    target.tvRestVacations = Utils.findRequiredViewAsType(source, R.id.tv_rest_vacations, "field 'tvRestVacations'", TextView.class);
    // The content id is taken from the bugbattle package's R class, not the app's.
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_date, "method 'onViewClicked'");
    btnAddDateView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    // Add date and send share onViewClicked, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Resource values are copied into the activity once here, using the root view's context;
    // unbind does not clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.vacations = res.getStringArray(R.array.vacation);
    target.vacationType = res.getStringArray(R.array.vacation_type);
    target.required = res.getString(R.string.required);
    target.invalid = res.getString(R.string.error_invalid);
    target.invalidVacation = res.getString(R.string.error_invalid_vacation);
  }

  @Override
  public void unbind() {
    EmployeeVacationActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvEmployeeId = null;
    target.tvEmployeeName = null;
    target.tvNewVacation = null;
    target.tvOldVacations = null;
    target.tvTodayDate = null;
    target.spinnerType = null;
    target.spinnerType1 = null;
    target.tvDate = null;
    target.etDuration = null;
    target.tvTvEndDate = null;
    target.tvRestVacations = null;
    target.content = null;

    ((TextView) etDurationView).removeTextChangedListener(etDurationTextWatcher);
    // The watcher captured target, so it is detached from the view above before its reference is
    // dropped.
    etDurationTextWatcher = null;
    etDurationView = null;

    // Clearing the click listeners releases the anonymous listeners, which also capture target.
    btnAddDateView.setOnClickListener(null);
    btnAddDateView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
