/*
 * Fills the six text fields of one directive row from its item view and clears them again on
 * unbind; each lookup is required, so a row layout that lacks any of the ids, or holds another
 * type there, throws when the holder is built.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ActionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionsListAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, with the inflated row as the
   * search root.
   */
  public ActionsListAdapter$ViewHolder_ViewBinding(ActionsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvActionType = Utils.findRequiredViewAsType(source, R.id.tv_action_type, "field 'tvActionType'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionsListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionType = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvDirection = null;
    target.tvNote = null;
    target.tvDate = null;
  }
}
