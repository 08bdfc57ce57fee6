/*
 * Connects PermitRequestFormFragment to its inflated layout. The constructor finds each annotated
 * view by id, writes it into the fragment's fields, attaches click listeners that forward to
 * onViewClicked, and copies four string resources into the fragment. unbind reverses this,
 * clearing the fields and listeners so the fragment holds no views after its view is destroyed.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class PermitRequestFormFragment_ViewBinding implements Unbinder {
  private PermitRequestFormFragment target;

  private View btnAddDateView;

  private View etBirthPlaceView;

  public PermitRequestFormFragment_ViewBinding(final PermitRequestFormFragment target,
      View source) {
    this.target = target;

    View view;
    // These required lookups throw if the layout lacks the id or the view has another type, so a
    // layout change that drops one of these ids fails at bind time rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_date, "field 'btnAddDate' and method 'onViewClicked'");
    target.btnAddDate = Utils.castView(view, R.id.btn_add_date, "field 'btnAddDate'", RelativeLayout.class);
    btnAddDateView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dateError = Utils.findRequiredViewAsType(source, R.id.tv_date_error, "field 'dateError'", TextView.class);
    target.idError = Utils.findRequiredViewAsType(source, R.id.tv_id_error, "field 'idError'", TextView.class);
    // et_birth_place has no field in the fragment; only its view is kept, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.et_birth_place, "method 'onViewClicked'");
    etBirthPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Resources res = source.getContext().getResources();
    target.required = res.getString(R.string.required);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.invalidId = res.getString(R.string.error_invalid_id);
    target.invalid = res.getString(R.string.error_invalid);
  }

  @Override
  public void unbind() {
    PermitRequestFormFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etId = null;
    target.tvDate = null;
    target.etMobile = null;
    target.btnAddDate = null;
    target.dateError = null;
    target.idError = null;

    btnAddDateView.setOnClickListener(null);
    btnAddDateView = null;
    etBirthPlaceView.setOnClickListener(null);
    etBirthPlaceView = null;
  }
}
