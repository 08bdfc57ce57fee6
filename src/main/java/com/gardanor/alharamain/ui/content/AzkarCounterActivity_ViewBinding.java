/*
 * Binds AzkarCounterActivity's four view fields from the window or a given view, and unbind nulls
 * them again. This binding attaches no click listener, so it never calls onCounterClicked.
 */
package com.gardanor.alharamain.ui.content;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class AzkarCounterActivity_ViewBinding implements Unbinder {
  private AzkarCounterActivity target;

  public AzkarCounterActivity_ViewBinding(AzkarCounterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AzkarCounterActivity_ViewBinding(AzkarCounterActivity target, View source) {
    this.target = target;

    target.btnCounter = Utils.findRequiredViewAsType(source, R.id.btnCounter, "field 'btnCounter'", Button.class);
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
    // viewCounter is bound as a plain View, so the lookup checks only that the view is present,
    // not its type.
    target.viewCounterButton = Utils.findRequiredView(source, R.id.viewCounter, "field 'viewCounterButton'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AzkarCounterActivity target = this.target;
    // Fails on a second call because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCounter = null;
    target.content = null;
    target.viewCounterButton = null;
    target.toolbar = null;
  }
}
