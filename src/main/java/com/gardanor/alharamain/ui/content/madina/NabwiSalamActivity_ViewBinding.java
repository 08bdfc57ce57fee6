/*
 * Connects NabwiSalamActivity's annotated fields to views found by id under a root view. It throws
 * if a required view is missing or has the wrong type. The four buttons get debounced click
 * listeners that forward to the activity's two onViewClicked overloads, and frameBg is read from
 * the root's context. unbind clears the fields and detaches the listeners, and it can succeed only
 * once.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class NabwiSalamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private NabwiSalamActivity target;

  /**
   * Each button view is kept so unbind can detach its listener after the target's fields have been
   * cleared.
   */
  private View view7f0a00f7;

  private View view7f0a011e;

  private View view7f0a00f5;

  private View view7f0a0104;

  public NabwiSalamActivity_ViewBinding(NabwiSalamActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NabwiSalamActivity_ViewBinding(final NabwiSalamActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message when the view is absent or not a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAdab = Utils.findRequiredViewAsType(source, R.id.iv_adab, "field 'ivAdab'", ImageView.class);
    // Found first and cast separately because the same view is needed both for the field and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_adab, "field 'btnAdab' and method 'onViewClicked'");
    target.btnAdab = Utils.castView(view, R.id.btn_adab, "field 'btnAdab'", Button.class);
    view7f0a00f7 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. The clicked view is
    // forwarded so onViewClicked(View) can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivForbiddin = Utils.findRequiredViewAsType(source, R.id.iv_forbiddin, "field 'ivForbiddin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_forbiddin, "field 'btnForbiddin' and method 'onViewClicked'");
    target.btnForbiddin = Utils.castView(view, R.id.btn_forbiddin, "field 'btnForbiddin'", Button.class);
    view7f0a011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAccessibility = Utils.findRequiredViewAsType(source, R.id.iv_accessibility, "field 'ivAccessibility'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_accessibility, "field 'btnAccessibility' and method 'onViewClicked'");
    target.btnAccessibility = Utils.castView(view, R.id.btn_accessibility, "field 'btnAccessibility'", Button.class);
    view7f0a00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAdab = Utils.findRequiredViewAsType(source, R.id.rv_adab, "field 'rvAdab'", RecyclerView.class);
    target.rvForbiddin = Utils.findRequiredViewAsType(source, R.id.rv_forbiddin, "field 'rvForbiddin'", RecyclerView.class);
    // Plain View, so no cast is needed.
    target.accessibilityView = Utils.findRequiredView(source, R.id.view_accessibility, "field 'accessibilityView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The back button calls the no-argument overload, not the tab switcher.
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    // Resolves the colour once, at bind time, from the root view's context.
    target.frameBg = ContextCompat.getColor(context, R.color.bg_frame);
  }

  @Override
  public void unbind() {
    NabwiSalamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.toolbar = null;
    target.ivAdab = null;
    target.btnAdab = null;
    target.ivForbiddin = null;
    target.btnForbiddin = null;
    target.ivAccessibility = null;
    target.btnAccessibility = null;
    target.rvAdab = null;
    target.rvForbiddin = null;
    target.accessibilityView = null;
    target.scrollView = null;
    target.tvTittle = null;
    target.btnBack = null;

    // Detaching each listener drops the reference the button holds back to the target through the
    // anonymous class.
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a011e.setOnClickListener(null);
    view7f0a011e = null;
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
  }
}
