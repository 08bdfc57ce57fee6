/*
 * Binds a TrafficDetailsAdapter row holder. The constructor looks up the title TextView and the
 * locations RecyclerView by id and stores them, and unbind clears both fields. The target is
 * nulled first, so a second unbind hits the check and throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class TrafficDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrafficDetailsAdapter.ViewHolder target;

  public TrafficDetailsAdapter$ViewHolder_ViewBinding(TrafficDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped id throws here, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.locations = Utils.findRequiredViewAsType(source, R.id.rvLocations, "field 'locations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrafficDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.locations = null;
  }
}
