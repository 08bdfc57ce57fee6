/*
 * Hooks the close and start buttons of a MakkaRotateActivity to its onViewClicked handler and
 * removes those listeners on unbind. The activity has no bound fields, so only the two view
 * references are kept, for use in unbind.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class MakkaRotateActivity_ViewBinding implements Unbinder {
  private MakkaRotateActivity target;

  private View btnCloseView;

  private View btnStartView;

  public MakkaRotateActivity_ViewBinding(MakkaRotateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakkaRotateActivity_ViewBinding(final MakkaRotateActivity target, View source) {
    this.target = target;

    View view;
    // The message names only the method, since no field receives this view; a missing view throws
    // with it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw on the line above.
    target = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
