/*
 * Connects the car-request form to its activity. The constructor finds each required view by id
 * under a root view, assigns it to the matching activity field, wires the add-date and send
 * buttons to the activity's onViewClicked, and copies five string resources into the activity.
 * unbind clears those view fields and detaches both listeners, and may run only once per binding.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class RequestCarActivity_ViewBinding implements Unbinder {
  private RequestCarActivity target;

  private View btnAddDate;

  private View btnSend;

  public RequestCarActivity_ViewBinding(RequestCarActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RequestCarActivity_ViewBinding(final RequestCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout without any
    // of these views fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.spinnerNational = Utils.findRequiredViewAsType(source, R.id.spinner_national, "field 'spinnerNational'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_date, "method 'onViewClicked'");
    // Kept in a field only so unbind can remove the listener again.
    btnAddDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The strings are read once here from the root view's context, so later configuration changes
    // do not update them.
    Resources res = source.getContext().getResources();
    target.required = res.getString(R.string.required);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.invalidId = res.getString(R.string.error_invalid_id);
    target.invalid = res.getString(R.string.error_invalid);
    target.requestCarFormat = res.getString(R.string.request_car_format);
  }

  @Override
  public void unbind() {
    RequestCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call hit the exception above.
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etAge = null;
    target.etId = null;
    target.spinnerNational = null;
    target.etMobile = null;
    target.tvDate = null;
    target.content = null;

    // Each listener holds the activity through the captured target, so detaching them releases it.
    btnAddDate.setOnClickListener(null);
    btnAddDate = null;
    btnSend.setOnClickListener(null);
    btnSend = null;
  }
}
