/*
 * Fills DisplayLocationActivity's toolbar field from the layout and clears it on unbind.
 */
package com.gardanor.alharamain.ui.places;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds DisplayLocationActivity's toolbar.
 */
public class DisplayLocationActivity_ViewBinding implements Unbinder {
  private DisplayLocationActivity target;

  public DisplayLocationActivity_ViewBinding(DisplayLocationActivity target) {
    // With only the activity given, the window's decor view is the root that ids are searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public DisplayLocationActivity_ViewBinding(final DisplayLocationActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DisplayLocationActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
