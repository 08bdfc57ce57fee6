/*
 * Assigns TripExpActivity's toolbar and RecyclerView from the source view and nulls them again in
 * unbind, which may run only once.
 */
package com.gardanor.alharamain.ui.content;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds TripExpActivity's toolbar and list.
 */
public class TripExpActivity_ViewBinding implements Unbinder {
  private TripExpActivity target;

  /**
   * Uses the decor view, so it must be called after setContentView.
   */
  public TripExpActivity_ViewBinding(TripExpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TripExpActivity_ViewBinding(final TripExpActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a Toolbar; the quoted field name goes into
    // that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvExp = Utils.findRequiredViewAsType(source, R.id.rv_exp, "field 'rvExp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TripExpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvExp = null;
  }
}
