/*
 * Connects SliderFormView's annotated fields to views found by id in a source view and routes
 * clicks on both buttons to onViewClicked. The constructor looks up every field, failing if an id
 * is missing or has the wrong type, and keeps the two button views so their click handlers can be
 * detached later. unbind clears the target's fields and those handlers once; a second call throws.
 */
package com.gardanor.alharamain.utils.views.slider;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.utils.views.NonSwipeableViewPager;

public class SliderFormView_ViewBinding implements Unbinder {
  private SliderFormView target;

  /**
   * Button views kept only so unbind can remove their click listeners.
   */
  private View view7f0a0138;

  private View view7f0a013a;

  /**
   * Searches the target view itself for the ids.
   */
  public SliderFormView_ViewBinding(SliderFormView target) {
    this(target, target);
  }

  public SliderFormView_ViewBinding(final SliderFormView target, View source) {
    this.target = target;

    View view;
    target.ivContainer1 = Utils.findRequiredViewAsType(source, R.id.iv_container1, "field 'ivContainer1'", SliderImage.class);
    target.ivContainer3 = Utils.findRequiredViewAsType(source, R.id.iv_container3, "field 'ivContainer3'", SliderImage.class);
    target.ivContainer2 = Utils.findRequiredViewAsType(source, R.id.iv_container2, "field 'ivContainer2'", SliderImage.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    // Fetched as a plain View first so the same object can be cast for the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0a0138 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one tap on Next starts a
    // single validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    view7f0a013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SliderFormView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContainer1 = null;
    target.ivContainer3 = null;
    target.ivContainer2 = null;
    target.viewPager = null;
    target.btnNext = null;
    target.btnPrevious = null;

    // Detaching the listeners stops the buttons from calling into the unbound view.
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
