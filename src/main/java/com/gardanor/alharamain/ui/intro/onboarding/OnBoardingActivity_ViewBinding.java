/*
 * Binds OnBoardingActivity's pager, indicator and three buttons from a root view, defaulting to
 * the window's decor view, and routes each button's click to onViewClicked. The button views are
 * also kept in private fields so that unbind can detach their listeners after nulling the
 * activity's fields; a second unbind throws.
 */
package com.gardanor.alharamain.ui.intro.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.gardanor.alharamain.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  /**
   * Held only so unbind can remove the click listener; btnBack is bound as a plain View, so unlike
   * the other two buttons no cast is done.
   */
  private View btnBackView;

  private View btnStartView;

  private View btnCloseView;

  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // each bound id must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = view;
    btnBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'closeButton' and method 'onViewClicked'");
    target.closeButton = Utils.castView(view, R.id.btn_close, "field 'closeButton'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.pageIndicatorView = null;
    target.btnBack = null;
    target.btnStart = null;
    target.closeButton = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
