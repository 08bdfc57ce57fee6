/*
 * Fills the request activity's view fields from the layout and wires the two date buttons to its
 * onDateClicked, which receives the clicked view so that one method can serve both the start and
 * the end date. Every lookup is required, so a missing id or a view of another type throws at bind
 * time, and the message names the field. After the views, it copies two string arrays and five
 * messages from resources into the activity. unbind clears those view fields and the two date
 * listeners, and it can run only once.
 */
package com.gardanor.alharamain.ui.employment;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds the views of ScanSeclusionActivity (the I'tikaf request layout) and routes the two date
 * buttons' clicks to its onDateClicked. The send button's listener is set by the activity.
 */
public class ScanSeclusionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private ScanSeclusionActivity target;

  /**
   * Only the two date views get listeners from this class, so only they are remembered for
   * removal.
   */
  private View viewStartDate;

  private View viewEndDate;

  public ScanSeclusionActivity_ViewBinding(ScanSeclusionActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanSeclusionActivity_ViewBinding(final ScanSeclusionActivity target, View source) {
    this.target = target;

    View view;
    target.spinnerIdTypes = Utils.findRequiredViewAsType(source, R.id.spinner_id_types, "field 'spinnerIdTypes'", Spinner.class);
    target.spinnerSeclusionDuration = Utils.findRequiredViewAsType(source, R.id.spinner_seclusion_duration, "field 'spinnerSeclusionDuration'", Spinner.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", AppCompatCheckBox.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", AppCompatCheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.spinnerBirthdate = Utils.findRequiredViewAsType(source, R.id.spinner_birthdate, "field 'spinnerBirthdate'", Spinner.class);
    target.spinnerNational = Utils.findRequiredViewAsType(source, R.id.spinner_national, "field 'spinnerNational'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // btnSend gets no listener here, so unbind nulls the field but leaves whatever listener the
    // activity gave it.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    // The view is fetched once and reused for both the field cast and the listener, so both refer
    // to the same object.
    view = Utils.findRequiredView(source, R.id.btn_start_date, "field 'btnStartDate' and method 'onDateClicked'");
    target.btnStartDate = Utils.castView(view, R.id.btn_start_date, "field 'btnStartDate'", RelativeLayout.class);
    viewStartDate = view;
    // Debounced, so onDateClicked runs once for a rapid double tap; the view passed in tells start
    // from end.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_date, "field 'btnEndDate' and method 'onDateClicked'");
    target.btnEndDate = Utils.castView(view, R.id.btn_end_date, "field 'btnEndDate'", RelativeLayout.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.viewDate = Utils.findRequiredViewAsType(source, R.id.view_date, "field 'viewDate'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    // The arrays and messages are fixed at bind time; idTypes and durations keep the element order
    // of their array resources, so indices into them follow those definitions.
    Resources res = source.getContext().getResources();
    target.idTypes = res.getStringArray(R.array.id_type);
    target.durations = res.getStringArray(R.array.duration);
    target.invalidEmail = res.getString(R.string.error_invalid_email);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.invalidId = res.getString(R.string.error_invalid_id);
    target.required = res.getString(R.string.required);
    target.ramdanError = res.getString(R.string.error_ramdan);
  }

  @Override
  public void unbind() {
    ScanSeclusionActivity target = this.target;
    // Throws on the second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerIdTypes = null;
    target.spinnerSeclusionDuration = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.content = null;
    target.spinnerBirthdate = null;
    target.spinnerNational = null;
    target.etName = null;
    target.etId = null;
    target.etMobile = null;
    target.etEmail = null;
    target.btnSend = null;
    target.btnStartDate = null;
    target.btnEndDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.viewDate = null;
    target.toolbar = null;

    // Only these two listeners were set here; clearing them breaks the link from the date views
    // back to the activity.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
  }
}
