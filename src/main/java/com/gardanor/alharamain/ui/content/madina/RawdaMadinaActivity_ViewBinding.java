/*
 * Connects RawdaMadinaActivity to its layout. It binds the same tab buttons, icons, panels, scroll
 * view and title as the visiting-etiquette screen, plus four text views and the back button as a
 * field. It also reads two colours from resources into int fields. Clicked views are kept in
 * private fields so that unbind can remove their listeners. unbind clears every bound view field
 * exactly once and throws IllegalStateException on a second call.
 */
package com.gardanor.alharamain.ui.content.madina;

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

public class RawdaMadinaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RawdaMadinaActivity target;

  /**
   * Views with click listeners, stored only so unbind can take the listeners off.
   */
  private View view2131362037;

  private View view2131362039;

  private View view2131362052;

  private View view2131362078;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public RawdaMadinaActivity_ViewBinding(RawdaMadinaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup fails with an error naming the quoted field if its id is missing under source or has
   * another view type, so every id below must exist in the layout.
   */
  public RawdaMadinaActivity_ViewBinding(final RawdaMadinaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAdab = Utils.findRequiredViewAsType(source, R.id.iv_adab, "field 'ivAdab'", ImageView.class);
    // Each tab button is fetched once and used for both its field and its listener. Its
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.btn_adab, "field 'btnAdab' and method 'onViewClicked'");
    target.btnAdab = Utils.castView(view, R.id.btn_adab, "field 'btnAdab'", Button.class);
    view2131362039 = view;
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
    // These text views are only stored here; the activity sets text on tvRwdaAcc and not on the
    // other three.
    target.tvRwda1 = Utils.findRequiredViewAsType(source, R.id.tv_rwda1, "field 'tvRwda1'", TextView.class);
    target.tvRwda2 = Utils.findRequiredViewAsType(source, R.id.tv_rwda2, "field 'tvRwda2'", TextView.class);
    target.tvRwda3 = Utils.findRequiredViewAsType(source, R.id.tv_rwda3, "field 'tvRwda3'", TextView.class);
    target.tvRwdaAcc = Utils.findRequiredViewAsType(source, R.id.rwda_acc, "field 'tvRwdaAcc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // Unlike the visiting-etiquette binding, btn_back is also kept as the btnBack field, typed as
    // ImageButton, so the view must be one.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view2131362052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button calls the no-argument onViewClicked, while the tab buttons pass the
        // clicked view to the other overload.
        target.onViewClicked();
      }
    });
    // The colours are resolved once, from the context of source, and stored as plain ints. unbind
    // leaves them in place because they hold no view.
    target.colorGrey = ContextCompat.getColor(source.getContext(), R.color.services_bg_color);
    target.colorWhite = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  public void unbind() {
    RawdaMadinaActivity target = this.target;
    // target is null only after an earlier unbind.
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
    target.tvRwda1 = null;
    target.tvRwda2 = null;
    target.tvRwda3 = null;
    target.tvRwdaAcc = null;
    target.scrollView = null;
    target.tvTittle = null;
    target.btnBack = null;

    // Removing the listeners breaks the link from each view to its listener, which holds target;
    // each stored view is then dropped.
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
