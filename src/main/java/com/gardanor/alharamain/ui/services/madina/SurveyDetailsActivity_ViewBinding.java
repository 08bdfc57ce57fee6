/*
 * Connects SurveyDetailsActivity's annotated fields to its views and resources. The constructor
 * looks up each view by id under a root view, casts it, and throws if it is missing or of the
 * wrong type. It hooks the two checkboxes and two buttons to onViewClicked through debounced
 * listeners, then loads the string arrays and strings from the root's resources. unbind reverses
 * this by nulling the fields and removing the listeners.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Context;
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

public class SurveyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private SurveyDetailsActivity target;

  /**
   * Click-bound views are kept here so unbind can remove their listeners; the two buttons have no
   * field on the activity, so this is their only reference.
   */
  private View cbMaleView;

  private View cbFemaleView;

  private View btnSaveView;

  private View btnAddDateView;

  public SurveyDetailsActivity_ViewBinding(SurveyDetailsActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SurveyDetailsActivity_ViewBinding(final SurveyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.spinner_education, "field 'spinnerEducation'", Spinner.class);
    // The checkbox is found once and then cast, because the same view serves as both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.cb_male, "field 'cbMale' and method 'onViewClicked'");
    target.cbMale = Utils.castView(view, R.id.cb_male, "field 'cbMale'", AppCompatCheckBox.class);
    cbMaleView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    target.spinnerNational = Utils.findRequiredViewAsType(source, R.id.spinner_national, "field 'spinnerNational'", TextView.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", TextView.class);
    target.spinnerTime = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'spinnerTime'", Spinner.class);
    target.spinnerMe = Utils.findRequiredViewAsType(source, R.id.spinner_me, "field 'spinnerMe'", Spinner.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etDuration = Utils.findRequiredViewAsType(source, R.id.et_duration, "field 'etDuration'", EditText.class);
    target.spinnerFrom = Utils.findRequiredViewAsType(source, R.id.spinner_from, "field 'spinnerFrom'", Spinner.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // Bound only for its click; onViewClicked tells it apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_date, "method 'onViewClicked'");
    btnAddDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Arrays and strings come from the root view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.educationStrings = res.getStringArray(R.array.education);
    target.comeFromString = res.getStringArray(R.array.come_form);
    target.times = res.getStringArray(R.array.time);
    target.me = res.getStringArray(R.array.me);
    target.required = res.getString(R.string.required);
    target.invalidEmail = res.getString(R.string.error_invalid_email);
    target.invalidPassword = res.getString(R.string.error_invalid_password);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.invalid = res.getString(R.string.error_invalid);
    target.invalidDays = res.getString(R.string.error_invalid_days);
  }

  @Override
  public void unbind() {
    SurveyDetailsActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etAge = null;
    target.spinnerEducation = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.spinnerNational = null;
    target.spinnerCountry = null;
    target.spinnerTime = null;
    target.spinnerMe = null;
    target.tvDate = null;
    target.etDuration = null;
    target.spinnerFrom = null;
    target.etMobile = null;
    target.etEmail = null;
    target.content = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    cbMaleView.setOnClickListener(null);
    cbMaleView = null;
    cbFemaleView.setOnClickListener(null);
    cbFemaleView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnAddDateView.setOnClickListener(null);
    btnAddDateView = null;
  }
}
