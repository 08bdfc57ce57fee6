/*
 * Binds a NationListAdapter row holder by finding its single title text view by id and casting it,
 * throwing if it is absent. unbind nulls that reference and throws if called a second time.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class NationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NationListAdapter.ViewHolder target;

  public NationListAdapter$ViewHolder_ViewBinding(NationListAdapter.ViewHolder target, View view) {
    this.target = target;

    target.tvTittle = Utils.findRequiredViewAsType(view, R.id.tv_tiitle, "field 'tvTittle'", TextView.class);
  }

  @Override
  public void unbind() {
    NationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
  }
}
