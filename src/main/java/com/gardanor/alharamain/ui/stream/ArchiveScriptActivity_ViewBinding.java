/*
 * Binds ArchiveScriptActivity's five views under a root view, the window's decor view by default,
 * and nulls them again in unbind, which throws if called a second time.
 */
package com.gardanor.alharamain.ui.stream;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ArchiveScriptActivity_ViewBinding implements Unbinder {
  private ArchiveScriptActivity target;

  public ArchiveScriptActivity_ViewBinding(ArchiveScriptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when its view is missing or of the wrong type.
   */
  public ArchiveScriptActivity_ViewBinding(ArchiveScriptActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTiitle = Utils.findRequiredViewAsType(source, R.id.tv_tiitle, "field 'tvTiitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvScript = Utils.findRequiredViewAsType(source, R.id.tv_script, "field 'tvScript'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArchiveScriptActivity target = this.target;
    // target is cleared below, so only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTiitle = null;
    target.tvDate = null;
    target.tvScript = null;
    target.content = null;
  }
}
