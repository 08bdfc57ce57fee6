/*
 * Connects LiveStreamAudioActivity's fields to required views under a root view and routes taps on
 * the play, voice and archive buttons to its onViewClicked. Every lookup throws when its id is
 * missing, and typed lookups also throw when the view has another type. The three clickable views
 * are kept in fields, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.gardanor.alharamain.ui.stream;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class LiveStreamAudioActivity_ViewBinding implements Unbinder {
  private LiveStreamAudioActivity target;

  /**
   * Kept so unbind can remove the play button's listener; the next two fields do the same for the
   * voice and archive buttons.
   */
  private View view7f0a0139;

  private View view7f0a0166;

  private View view7f0a0101;

  public LiveStreamAudioActivity_ViewBinding(LiveStreamAudioActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveStreamAudioActivity_ViewBinding(LiveStreamAudioActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.liveView = Utils.findRequiredViewAsType(source, R.id.live_view, "field 'liveView'", LinearLayout.class);
    target.tvTiitle = Utils.findRequiredViewAsType(source, R.id.tv_tiitle, "field 'tvTiitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    // The play button is looked up once, then cast for the field and given the click listener, so
    // both uses share one view.
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btnPlayAudio' and method 'onViewClicked'");
    target.btnPlayAudio = Utils.castView(view, R.id.btn_play_audio, "field 'btnPlayAudio'", ImageView.class);
    view7f0a0139 = view;
    // Each tap passes through a debouncing listener, which drops taps that follow in quick
    // succession, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", LinearLayout.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.spinnerLngs = Utils.findRequiredViewAsType(source, R.id.spinner_lngs, "field 'spinnerLngs'", Spinner.class);
    // content takes its id from the bugbattle R class, unlike the other lookups.
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
    // The voice and archive buttons only get click listeners; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_voice, "method 'onViewClicked'");
    view7f0a0166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_archive, "method 'onViewClicked'");
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveStreamAudioActivity target = this.target;
    // Clearing target makes a second call throw here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.liveView = null;
    target.tvTiitle = null;
    target.tvTime = null;
    target.timeView = null;
    target.tvDate = null;
    target.seekBar = null;
    target.btnPlayAudio = null;
    target.playerView = null;
    target.itemView = null;
    target.spinnerLngs = null;
    target.content = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
  }
}
