/*
 * Binds LiveLecturesActivity's toolbar, YouTube view and content layout from a root view, and
 * clears them on unbind.
 */
package com.gardanor.alharamain.ui.stream;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.gardanor.alharamain.R;

public class LiveLecturesActivity_ViewBinding implements Unbinder {
  private LiveLecturesActivity target;

  public LiveLecturesActivity_ViewBinding(LiveLecturesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveLecturesActivity_ViewBinding(LiveLecturesActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, so the activity
    // never sees these fields null after binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtubeView'", YouTubePlayerView.class);
    // The content id comes from the bugbattle R class, not the app's own.
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveLecturesActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.youtubeView = null;
    target.content = null;
  }
}
