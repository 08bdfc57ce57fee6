/*
 * Assigns the four views of a SeclusionListActivity from its layout and clears them again on
 * unbind, which may be called only once.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds the I'tikaf request list's views.
 */
public class SeclusionListActivity_ViewBinding implements Unbinder {
  private SeclusionListActivity target;

  public SeclusionListActivity_ViewBinding(SeclusionListActivity target) {
    // Looks under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SeclusionListActivity_ViewBinding(SeclusionListActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws with the quoted field named.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSeclusion = Utils.findRequiredViewAsType(source, R.id.rv_seclusion, "field 'rvSeclusion'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeclusionListActivity target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSeclusion = null;
    target.tvEmpty = null;
    target.content = null;
  }
}
