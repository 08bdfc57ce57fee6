/*
 * Connects a PlacesGuidanceFragment to its inflated layout. The constructor looks up each required
 * view under a given root and stores most of them in the fragment's fields. Clicks on ten of these
 * views go to the fragment's single onViewClicked(View), which has to tell them apart by the view
 * it receives. The binder keeps its own reference to every view that got a listener, since four of
 * them have no fragment field. unbind() undoes all of this and may run only once.
 */
package com.gardanor.alharamain.ui.home.tabs.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gardanor.alharamain.R;

public class PlacesGuidanceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats a null value as already unbound.
   */
  private PlacesGuidanceFragment target;

  /**
   * Each xxxView field holds a view that got a click listener, so unbind() can remove that
   * listener even where the fragment has no field for the view.
   */
  private View btnCurrentCategoryView;

  private View btnLocationView;

  private View btnFavView;

  private View fabLocationView;

  private View fabNavigationView;

  private View btnAddToFavView;

  private View btnMaqsedView;

  private View btnMapView;

  private View btnMenuView;

  private View btnSearchView;

  /**
   * source must be the root the layout was inflated into. Every lookup is required, so a missing
   * id or a widget of the wrong type makes the constructor throw instead of leaving a field null.
   */
  public PlacesGuidanceFragment_ViewBinding(final PlacesGuidanceFragment target, View source) {
    this.target = target;

    View view;
    target.viewMakka = Utils.findRequiredViewAsType(source, R.id.viewMakka, "field 'viewMakka'", LinearLayout.class);
    target.rvMapCategories = Utils.findRequiredViewAsType(source, R.id.rvMapCategories, "field 'rvMapCategories'", RecyclerView.class);
    // The description string only feeds the error message thrown when the id is missing. The view
    // is found once, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btnCurrentCategory, "field 'btnCurrentCategory' and method 'onViewClicked'");
    target.btnCurrentCategory = Utils.castView(view, R.id.btnCurrentCategory, "field 'btnCurrentCategory'", ImageView.class);
    btnCurrentCategoryView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a double tap reaches onViewClicked once; the clicked view is passed
    // through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLocation, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btnLocation, "field 'btnLocation'", ImageView.class);
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFav, "field 'btnFav' and method 'onViewClicked'");
    target.btnFav = Utils.castView(view, R.id.btnFav, "field 'btnFav'", ImageView.class);
    btnFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_location, "field 'fabLocation' and method 'onViewClicked'");
    target.fabLocation = Utils.castView(view, R.id.btn_my_location, "field 'fabLocation'", FloatingActionButton.class);
    fabLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_navigation, "field 'fabNavigation' and method 'onViewClicked'");
    target.fabNavigation = Utils.castView(view, R.id.fab_navigation, "field 'fabNavigation'", FloatingActionButton.class);
    fabNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewCategories gets no listener and no cast, so it is bound as a plain View.
    target.viewCategories = Utils.findRequiredView(source, R.id.viewCategories, "field 'viewCategories'");
    view = Utils.findRequiredView(source, R.id.btn_add_to_fav, "field 'btnAddToFav' and method 'onViewClicked'");
    // Stored without a cast, so the fragment holds this button only as a View.
    target.btnAddToFav = view;
    btnAddToFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // This view and the next three only receive listeners. The fragment has no field for them, so
    // the binder's own reference is the only way unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.btnMaqsed, "method 'onViewClicked'");
    btnMaqsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMap, "method 'onViewClicked'");
    btnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMenu, "method 'onViewClicked'");
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlacesGuidanceFragment target = this.target;
    // A second unbind() fails here before anything is touched, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMakka = null;
    target.rvMapCategories = null;
    target.btnCurrentCategory = null;
    target.btnLocation = null;
    target.btnFav = null;
    target.fabLocation = null;
    target.fabNavigation = null;
    target.viewCategories = null;
    target.btnAddToFav = null;
    target.tvAdd = null;

    // Removing the listeners breaks the link from each view back to the fragment, which the
    // anonymous listeners hold.
    btnCurrentCategoryView.setOnClickListener(null);
    btnCurrentCategoryView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnFavView.setOnClickListener(null);
    btnFavView = null;
    fabLocationView.setOnClickListener(null);
    fabLocationView = null;
    fabNavigationView.setOnClickListener(null);
    fabNavigationView = null;
    btnAddToFavView.setOnClickListener(null);
    btnAddToFavView = null;
    btnMaqsedView.setOnClickListener(null);
    btnMaqsedView = null;
    btnMapView.setOnClickListener(null);
    btnMapView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
