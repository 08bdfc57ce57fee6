/*
 * Looks up the toolbar, description text and list views of a HijjListActivity under a root view
 * and stores them in its fields, then clears them on unbind. The one-argument constructor takes
 * the activity window's decor view as that root, so binding must happen after the layout is set.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class HijjListActivity_ViewBinding implements Unbinder {
  private HijjListActivity target;

  public HijjListActivity_ViewBinding(HijjListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HijjListActivity_ViewBinding(HijjListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHijjDesc = Utils.findRequiredViewAsType(source, R.id.tv_hijj_desc, "field 'tvHijjDesc'", TextView.class);
    target.rvHijj = Utils.findRequiredViewAsType(source, R.id.rv_hijj, "field 'rvHijj'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HijjListActivity target = this.target;
    // Unbind works once: target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvHijjDesc = null;
    target.rvHijj = null;
  }
}
