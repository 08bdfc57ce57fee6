/*
 * Wires a permit row holder to its views: the constructor looks up the number and status TextViews
 * in the row by id and stores them on the holder, and unbind later clears them again.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class PermitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PermitsAdapter.ViewHolder target;

  public PermitsAdapter$ViewHolder_ViewBinding(PermitsAdapter.ViewHolder target, View source) {
    this.target = target;

    // These are required lookups, so a missing view or one that is not a TextView throws instead
    // of leaving the field null.
    target.tvPermitNumber = Utils.findRequiredViewAsType(source, R.id.tv_permit_number, "field 'tvPermitNumber'", TextView.class);
    target.tvPermitStatus = Utils.findRequiredViewAsType(source, R.id.tv_permit_status, "field 'tvPermitStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PermitsAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermitNumber = null;
    target.tvPermitStatus = null;
  }
}
