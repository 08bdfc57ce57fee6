/*
 * ButterKnife binding for VisitingAdabNabwiActivity that looks up the toolbar, the two tab buttons
 * and the two grids under the decor view. Clicks on both buttons are routed to the activity's
 * onViewClicked through debouncing listeners. The clicked views are kept in fields of this class
 * so unbind can remove those listeners after it nulls the activity's fields.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds VisitingAdabNabwiActivity's tabs and grids; the tabs go to onViewClicked.
 */
public class VisitingAdabNabwiActivity_ViewBinding implements Unbinder {
  private VisitingAdabNabwiActivity target;

  private View btnAdabClickView;

  private View btnForbiddinClickView;

  public VisitingAdabNabwiActivity_ViewBinding(VisitingAdabNabwiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitingAdabNabwiActivity_ViewBinding(final VisitingAdabNabwiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the listener, and castView then checks that the found
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_adab, "field 'btnAdab' and method 'onViewClicked'");
    target.btnAdab = Utils.castView(view, R.id.btn_adab, "field 'btnAdab'", Button.class);
    btnAdabClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forbiddin, "field 'btnForbiddin' and method 'onViewClicked'");
    target.btnForbiddin = Utils.castView(view, R.id.btn_forbiddin, "field 'btnForbiddin'", Button.class);
    btnForbiddinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAdab = Utils.findRequiredViewAsType(source, R.id.rv_adab, "field 'rvAdab'", RecyclerView.class);
    target.rvForbiddin = Utils.findRequiredViewAsType(source, R.id.rv_forbiddin, "field 'rvForbiddin'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitingAdabNabwiActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnAdab = null;
    target.btnForbiddin = null;
    target.rvAdab = null;
    target.rvForbiddin = null;

    // Each anonymous listener holds target, so detaching the listeners stops the buttons from
    // keeping the activity reachable.
    btnAdabClickView.setOnClickListener(null);
    btnAdabClickView = null;
    btnForbiddinClickView.setOnClickListener(null);
    btnForbiddinClickView = null;
  }
}
