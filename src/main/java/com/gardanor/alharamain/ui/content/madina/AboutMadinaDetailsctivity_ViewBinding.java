/*
 * Wires the toolbar field of AboutMadinaDetailsctivity to its view on bind and clears it again on
 * unbind.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class AboutMadinaDetailsctivity_ViewBinding implements Unbinder {
  private AboutMadinaDetailsctivity target;

  public AboutMadinaDetailsctivity_ViewBinding(AboutMadinaDetailsctivity target) {
    // Binding against the decor view searches the whole window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public AboutMadinaDetailsctivity_ViewBinding(AboutMadinaDetailsctivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AboutMadinaDetailsctivity target = this.target;
    // The target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
