/*
 * Binds the four text views and two image buttons of a directive row on the form, and nulls them
 * on unbind. No listeners are set here; the adapter attaches the edit and delete clicks on each
 * bind, so unbind has none to detach.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ReportAssignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAssignAdapter.ViewHolder target;

  /**
   * Every id is required, so the row layout must contain all six with matching types, or building
   * the holder throws.
   */
  public ReportAssignAdapter$ViewHolder_ViewBinding(ReportAssignAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", ImageButton.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ReportAssignAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvTo = null;
    target.tvDirection = null;
    target.tvNote = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}
