/*
 * Binds the car-request screen's toolbar, car list, content layout and empty-state layout into the
 * activity. It also routes clicks on the login and skip buttons to the activity's onViewClicked
 * through debouncing listeners. The one-argument constructor searches the window's decor view, and
 * unbind undoes every binding exactly once.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class CarRequestListActivity_ViewBinding implements Unbinder {
  private CarRequestListActivity target;

  /**
   * Kept only so unbind can detach the login button's listener; the activity has no field for this
   * button.
   */
  private View btnLoginView;

  private View btnSkipView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public CarRequestListActivity_ViewBinding(CarRequestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarRequestListActivity_ViewBinding(final CarRequestListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCars = Utils.findRequiredViewAsType(source, R.id.rv_cars, "field 'rvCars'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    // findRequiredView throws if the id is missing from the tree, so the layout must contain
    // btn_login even though no field holds it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share one handler, so onViewClicked must tell them apart by the clicked view's
    // id.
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
    CarRequestListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails at the null check above instead of
    // touching views already released.
    this.target = null;

    target.toolbar = null;
    target.rvCars = null;
    target.content = null;
    target.viewEmpty = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
