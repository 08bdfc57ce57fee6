/*
 * Wires the two intro buttons to PreOnBoardingActivity.onViewClicked(View) with debounced
 * listeners and keeps both views so unbind() can detach them. No activity fields are set, because
 * the activity declares none.
 */
package com.gardanor.alharamain.ui.intro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class PreOnBoardingActivity_ViewBinding implements Unbinder {
  private PreOnBoardingActivity target;

  private View btnYesView;

  private View btnSkipView;

  public PreOnBoardingActivity_ViewBinding(PreOnBoardingActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PreOnBoardingActivity_ViewBinding(final PreOnBoardingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onViewClicked'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onViewClicked'");
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; after the first call both listeners are removed and the view
    // references released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
