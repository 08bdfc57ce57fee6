/*
 * ButterKnife binding for HajjManskActivity that binds only the toolbar as a field. The three
 * Hajj-kind buttons get debouncing click listeners that all call the same onViewClicked, which
 * tells them apart by view id. This class holds the three views so unbind can detach their
 * listeners.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds HajjManskActivity's toolbar and the three Hajj kinds.
 */
public class HajjManskActivity_ViewBinding implements Unbinder {
  private HajjManskActivity target;

  private View btnIfradClickView;

  private View btnTamattuClickView;

  private View btnQiranClickView;

  public HajjManskActivity_ViewBinding(HajjManskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HajjManskActivity_ViewBinding(final HajjManskActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The message names only the method because this button has no field; the text appears in the
    // exception if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_ifrad, "method 'onViewClicked'");
    btnIfradClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tamattu, "method 'onViewClicked'");
    btnTamattuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qiran, "method 'onViewClicked'");
    btnQiranClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HajjManskActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // The activity has no fields for these buttons, so these references are the only way to clear
    // their listeners.
    btnIfradClickView.setOnClickListener(null);
    btnIfradClickView = null;
    btnTamattuClickView.setOnClickListener(null);
    btnTamattuClickView = null;
    btnQiranClickView.setOnClickListener(null);
    btnQiranClickView = null;
  }
}
