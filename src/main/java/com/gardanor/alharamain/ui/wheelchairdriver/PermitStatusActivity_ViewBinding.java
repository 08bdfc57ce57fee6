/*
 * Fills PermitStatusActivity's five view fields from its layout, looking each up by id and type,
 * and clears them again on unbind; a second unbind throws.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class PermitStatusActivity_ViewBinding implements Unbinder {
  private PermitStatusActivity target;

  /**
   * Searches the window's decor view, so it must run after setContentView has installed the
   * layout.
   */
  public PermitStatusActivity_ViewBinding(PermitStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermitStatusActivity_ViewBinding(PermitStatusActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPermitNumber = Utils.findRequiredViewAsType(source, R.id.tv_permit_number, "field 'tvPermitNumber'", TextView.class);
    target.tvPermitStatus = Utils.findRequiredViewAsType(source, R.id.tv_permit_status, "field 'tvPermitStatus'", TextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    // Uses the bugbattle library's id, matching the activity's annotation; the layout must hold a
    // LinearLayout with that id, or binding throws.
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PermitStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPermitNumber = null;
    target.tvPermitStatus = null;
    target.rvComments = null;
    target.content = null;
  }
}
