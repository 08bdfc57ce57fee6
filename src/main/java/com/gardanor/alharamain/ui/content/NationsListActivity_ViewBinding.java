/*
 * Looks up the search screen's three views by id in the given source and assigns them to the
 * activity's fields, then clears them in unbind. Each lookup throws if the id is missing or the
 * view has another type.
 */
package com.gardanor.alharamain.ui.content;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds NationsListActivity's toolbar, search field and list.
 */
public class NationsListActivity_ViewBinding implements Unbinder {
  private NationsListActivity target;

  /**
   * Searches the whole window, so it only finds the views once setContentView has run.
   */
  public NationsListActivity_ViewBinding(NationsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NationsListActivity_ViewBinding(final NationsListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvNations = Utils.findRequiredViewAsType(source, R.id.rv_nations, "field 'rvNations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NationsListActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.rvNations = null;
  }
}
