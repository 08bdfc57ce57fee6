/*
 * Connects ArchiveAudioActivity's annotated fields to views in its layout and sends clicks on the
 * play, close, next, previous and share views to the activity's onViewClicked. The constructor
 * looks up each id under the given root, casts the view to the field's declared type and stores it
 * on the target. The five clickable views are also kept here so unbind can detach their listeners.
 * unbind clears every view field on the target and may be called only once.
 */
package com.gardanor.alharamain.ui.stream;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArchiveAudioActivity_ViewBinding implements Unbinder {
  private ArchiveAudioActivity target;

  /**
   * These five fields hold the clickable views (play, close, next, previous and share, in
   * assignment order) so unbind can remove their listeners.
   */
  private View view7f0a0139;

  private View view7f0a010e;

  private View view7f0a0138;

  private View view7f0a013a;

  private View view7f0a00ea;

  /**
   * Uses the window's decor view as the search root, so the content must already be set; onCreate
   * calls setContentView before ButterKnife.bind.
   */
  public ArchiveAudioActivity_ViewBinding(ArchiveAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArchiveAudioActivity_ViewBinding(final ArchiveAudioActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field description if the id is missing or the
    // view has another type.
    target.tvTiitle = Utils.findRequiredViewAsType(source, R.id.tv_tiitle, "field 'tvTiitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvKhatebName = Utils.findRequiredViewAsType(source, R.id.tv_khateb_name, "field 'tvKhatebName'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btnPlayAudio' and method 'onViewClicked'");
    target.btnPlayAudio = Utils.castView(view, R.id.btn_play_audio, "field 'btnPlayAudio'", ImageView.class);
    view7f0a0139 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then forwards
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    view7f0a010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shiekhView = Utils.findRequiredViewAsType(source, R.id.shiekh_view, "field 'shiekhView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    view7f0a0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", ImageView.class);
    view7f0a013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", LinearLayout.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The content id comes from the bugbattle library's R class, not the app's.
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", RelativeLayout.class);
    // The share view only gets a click listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onViewClicked'");
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArchiveAudioActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiitle = null;
    target.tvDate = null;
    target.ivImg = null;
    target.tvKhatebName = null;
    target.seekBar = null;
    target.btnPlayAudio = null;
    target.btnClose = null;
    target.shiekhView = null;
    target.btnNext = null;
    target.btnPrevious = null;
    target.player = null;
    target.tvTotalTime = null;
    target.tvTime = null;
    target.content = null;

    // Removing the listeners means these views no longer hold references back to the activity.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a010e.setOnClickListener(null);
    view7f0a010e = null;
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
  }
}
