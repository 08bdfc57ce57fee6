/*
 * Finds the map screen's floating locate button, toolbar and add-location button and stores the
 * first two into the activity. Clicks on the floating button and the add-location button go to
 * onViewClicked through debouncing listeners. unbind nulls the fields and detaches both listeners,
 * and throws if it is called a second time.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gardanor.alharamain.R;

public class CommerceMapActivity_ViewBinding implements Unbinder {
  private CommerceMapActivity target;

  /**
   * Holds the clicked views so unbind can remove their listeners; the add-location button has no
   * activity field.
   */
  private View fabView;

  private View btnAddLocationView;

  public CommerceMapActivity_ViewBinding(CommerceMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommerceMapActivity_ViewBinding(final CommerceMapActivity target, View source) {
    this.target = target;

    View view;
    // The floating button is both a field and a click source, so one lookup is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.fab, "field 'location'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if this id is absent, even though only its clicks are bound.
    view = Utils.findRequiredView(source, R.id.btn_add_location, "method 'onViewClicked'");
    btnAddLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommerceMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail fast at the check above.
    this.target = null;

    target.location = null;
    target.toolbar = null;

    fabView.setOnClickListener(null);
    fabView = null;
    btnAddLocationView.setOnClickListener(null);
    btnAddLocationView = null;
  }
}
