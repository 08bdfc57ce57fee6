/*
 * Assigns VideoViewActivity's toolbar and YouTubePlayerView from the source, each checked for
 * type, and nulls them in unbind, which throws if called twice.
 */
package com.gardanor.alharamain.ui.content;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import com.google.android.youtube.player.YouTubePlayerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds VideoViewActivity's toolbar and player view.
 */
public class VideoViewActivity_ViewBinding implements Unbinder {
  private VideoViewActivity target;

  public VideoViewActivity_ViewBinding(VideoViewActivity target) {
    // The decor view holds the layout only after setContentView, which onCreate calls before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public VideoViewActivity_ViewBinding(final VideoViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A layout whose youtube_view is not a YouTubePlayerView fails here.
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtubeView'", YouTubePlayerView.class);
  }

  @Override
  public void unbind() {
    VideoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.youtubeView = null;
  }
}
