/*
 * Looks up the two mosque choice layouts and stores them in SelectMasjedActivity's fields. Each
 * gets a debounced listener that forwards the clicked view to onViewClicked, which tells the
 * choices apart by id. unbind() clears the fields and listeners and fails if called a second time.
 */
package com.gardanor.alharamain.ui.intro;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class SelectMasjedActivity_ViewBinding implements Unbinder {
  private SelectMasjedActivity target;

  private View btnKabaaView;

  private View btnMasjedView;

  public SelectMasjedActivity_ViewBinding(SelectMasjedActivity target) {
    // Uses the window's decor view as the root, so setContentView has to run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMasjedActivity_ViewBinding(final SelectMasjedActivity target, View source) {
    this.target = target;

    View view;
    // Each layout is cast to LinearLayout; a different widget type under that id makes binding
    // throw.
    view = Utils.findRequiredView(source, R.id.btn_kabaa, "field 'btnKabaa' and method 'onViewClicked'");
    target.btnKabaa = Utils.castView(view, R.id.btn_kabaa, "field 'btnKabaa'", LinearLayout.class);
    btnKabaaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_masjed, "field 'btnMasjed' and method 'onViewClicked'");
    target.btnMasjed = Utils.castView(view, R.id.btn_masjed, "field 'btnMasjed'", LinearLayout.class);
    btnMasjedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMasjedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKabaa = null;
    target.btnMasjed = null;

    btnKabaaView.setOnClickListener(null);
    btnKabaaView = null;
    btnMasjedView.setOnClickListener(null);
    btnMasjedView = null;
  }
}
