/*
 * Binds a TrafficAdapter row holder by finding the status ImageView and the traffic TextView by id
 * and storing them in the holder. unbind sets both back to null and throws if called a second
 * time.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class TrafficAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrafficAdapter.ViewHolder target;

  public TrafficAdapter$ViewHolder_ViewBinding(TrafficAdapter.ViewHolder target, View source) {
    this.target = target;

    // These ids must match the @BindView ids on TrafficAdapter.ViewHolder.
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'itemStatus'", ImageView.class);
    target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tvTraffic, "field 'tvTraffic'", TextView.class);
  }

  @Override
  public void unbind() {
    TrafficAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemStatus = null;
    target.tvTraffic = null;
  }
}
