/*
 * Wires an activity's views to it. It looks up the toolbar, the progress bar and six buttons in a
 * source view, stores three of them in the activity's fields, and sends clicks on all six buttons
 * to the activity's onViewClicked. The constructor must run after the layout is in place, because
 * every lookup is required. unbind reverses the work once; the private view fields exist so unbind
 * can detach listeners from the buttons the activity does not keep.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class RehabActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards is what marks the bindings as cleared.
   */
  private RehabActivity target;

  private View viewBtnQuran;

  private View viewBtnVisiting;

  private View viewBtnSalam;

  private View viewBtnRawda;

  private View viewBtnAzkar;

  private View viewBtnVideos;

  public RehabActivity_ViewBinding(RehabActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public RehabActivity_ViewBinding(final RehabActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    // Only this button is also written to the activity; the other five are kept here alone, so
    // their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.btnQuran, "field 'btnQuran' and method 'onViewClicked'");
    target.btnQuran = view;
    viewBtnQuran = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
        }
    });
    view = Utils.findRequiredView(source, R.id.btnVisiting, "method 'onViewClicked'");
    viewBtnVisiting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
        }
    });
    view = Utils.findRequiredView(source, R.id.btnSalam, "method 'onViewClicked'");
    viewBtnSalam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
        }
    });
    view = Utils.findRequiredView(source, R.id.btnRawda, "method 'onViewClicked'");
    viewBtnRawda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
        }
    });
    view = Utils.findRequiredView(source, R.id.btnAzkar, "method 'onViewClicked'");
    viewBtnAzkar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
        }
    });
    view = Utils.findRequiredView(source, R.id.btnVideos, "method 'onViewClicked'");
    viewBtnVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
        }
    });
  }

  @Override
  public void unbind() {
    RehabActivity target = this.target;
    // A second call fails instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.btnQuran = null;

    viewBtnQuran.setOnClickListener(null);
    viewBtnQuran = null;
    viewBtnVisiting.setOnClickListener(null);
    viewBtnVisiting = null;
    viewBtnSalam.setOnClickListener(null);
    viewBtnSalam = null;
    viewBtnRawda.setOnClickListener(null);
    viewBtnRawda = null;
    viewBtnAzkar.setOnClickListener(null);
    viewBtnAzkar = null;
    viewBtnVideos.setOnClickListener(null);
    viewBtnVideos = null;
  }
}
