/*
 * Binds a RenewPermitFormFragment's views, two click handlers and four strings at construction,
 * and clears the view bindings on unbind. The constructor looks up each view by id inside source,
 * casts it and assigns it to a field of the target. It routes clicks on btn_add_date and
 * et_birth_place to target.onViewClicked through debouncing listeners, then reads four strings
 * from the resources of source's context. unbind may run only once: it nulls the view fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class RenewPermitFormFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is how a repeated unbind is detected.
   */
  private RenewPermitFormFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View btnAddDateClickView;

  private View birthPlaceClickView;

  public RenewPermitFormFragment_ViewBinding(final RenewPermitFormFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'etMobile'", EditText.class);
    target.etPrmitNumber = Utils.findRequiredViewAsType(source, R.id.permit_number, "field 'etPrmitNumber'", EditText.class);
    target.permitNumberView = Utils.findRequiredViewAsType(source, R.id.permit_number_view, "field 'permitNumberView'", LinearLayout.class);
    // This view is both a field and a click source, so it is looked up once and then cast to
    // RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.btn_add_date, "field 'btnAddDate' and method 'onViewClicked'");
    target.btnAddDate = Utils.castView(view, R.id.btn_add_date, "field 'btnAddDate'", RelativeLayout.class);
    btnAddDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateError = Utils.findRequiredViewAsType(source, R.id.tv_date_error, "field 'dateError'", TextView.class);
    target.idError = Utils.findRequiredViewAsType(source, R.id.tv_id_error, "field 'idError'", TextView.class);
    target.numberError = Utils.findRequiredViewAsType(source, R.id.tv_number_error, "field 'numberError'", TextView.class);
    // et_birth_place is not assigned to any field of the target; only its listener is bound, and
    // the view is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.et_birth_place, "method 'onViewClicked'");
    birthPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four string fields are set once here, and unbind leaves them as they are.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.required = res.getString(R.string.required);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.invalidId = res.getString(R.string.error_invalid_id);
    target.invalid = res.getString(R.string.error_invalid);
  }

  @Override
  public void unbind() {
    RenewPermitFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a call that fails partway still makes a later
    // unbind throw.
    this.target = null;

    target.etName = null;
    target.etId = null;
    target.tvDate = null;
    target.etMobile = null;
    target.etPrmitNumber = null;
    target.permitNumberView = null;
    target.btnAddDate = null;
    target.dateError = null;
    target.idError = null;
    target.numberError = null;

    // Removing the listeners drops the anonymous classes, which hold the target, from the views.
    btnAddDateClickView.setOnClickListener(null);
    btnAddDateClickView = null;
    birthPlaceClickView.setOnClickListener(null);
    birthPlaceClickView = null;
  }
}
