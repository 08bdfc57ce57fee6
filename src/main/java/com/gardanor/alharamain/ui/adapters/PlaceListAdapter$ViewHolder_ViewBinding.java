/*
 * Wires a PlaceListAdapter.ViewHolder to the views of one list row through ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id and stores it in the holder's
 * matching field, and unbind() clears those fields.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class PlaceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaceListAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the quoted field, when its id is missing from source or the view
   * has the wrong type, so a row layout lacking any of these ids fails here.
   */
  public PlaceListAdapter$ViewHolder_ViewBinding(PlaceListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvItemTittle = Utils.findRequiredViewAsType(source, R.id.tv_item_tittle, "field 'tvItemTittle'", TextView.class);
    target.tvItemDate = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tvItemDate'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.btn_star, "field 'star'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.viewRound = Utils.findRequiredView(source, R.id.view_round, "field 'viewRound'");
  }

  @Override
  public void unbind() {
    PlaceListAdapter.ViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemIcon = null;
    target.tvItemTittle = null;
    target.tvItemDate = null;
    target.star = null;
    target.btnDelete = null;
    target.viewRound = null;
  }
}
