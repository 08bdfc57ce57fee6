/*
 * Binds and unbinds the views of one SeclusionAdapter row holder. The constructor looks up five
 * child views of the row by id and stores each in a field of the holder, and unbind sets those
 * fields back to null. A second unbind throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class SeclusionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeclusionAdapter.ViewHolder target;

  public SeclusionAdapter$ViewHolder_ViewBinding(SeclusionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view has a
    // different type, so a layout change fails here at bind time.
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'itemStatus'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvDate'", TextView.class);
    target.orderPassport = Utils.findRequiredViewAsType(source, R.id.tv_order_passport, "field 'orderPassport'", TextView.class);
    target.barCode = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'barCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeclusionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind reaches the null check
    // above.
    this.target = null;

    target.itemStatus = null;
    target.tvOrderNumber = null;
    target.tvDate = null;
    target.orderPassport = null;
    target.barCode = null;
  }
}
