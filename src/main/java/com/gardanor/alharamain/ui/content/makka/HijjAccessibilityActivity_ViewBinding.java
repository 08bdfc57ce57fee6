/*
 * Binds the views of the Hajj accessibility screen to the fields of HijjAccessibilityActivity,
 * wires its back button, and undoes all of it in unbind. The constructor looks up every id under
 * the given root and stores each view on the activity. It keeps its own reference only to the back
 * button, so that unbind can detach that listener. unbind may follow construction only once,
 * because the target field also serves as the bound-or-cleared flag.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class HijjAccessibilityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HijjAccessibilityActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own btnBack field is cleared
   * separately.
   */
  private View btnBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public HijjAccessibilityActivity_ViewBinding(HijjAccessibilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HijjAccessibilityActivity_ViewBinding(final HijjAccessibilityActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing from the layout
    // or the view is not of the requested class. A renamed layout id therefore fails here at bind
    // time rather than later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHijjType = Utils.findRequiredViewAsType(source, R.id.tv_hijj_type, "field 'tvHijjType'", TextView.class);
    target.tvHijjDesc = Utils.findRequiredViewAsType(source, R.id.tv_hijj_desc, "field 'tvHijjDesc'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvNeya = Utils.findRequiredViewAsType(source, R.id.tv_neya, "field 'tvNeya'", TextView.class);
    target.tvTwafTittle = Utils.findRequiredViewAsType(source, R.id.tv_twaf_tittle, "field 'tvTwafTittle'", TextView.class);
    target.tvTwafDesc = Utils.findRequiredViewAsType(source, R.id.tv_twaf_desc, "field 'tvTwafDesc'", TextView.class);
    target.tvMakkaTittle = Utils.findRequiredViewAsType(source, R.id.tv_makka_tittle, "field 'tvMakkaTittle'", TextView.class);
    target.tvMonaTittle = Utils.findRequiredViewAsType(source, R.id.tv_mona_tittle, "field 'tvMonaTittle'", TextView.class);
    target.tvMonaDesc = Utils.findRequiredViewAsType(source, R.id.tv_mona_desc, "field 'tvMonaDesc'", TextView.class);
    target.tvSaaiTittle = Utils.findRequiredViewAsType(source, R.id.tv_saai_tittle, "field 'tvSaaiTittle'", TextView.class);
    target.tvSaaiDesc = Utils.findRequiredViewAsType(source, R.id.tv_saai_desc, "field 'tvSaaiDesc'", TextView.class);
    target.tvMakamTittle = Utils.findRequiredViewAsType(source, R.id.tv_makam_tittle, "field 'tvMakamTittle'", TextView.class);
    target.tvMakamDesc = Utils.findRequiredViewAsType(source, R.id.tv_makam_desc, "field 'tvMakamDesc'", TextView.class);
    target.tvHudaTittle = Utils.findRequiredViewAsType(source, R.id.tv_huda_tittle, "field 'tvHudaTittle'", TextView.class);
    target.tvHudaDesc = Utils.findRequiredViewAsType(source, R.id.tv_huda_desc, "field 'tvHudaDesc'", TextView.class);
    target.tvTahlol = Utils.findRequiredViewAsType(source, R.id.tv_tahlol, "field 'tvTahlol'", TextView.class);
    target.tvTahlolDesc = Utils.findRequiredViewAsType(source, R.id.tv_tahlol_desc, "field 'tvTahlolDesc'", TextView.class);
    View view;
    // btn_back feeds both a field and a click handler, so it is fetched once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSaaiDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_saai_desc1, "field 'tvSaaiDesc1'", TextView.class);
  }

  @Override
  public void unbind() {
    HijjAccessibilityActivity target = this.target;
    // A second unbind lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvHijjType = null;
    target.tvHijjDesc = null;
    target.tvTittle = null;
    target.tvNeya = null;
    target.tvTwafTittle = null;
    target.tvTwafDesc = null;
    target.tvMakkaTittle = null;
    target.tvMonaTittle = null;
    target.tvMonaDesc = null;
    target.tvSaaiTittle = null;
    target.tvSaaiDesc = null;
    target.tvMakamTittle = null;
    target.tvMakamDesc = null;
    target.tvHudaTittle = null;
    target.tvHudaDesc = null;
    target.tvTahlol = null;
    target.tvTahlolDesc = null;
    target.btnBack = null;
    target.tvSaaiDesc1 = null;

    // Removing the listener cuts the path from the view back to the activity through the anonymous
    // listener.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
