/*
 * Assigns the accessibility screen's toolbar into the activity's field, and clears it again on
 * unbind.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class UmraAccessibilityActivity_ViewBinding implements Unbinder {
  private UmraAccessibilityActivity target;

  public UmraAccessibilityActivity_ViewBinding(UmraAccessibilityActivity target) {
    // Searches the window's decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public UmraAccessibilityActivity_ViewBinding(UmraAccessibilityActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UmraAccessibilityActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
