/*
 * Binds a KhotbaListAdapter row holder to its layout. The constructor looks up four required views
 * by id, casts each one to its widget type, stores it on the holder, and reads the string resource
 * used as the sheikh-line pattern. unbind releases the view references and may run only once.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class KhotbaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KhotbaListAdapter.ViewHolder target;

  /**
   * The view passed in must be the holder's own row view. A missing id, or a view of another type,
   * throws during lookup.
   */
  public KhotbaListAdapter$ViewHolder_ViewBinding(KhotbaListAdapter.ViewHolder target, View view) {
    this.target = target;

    target.ivItemIcon = Utils.findRequiredViewAsType(view, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvItemTittle = Utils.findRequiredViewAsType(view, R.id.tv_item_tittle, "field 'tvItemTittle'", TextView.class);
    target.tvItemShiekh = Utils.findRequiredViewAsType(view, R.id.tv_item_shiekh, "field 'tvItemShiekh'", TextView.class);
    target.tvItemDate = Utils.findRequiredViewAsType(view, R.id.tv_item_date, "field 'tvItemDate'", TextView.class);
    target.moazenName = view.getContext().getResources().getString(R.string.text_moazen_name);
  }

  @Override
  public void unbind() {
    KhotbaListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemIcon = null;
    target.tvItemTittle = null;
    target.tvItemShiekh = null;
    target.tvItemDate = null;
  }
}
