/*
 * Connects RehabMakkaActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up every view in source, assigns the three fields and wraps onViewClicked in a
 * debouncing listener on five buttons. unbind reverses this exactly once. The one-argument form
 * uses the window's decor view as the source, so setContentView must already have run; a required
 * id missing from the layout makes the lookup fail.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class RehabMakkaActivity_ViewBinding implements Unbinder {
  private RehabMakkaActivity target;

  /**
   * These five view fields are kept only so unbind can detach their listeners; the btnQuran view
   * is stored in view7f0a00e1.
   */
  private View view7f0a00e1;

  private View view7f0a00f4;

  private View view7f0a00f0;

  private View view7f0a00d3;

  private View view7f0a00c3;

  public RehabMakkaActivity_ViewBinding(RehabMakkaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RehabMakkaActivity_ViewBinding(final RehabMakkaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The same view becomes both the btnQuran field and a click source. The description string
    // appears in the error if the id is not found.
    view = Utils.findRequiredView(source, R.id.btnQuran, "field 'btnQuran' and method 'onViewClicked'");
    target.btnQuran = view;
    view7f0a00e1 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVisiting, "method 'onViewClicked'");
    view7f0a00f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUmra, "method 'onViewClicked'");
    view7f0a00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHejj, "method 'onViewClicked'");
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAzkar, "method 'onViewClicked'");
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RehabMakkaActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.btnQuran = null;

    // Removing the listeners drops the views' references to target through the anonymous click
    // handlers.
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
