/*
 * Fills the bottom sheet's two view fields by resource id, each checked for presence and type, and
 * clears them again on unbind. The constructor throws if either view is missing from the source
 * view, and unbind drops the target reference first, so a second call throws IllegalStateException
 * instead of clearing twice.
 */
package com.gardanor.alharamain.ui.home.tabs.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class CategoriesBottomSheet_ViewBinding implements Unbinder {
  private CategoriesBottomSheet target;

  @UiThread
  public CategoriesBottomSheet_ViewBinding(CategoriesBottomSheet target, View source) {
    this.target = target;

    target.rvMapCategories = Utils.findRequiredViewAsType(source, R.id.rvMapCategories, "field 'rvMapCategories'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMapCategories = null;
    target.toolbar = null;
  }
}
