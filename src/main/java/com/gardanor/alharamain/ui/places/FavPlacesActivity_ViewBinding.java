/*
 * Fills FavPlacesActivity's toolbar, list, empty-message text and content layout from the layout.
 * unbind clears all four.
 */
package com.gardanor.alharamain.ui.places;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds the views of FavPlacesActivity. Each lookup throws if its id is missing or has another type.
 */
public class FavPlacesActivity_ViewBinding implements Unbinder {
  private FavPlacesActivity target;

  public FavPlacesActivity_ViewBinding(FavPlacesActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FavPlacesActivity_ViewBinding(FavPlacesActivity target, View source) {
    this.target = target;

    // The description string is the text used in the exception when the view is absent or has the
    // wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPlaces = Utils.findRequiredViewAsType(source, R.id.rv_places, "field 'rvPlaces'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FavPlacesActivity target = this.target;
    // Guards against clearing twice. After the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views it no longer uses.
    target.toolbar = null;
    target.rvPlaces = null;
    target.tvEmpty = null;
    target.content = null;
  }
}
