/*
 * ButterKnife binding that looks up UmraMnasekActivity's toolbar and step list under the decor
 * view. It has no click bindings, so unbind only nulls those two fields.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds UmraMnasekActivity's toolbar and step list.
 */
public class UmraMnasekActivity_ViewBinding implements Unbinder {
  private UmraMnasekActivity target;

  public UmraMnasekActivity_ViewBinding(UmraMnasekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UmraMnasekActivity_ViewBinding(final UmraMnasekActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvUmra = Utils.findRequiredViewAsType(source, R.id.rv_umra, "field 'rvUmra'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UmraMnasekActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvUmra = null;
  }
}
