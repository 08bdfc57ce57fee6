/*
 * Binds the conditions step's check box and its error string, and clears the check box again in
 * unbind.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds the conditions step's check box and its message.
 */
public class PermitRequestConditionsFragmet_ViewBinding implements Unbinder {
  private PermitRequestConditionsFragmet target;

  public PermitRequestConditionsFragmet_ViewBinding(PermitRequestConditionsFragmet target,
      View source) {
    this.target = target;

    // Throws if cb_accept is missing from the layout or is not a CheckBox.
    target.cbAccept = Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'cbAccept'", CheckBox.class);
    Resources res = source.getContext().getResources();
    target.acceptConditions = res.getString(R.string.error_accept_conditions);
  }

  @Override
  public void unbind() {
    PermitRequestConditionsFragmet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a repeated unbind throw instead of silently doing nothing.
    this.target = null;

    target.cbAccept = null;
  }
}
