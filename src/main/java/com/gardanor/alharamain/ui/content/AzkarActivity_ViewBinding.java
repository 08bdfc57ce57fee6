/*
 * Binds AzkarActivity's annotated fields and click handler. The constructor looks up six views by
 * id, attaches a debounced listener to each of four buttons that forwards to onViewClicked, and
 * resolves three title strings from the source view's resources. The button views are kept in
 * private fields only so that unbind can detach their listeners. unbind also nulls the activity's
 * view fields and may run once per binding.
 */
package com.gardanor.alharamain.ui.content;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AzkarActivity_ViewBinding implements Unbinder {
  private AzkarActivity target;

  private View btnSunnaView;

  private View btnQuraanView;

  private View btnSabahView;

  private View btnCounterView;

  public AzkarActivity_ViewBinding(AzkarActivity target) {
    // The one-argument form searches the whole window, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AzkarActivity_ViewBinding(final AzkarActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing from the layout or the view has another type. A layout change therefore fails at
    // bind time rather than as a later NullPointerException.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sunna, "method 'onViewClicked'");
    btnSunnaView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one, so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quraan, "method 'onViewClicked'");
    btnQuraanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sabah, "method 'onViewClicked'");
    btnSabahView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCounter, "method 'onViewClicked'");
    btnCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read once at bind time from the context's resources, so they follow the
    // configuration that is current when the activity binds.
    target.azkarSunna = res.getString(R.string.text_sunna_azkar);
    target.azkarQuraan = res.getString(R.string.text_quraan_azkar);
    target.azkarSabah = res.getString(R.string.text_sabah_azkar);
  }

  @Override
  public void unbind() {
    AzkarActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.content = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;

    // Removing the listeners drops the anonymous instances that capture target, so the views no
    // longer reference the activity.
    btnSunnaView.setOnClickListener(null);
    btnSunnaView = null;
    btnQuraanView.setOnClickListener(null);
    btnQuraanView = null;
    btnSabahView.setOnClickListener(null);
    btnSabahView = null;
    btnCounterView.setOnClickListener(null);
    btnCounterView = null;
  }
}
