/*
 * Finds the icon ImageView and name TextView of a CategoriesListAdapter.ViewHolder in the row view
 * and assigns them to the holder, then nulls both on unbind. A missing ID or a wrong view type
 * makes the constructor fail, and a second unbind throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class CategoriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoriesListAdapter.ViewHolder target;

  public CategoriesListAdapter$ViewHolder_ViewBinding(CategoriesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCategoryImg = Utils.findRequiredViewAsType(source, R.id.ivCategoryImg, "field 'ivCategoryImg'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryImg = null;
    target.tvCategoryName = null;
  }
}
