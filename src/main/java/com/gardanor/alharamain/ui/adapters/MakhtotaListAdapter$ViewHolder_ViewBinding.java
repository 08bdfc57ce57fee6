/*
 * Binds a MakhtotaListAdapter row holder. The constructor finds the three text views by id, casts
 * each and throws if one is absent; unbind nulls them, and calling it twice throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class MakhtotaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MakhtotaListAdapter.ViewHolder target;

  public MakhtotaListAdapter$ViewHolder_ViewBinding(MakhtotaListAdapter.ViewHolder target,
      View view) {
    this.target = target;

    // Each lookup passes the field name, so a failure message names the holder field involved.
    target.tvMakhtota = Utils.findRequiredViewAsType(view, R.id.tv_makhtota, "field 'tvMakhtota'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvAuther = Utils.findRequiredViewAsType(view, R.id.tv_auther, "field 'tvAuther'", TextView.class);
  }

  @Override
  public void unbind() {
    MakhtotaListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMakhtota = null;
    target.tvCategory = null;
    target.tvAuther = null;
  }
}
