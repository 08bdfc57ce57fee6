/*
 * Connects ProphetVisitingAdabActivity to its layout. The constructor looks up each view under
 * source, casts it to its field type and stores it on the activity. It also puts click listeners
 * on the three tab buttons and on the back button. Each clicked view is kept in a private field so
 * that unbind can take its listener off later. unbind clears every field it set and can run only
 * once, because a second call finds target already null and throws IllegalStateException.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ProphetVisitingAdabActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ProphetVisitingAdabActivity target;

  /**
   * Views that carry a click listener. Each is assigned once in the constructor and is held only
   * so that unbind can remove its listener.
   */
  private View view2131362037;

  private View view2131362039;

  private View view2131362052;

  private View view2131362078;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ProphetVisitingAdabActivity_ViewBinding(ProphetVisitingAdabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the quoted field or method if the id is missing under
   * source or the view has another type, so the layout must contain every id used below.
   */
  public ProphetVisitingAdabActivity_ViewBinding(final ProphetVisitingAdabActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAdab = Utils.findRequiredViewAsType(source, R.id.iv_adab, "field 'ivAdab'", ImageView.class);
    // The view for btn_adab is fetched once and serves both the btnAdab field and the click
    // listener; the other two tab buttons follow the same three steps.
    view = Utils.findRequiredView(source, R.id.btn_adab, "field 'btnAdab' and method 'onViewClicked'");
    target.btnAdab = Utils.castView(view, R.id.btn_adab, "field 'btnAdab'", Button.class);
    view2131362039 = view;
    // DebouncingOnClickListener drops taps that arrive before the first one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivForbiddin = Utils.findRequiredViewAsType(source, R.id.iv_forbiddin, "field 'ivForbiddin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_forbiddin, "field 'btnForbiddin' and method 'onViewClicked'");
    target.btnForbiddin = Utils.castView(view, R.id.btn_forbiddin, "field 'btnForbiddin'", Button.class);
    view2131362078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAccessibility = Utils.findRequiredViewAsType(source, R.id.iv_accessibility, "field 'ivAccessibility'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_accessibility, "field 'btnAccessibility' and method 'onViewClicked'");
    target.btnAccessibility = Utils.castView(view, R.id.btn_accessibility, "field 'btnAccessibility'", Button.class);
    view2131362037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAdab = Utils.findRequiredViewAsType(source, R.id.rv_adab, "field 'rvAdab'", RecyclerView.class);
    target.forbiddinView = Utils.findRequiredView(source, R.id.view_forbiddin, "field 'forbiddinView'");
    target.accessibilityView = Utils.findRequiredView(source, R.id.view_accessibility, "field 'accessibilityView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // btn_back is bound only for its click and has no field on the activity. Its listener calls
    // the no-argument onViewClicked rather than the one taking the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131362052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProphetVisitingAdabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAdab = null;
    target.btnAdab = null;
    target.ivForbiddin = null;
    target.btnForbiddin = null;
    target.ivAccessibility = null;
    target.btnAccessibility = null;
    target.rvAdab = null;
    target.forbiddinView = null;
    target.accessibilityView = null;
    target.scrollView = null;
    target.tvTittle = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // target; the stored view is then dropped.
    view2131362039.setOnClickListener(null);
    view2131362039 = null;
    view2131362078.setOnClickListener(null);
    view2131362078 = null;
    view2131362037.setOnClickListener(null);
    view2131362037 = null;
    view2131362052.setOnClickListener(null);
    view2131362052 = null;
  }
}
