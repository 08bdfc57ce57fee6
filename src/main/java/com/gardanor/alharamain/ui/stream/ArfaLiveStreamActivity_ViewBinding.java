/*
 * Connects ArfaLiveStreamActivity's view fields to views found under a root view and routes taps
 * on the play button to the activity's onViewClicked. The constructor does every lookup at once,
 * and unbind reverses them and may run only once per binding.
 */
package com.gardanor.alharamain.ui.stream;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bugbattle.io.bugbattle.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ArfaLiveStreamActivity_ViewBinding implements Unbinder {
  private ArfaLiveStreamActivity target;

  /**
   * Kept so unbind can detach the click listener set on the play button.
   */
  private View view7f0a0139;

  public ArfaLiveStreamActivity_ViewBinding(ArfaLiveStreamActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ArfaLiveStreamActivity_ViewBinding(ArfaLiveStreamActivity target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is absent, so the activity has to check
    // these fields before use.
    target.toolbar = Utils.findOptionalViewAsType(source, com.gardanor.alharamain.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Takes its id from the bugbattle R class, unlike the neighbouring lookups; a missing view
    // leaves content null.
    target.content = source.findViewById(R.id.content);
    target.liveView = Utils.findOptionalViewAsType(source, com.gardanor.alharamain.R.id.live_view, "field 'liveView'", LinearLayout.class);
    target.tvTiitle = Utils.findOptionalViewAsType(source, com.gardanor.alharamain.R.id.tv_tiitle, "field 'tvTiitle'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, com.gardanor.alharamain.R.id.tv_date, "field 'tvDate'", TextView.class);
    target.seekBar = Utils.findOptionalViewAsType(source, com.gardanor.alharamain.R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    // Unlike the other fields, the play button is required: a missing view throws instead of
    // giving null.
    View view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_play_audio, "method 'onViewClicked'");
    target.btnPlayAudio = Utils.castView(view, com.gardanor.alharamain.R.id.btn_play_audio, "field 'btnPlayAudio'", ImageView.class);
    view7f0a0139 = view;
    // Taps go through a debouncing listener, which drops taps that follow in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.playerView = Utils.findOptionalViewAsType(source, com.gardanor.alharamain.R.id.player_view, "field 'playerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArfaLiveStreamActivity target = this.target;
    // Clearing target first makes a second unbind call throw here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.content = null;
    target.liveView = null;
    target.tvTiitle = null;
    target.tvDate = null;
    target.seekBar = null;
    target.btnPlayAudio = null;
    target.playerView = null;

    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
