/*
 * Binds HomeActivity's annotated fields and its click handler: the constructor looks up each
 * required view by id, casts it, stores it on the activity, attaches a debouncing listener that
 * forwards to onViewClicked on the four clickable views, and resolves the two colour resources.
 * unbind reverses this by nulling the activity's fields and removing the listeners, and it may
 * succeed only once.
 */
package com.gardanor.alharamain.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gardanor.alharamain.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where a null value also marks the bindings as already cleared.
   */
  private HomeActivity target;

  /**
   * The four clickable views are kept here so unbind can clear their listeners after the
   * activity's fields are nulled.
   */
  private View btnLoginView;

  private View btnChangeMasjedView;

  private View btnMenuView;

  private View btnCallView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Looks views up from the window's decor view, so ids anywhere in the window, including the
    // toolbar, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    // Lookup and cast are separate here because the raw view is also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", LinearLayout.class);
    btnLoginView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, then calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.ivMasjedImg = Utils.findRequiredViewAsType(source, R.id.ivMasjedImg, "field 'ivMasjedImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnChangeMasjed, "field 'btnChangeMasjed' and method 'onViewClicked'");
    target.btnChangeMasjed = Utils.castView(view, R.id.btnChangeMasjed, "field 'btnChangeMasjed'", LinearLayout.class);
    btnChangeMasjedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onViewClicked'");
    target.btnMenu = view;
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = view;
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The colours are resolved through ContextCompat from the source view's context and stored on
    // the activity.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.primary);
    target.makkahPrimaryColor = ContextCompat.getColor(context, R.color.makkahPrimaryColor);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLogin = null;
    target.ivLogin = null;
    target.btnLogin = null;
    target.viewpager = null;
    target.tvTittle = null;
    target.bottomNavigation = null;
    target.ivMasjedImg = null;
    target.btnChangeMasjed = null;
    target.btnMenu = null;
    target.btnCall = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captures.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnChangeMasjedView.setOnClickListener(null);
    btnChangeMasjedView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
