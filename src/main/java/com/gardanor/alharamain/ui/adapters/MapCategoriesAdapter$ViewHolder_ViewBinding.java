/*
 * Binds a MapCategoriesAdapter row holder. The constructor finds the category image and name views
 * by id and casts them, throwing if either is missing; unbind nulls both references and throws if
 * the bindings were already cleared.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class MapCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapCategoriesAdapter.ViewHolder target;

  public MapCategoriesAdapter$ViewHolder_ViewBinding(MapCategoriesAdapter.ViewHolder target,
      View view) {
    this.target = target;

    target.ivCategoryImg = Utils.findRequiredViewAsType(view, R.id.ivCategoryImg, "field 'ivCategoryImg'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(view, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets target be cleared before the fields are nulled.
    MapCategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryImg = null;
    target.tvCategoryName = null;
  }
}
