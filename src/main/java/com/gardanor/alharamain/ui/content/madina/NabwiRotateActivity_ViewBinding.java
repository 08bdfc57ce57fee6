/*
 * Assigns NabwiRotateActivity's toolbar from the source and clears it in unbind.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds NabwiRotateActivity's toolbar.
 */
public class NabwiRotateActivity_ViewBinding implements Unbinder {
  private NabwiRotateActivity target;

  public NabwiRotateActivity_ViewBinding(NabwiRotateActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NabwiRotateActivity_ViewBinding(final NabwiRotateActivity target, View source) {
    this.target = target;

    // Throws if the toolbar is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NabwiRotateActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
