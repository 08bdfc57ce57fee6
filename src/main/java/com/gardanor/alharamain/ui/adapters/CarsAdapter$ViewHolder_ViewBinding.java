/*
 * Finds the request-ID and date TextViews of a CarsAdapter.ViewHolder in the row view and assigns
 * them to the holder, then nulls both on unbind. Unbinding twice throws, since target is already
 * cleared.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class CarsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarsAdapter.ViewHolder target;

  public CarsAdapter$ViewHolder_ViewBinding(CarsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CarsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarId = null;
    target.tvDate = null;
  }
}
