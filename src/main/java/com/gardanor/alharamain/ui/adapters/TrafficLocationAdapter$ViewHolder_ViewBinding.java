/*
 * Binds a TrafficLocationAdapter row holder. The constructor finds the name text, the progress bar
 * and the status text by id. It also loads three progress drawables from resources through the
 * row's context. unbind nulls only the three view fields, so the drawable fields keep their
 * values, and a second unbind throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class TrafficLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrafficLocationAdapter.ViewHolder target;

  public TrafficLocationAdapter$ViewHolder_ViewBinding(TrafficLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvStatuss = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatuss'", TextView.class);
    // The drawables are resolved through the row view's context, so they follow that context's
    // theme and configuration.
    Context context = source.getContext();
    target.prgressBarGreen = ContextCompat.getDrawable(context, R.drawable.progressbar_green);
    target.prgressBarYellow = ContextCompat.getDrawable(context, R.drawable.progressbar_yellow);
    target.prgressBarRed = ContextCompat.getDrawable(context, R.drawable.progressbar_red);
  }

  @Override
  public void unbind() {
    TrafficLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.progressBar = null;
    target.tvStatuss = null;
  }
}
