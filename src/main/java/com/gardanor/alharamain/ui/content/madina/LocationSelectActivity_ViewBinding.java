/*
 * Binds the toolbar as a field and gives the men's and women's buttons debouncing listeners that
 * both call onViewClicked with the tapped view. unbind clears the field and detaches both
 * listeners.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds LocationSelectActivity's toolbar and its two entrance buttons.
 */
public class LocationSelectActivity_ViewBinding implements Unbinder {
  private LocationSelectActivity target;

  /**
   * Kept only so that unbind can remove the listener, since the activity has no field for this
   * button.
   */
  private View btnMenClickView;

  private View btnWomenClickView;

  public LocationSelectActivity_ViewBinding(LocationSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationSelectActivity_ViewBinding(final LocationSelectActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_men, "method 'onViewClicked'");
    btnMenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_women, "method 'onViewClicked'");
    btnWomenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Dropping the listeners ends their hold on the activity; a second unbind never gets this far,
    // because the null check above throws first.
    btnMenClickView.setOnClickListener(null);
    btnMenClickView = null;
    btnWomenClickView.setOnClickListener(null);
    btnWomenClickView = null;
  }
}
