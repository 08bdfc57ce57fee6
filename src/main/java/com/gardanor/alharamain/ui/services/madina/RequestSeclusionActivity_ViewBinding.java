/*
 * Connects a RequestSeclusionActivity to its layout. The constructor finds each required view
 * under the given root, casts it and stores it in the activity's fields. It then attaches
 * debounced click handlers to the two gender checkboxes, the send button and the two date buttons,
 * and copies string resources into the activity. The clickable views are also held here so that
 * unbind can detach their listeners. The constructor runs once when binding and unbind runs once
 * afterwards; a second unbind throws.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds the I'tikaf form's views, its send, gender and date clicks, and its strings and arrays.
 */
public class RequestSeclusionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already released.
   */
  private RequestSeclusionActivity target;

  /**
   * These five views are held only so unbind can remove their click listeners; the checkboxes are
   * also stored on the activity, the buttons are not.
   */
  private View cbMaleView;

  private View cbFemaleView;

  private View btnSendView;

  private View btnStartDateView;

  private View btnEndDateView;

  public RequestSeclusionActivity_ViewBinding(RequestSeclusionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RequestSeclusionActivity_ViewBinding(final RequestSeclusionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so a layout mismatch shows at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    // Bound as a TextView, not a Spinner, so the view under this id only has to be a TextView.
    target.spinnerNational = Utils.findRequiredViewAsType(source, R.id.spinner_national, "field 'spinnerNational'", TextView.class);
    target.spinnerIdTypes = Utils.findRequiredViewAsType(source, R.id.spinner_id_types, "field 'spinnerIdTypes'", Spinner.class);
    target.spinnerBirthdate = Utils.findRequiredViewAsType(source, R.id.spinner_birthdate, "field 'spinnerBirthdate'", Spinner.class);
    target.spinnerSeclusionDuration = Utils.findRequiredViewAsType(source, R.id.spinner_seclusion_duration, "field 'spinnerSeclusionDuration'", Spinner.class);
    target.viewDate = Utils.findRequiredViewAsType(source, R.id.view_date, "field 'viewDate'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // The male checkbox is stored as a field and also forwards its clicks.
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so quick repeated taps reach the activity once.
    view = Utils.findRequiredView(source, R.id.cb_male, "field 'cbMale' and method 'onViewClicked'");
    target.cbMale = Utils.castView(view, R.id.cb_male, "field 'cbMale'", AppCompatCheckBox.class);
    cbMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view on lets the one onViewClicked handler serve male, female and
        // send.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_female, "field 'cbFemale' and method 'onViewClicked'");
    target.cbFemale = Utils.castView(view, R.id.cb_female, "field 'cbFemale'", AppCompatCheckBox.class);
    cbFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The send button has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Start and end date both call onDateClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_start_date, "method 'onDateClicked'");
    btnStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_date, "method 'onDateClicked'");
    btnEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateClicked(clicked);
      }
    });

    // Arrays and strings are read once from the root's context, so they keep the values of the
    // configuration current at bind time.
    Resources res = source.getContext().getResources();
    target.idTypes = res.getStringArray(R.array.id_type);
    target.durations = res.getStringArray(R.array.duration);
    target.required = res.getString(R.string.required);
    target.invalidEmail = res.getString(R.string.error_invalid_email);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.invalidId = res.getString(R.string.error_invalid_id);
    target.ramdanError = res.getString(R.string.error_ramdan);
  }

  @Override
  public void unbind() {
    RequestSeclusionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etEmail = null;
    target.etMobile = null;
    target.etId = null;
    target.spinnerNational = null;
    target.spinnerIdTypes = null;
    target.spinnerBirthdate = null;
    target.spinnerSeclusionDuration = null;
    target.viewDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.content = null;
    target.cbMale = null;
    target.cbFemale = null;

    // Removing the listeners drops their references to the activity before the held views are let
    // go.
    cbMaleView.setOnClickListener(null);
    cbMaleView = null;
    cbFemaleView.setOnClickListener(null);
    cbFemaleView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnStartDateView.setOnClickListener(null);
    btnStartDateView = null;
    btnEndDateView.setOnClickListener(null);
    btnEndDateView = null;
  }
}
