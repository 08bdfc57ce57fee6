/*
 * ButterKnife binding that fills nine of UmraEhramActivity's view fields from its decor view and
 * wires four buttons through debouncing click listeners. Two of those buttons are also stored as
 * fields. The clicked views are kept in this class, so unbind, which may run only once, can null
 * the activity's fields and then detach every listener.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds UmraEhramActivity's two grids, tabs and counter. The tabs go to onViewClicked(View), btn_next
 * to onNextClicked and btn_prev to onViewClicked().
 */
public class UmraEhramActivity_ViewBinding implements Unbinder {
  private UmraEhramActivity target;

  private View btnAccessibilityClickView;

  private View btnForbiddinClickView;

  private View btnNextClickView;

  private View btnPrevClickView;

  public UmraEhramActivity_ViewBinding(UmraEhramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UmraEhramActivity_ViewBinding(final UmraEhramActivity target, View source) {
    this.target = target;

    // Reused for each button: it holds the looked-up view only until that button's listener and
    // click-view field are set.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAdab = Utils.findRequiredViewAsType(source, R.id.rv_adab, "field 'rvAdab'", RecyclerView.class);
    // btn_accessibility and btn_forbiddin share one handler, which has to tell them apart from the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.btn_accessibility, "field 'btnAccessibility' and method 'onViewClicked'");
    target.btnAccessibility = Utils.castView(view, R.id.btn_accessibility, "field 'btnAccessibility'", Button.class);
    btnAccessibilityClickView = view;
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
    // The two image views are bound as fields but get no listener here.
    target.ivAccessibility = Utils.findRequiredViewAsType(source, R.id.iv_accessibility, "field 'ivAccessibility'", ImageView.class);
    target.ivForbiddin = Utils.findRequiredViewAsType(source, R.id.iv_forbiddin, "field 'ivForbiddin'", ImageView.class);
    target.rvForbiddin = Utils.findRequiredViewAsType(source, R.id.rv_forbiddin, "field 'rvForbiddin'", RecyclerView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // btn_next and btn_prev are found only to attach listeners, yet findRequiredView still throws
    // if either id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClicked'");
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // This listener calls the no-argument onViewClicked, a separate overload from the one the tabs
    // reach, so btn_prev never runs the tab handler.
    view = Utils.findRequiredView(source, R.id.btn_prev, "method 'onViewClicked'");
    btnPrevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UmraEhramActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAdab = null;
    target.btnAccessibility = null;
    target.btnForbiddin = null;
    target.ivAccessibility = null;
    target.ivForbiddin = null;
    target.rvForbiddin = null;
    target.tvCounter = null;
    target.tvTittle = null;

    // Each listener holds target, so clearing all four keeps the buttons from holding on to the
    // activity.
    btnAccessibilityClickView.setOnClickListener(null);
    btnAccessibilityClickView = null;
    btnForbiddinClickView.setOnClickListener(null);
    btnForbiddinClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    btnPrevClickView.setOnClickListener(null);
    btnPrevClickView = null;
  }
}
