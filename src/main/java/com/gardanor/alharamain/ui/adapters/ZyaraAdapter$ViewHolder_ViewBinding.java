/*
 * Sets the holder's two view fields from the inflated grid cell and clears them again on unbind.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds the cell's icon and title. It throws if either id is missing or has the wrong type.
 */
public class ZyaraAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZyaraAdapter.ViewHolder target;

  public ZyaraAdapter$ViewHolder_ViewBinding(ZyaraAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZyaraAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referring to the cell's views after unbind.
    target.ivIcon = null;
    target.tvTittle = null;
  }
}
