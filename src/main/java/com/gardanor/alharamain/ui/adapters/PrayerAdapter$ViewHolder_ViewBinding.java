/*
 * Fills a PrayerAdapter.ViewHolder from one prayer row. Three views are looked up by id and type,
 * and msgSide is loaded from the azan_side string array. unbind() clears the three view fields and
 * throws if called a second time.
 */
package com.gardanor.alharamain.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class PrayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrayerAdapter.ViewHolder target;

  public PrayerAdapter$ViewHolder_ViewBinding(PrayerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cbPrayer = Utils.findRequiredViewAsType(source, R.id.cbPrayer, "field 'cbPrayer'", Switch.class);
    target.tvPray = Utils.findRequiredViewAsType(source, R.id.tvPray, "field 'tvPray'", TextView.class);
    target.spinnerAzan = Utils.findRequiredViewAsType(source, R.id.spinner_azan, "field 'spinnerAzan'", Spinner.class);
    // The string array is read through the source view's Context resources, once for each holder.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.msgSide = res.getStringArray(R.array.azan_side);
  }

  @Override
  public void unbind() {
    PrayerAdapter.ViewHolder target = this.target;
    // A null target means unbind() already ran, so a repeated call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPrayer = null;
    target.tvPray = null;
    target.spinnerAzan = null;
  }
}
