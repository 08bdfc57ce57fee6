/*
 * Connects AmbulanceActivity's toolbar and number fields and its call-button handler to views
 * found in a view hierarchy, and undoes that on unbind. The one-argument constructor uses the
 * activity window's decor view as the hierarchy. The call button is kept in a field only so unbind
 * can detach its listener.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class AmbulanceActivity_ViewBinding implements Unbinder {
  private AmbulanceActivity target;

  /**
   * Kept so unbind can remove the click listener from this exact view.
   */
  private View btnCallView;

  public AmbulanceActivity_ViewBinding(AmbulanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AmbulanceActivity_ViewBinding(final AmbulanceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAmbulanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_ambulance_number, "field 'tvAmbulanceNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    btnCallView = view;
    // ButterKnife's debouncing listener drops repeat clicks delivered in quick succession, so a
    // double tap opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AmbulanceActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAmbulanceNumber = null;

    // Clearing the listener drops the view's reference to the activity through the anonymous
    // listener.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
