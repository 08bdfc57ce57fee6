/*
 * Binds an UmraAdapter row holder. The constructor looks up the title and number TextViews, the
 * icon ImageView and two plain views above and below the row, storing each in the holder. unbind
 * clears all five fields and throws if run twice.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class UmraAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UmraAdapter.ViewHolder target;

  public UmraAdapter$ViewHolder_ViewBinding(UmraAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTittle = Utils.findRequiredViewAsType(source, R.id.tv_item_tittle, "field 'itemTittle'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'itemNumber'", TextView.class);
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'itemIcon'", ImageView.class);
    // These two views are fetched with findRequiredView, without a type check, because they are
    // stored as plain View.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    UmraAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTittle = null;
    target.itemNumber = null;
    target.itemIcon = null;
    target.viewBottom = null;
    target.viewTop = null;
  }
}
