/*
 * Binds a LectureAdapter row holder to its layout. The constructor looks up five required text
 * views by id, casting each and throwing if one is missing or of another type; unbind nulls all
 * five references.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class LectureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LectureAdapter.ViewHolder target;

  public LectureAdapter$ViewHolder_ViewBinding(LectureAdapter.ViewHolder target, View view) {
    this.target = target;

    target.tvShikh = Utils.findRequiredViewAsType(view, R.id.tv_shikh, "field 'tvShikh'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvPray = Utils.findRequiredViewAsType(view, R.id.tv_pray, "field 'tvPray'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind finds null and throws instead of running
    // again.
    LectureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShikh = null;
    target.tvSubject = null;
    target.tvLocation = null;
    target.tvDay = null;
    target.tvPray = null;
  }
}
