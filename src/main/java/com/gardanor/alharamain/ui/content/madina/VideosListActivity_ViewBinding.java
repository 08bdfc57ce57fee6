/*
 * ButterKnife binding that fills VideosListActivity's two view fields, using the activity's decor
 * view as the lookup root. unbind nulls those fields again.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds VideosListActivity's toolbar and grid.
 */
public class VideosListActivity_ViewBinding implements Unbinder {
  private VideosListActivity target;

  public VideosListActivity_ViewBinding(VideosListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideosListActivity_ViewBinding(final VideosListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field must agree.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideosListActivity target = this.target;
    // unbind may run only once, because a second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvVideos = null;
  }
}
