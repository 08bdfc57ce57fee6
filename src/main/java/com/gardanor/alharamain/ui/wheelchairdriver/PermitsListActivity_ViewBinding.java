/*
 * Connects PermitsListActivity to its layout: the add button, toolbar and list are looked up by id
 * and stored on the activity, the button's clicks are routed to onViewClicked, and unbind reverses
 * all of it.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class PermitsListActivity_ViewBinding implements Unbinder {
  private PermitsListActivity target;

  private View btnAddNewView;

  public PermitsListActivity_ViewBinding(PermitsListActivity target) {
    // With no source view given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PermitsListActivity_ViewBinding(final PermitsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_new, "field 'btnAddNew' and method 'onViewClicked'");
    target.btnAddNew = Utils.castView(view, R.id.btn_add_new, "field 'btnAddNew'", TextView.class);
    // Kept so unbind can still detach the click listener after the activity's field has been
    // cleared.
    btnAddNewView = view;
    // DebouncingOnClickListener passes a click on to onViewClicked and ignores repeat clicks
    // arriving while it is briefly disabled after one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermitsListActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddNew = null;
    target.toolbar = null;
    target.rv = null;

    btnAddNewView.setOnClickListener(null);
    btnAddNewView = null;
  }
}
