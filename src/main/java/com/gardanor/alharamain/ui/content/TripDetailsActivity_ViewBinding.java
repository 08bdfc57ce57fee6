/*
 * Fills TripDetailsActivity's six view fields from the given source and wires its two buttons to
 * their handlers through debouncing listeners. unbind clears the fields, detaches both listeners
 * and refuses a second call.
 */
package com.gardanor.alharamain.ui.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds TripDetailsActivity's step views; btn_counter counts a round and btn_done stores the step.
 */
public class TripDetailsActivity_ViewBinding implements Unbinder {
  private TripDetailsActivity target;

  /**
   * Held apart from the activity's fields so that unbind can detach the listener; the activity has
   * no field of its own for this button.
   */
  private View btnCounterClickView;

  private View btnDoneClickView;

  /**
   * Binds against the window's decor view, which holds the content only after setContentView.
   */
  public TripDetailsActivity_ViewBinding(TripDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TripDetailsActivity_ViewBinding(final TripDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Taken as a plain View, so no type check is made; the activity only changes its visibility.
    target.viewCounter = Utils.findRequiredView(source, R.id.view_counter, "field 'viewCounter'");
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_counter, "method 'onCounterClicked'");
    btnCounterClickView = view;
    // A click that arrives before the previous one's reset has run on the main thread is dropped,
    // and ButterKnife shares that state across its debouncing listeners. A very quick second tap
    // on the counter therefore does not add a round.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCounterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'");
    btnDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TripDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivImg = null;
    target.tvTittle = null;
    target.tvDesc = null;
    target.viewCounter = null;
    target.tvCounter = null;

    // Removing the listeners ends their hold on the activity.
    btnCounterClickView.setOnClickListener(null);
    btnCounterClickView = null;
    btnDoneClickView.setOnClickListener(null);
    btnDoneClickView = null;
  }
}
