/*
 * Binds the reports screen's toolbar and content layout, and wires the add button to
 * onViewClicked, which takes no view argument. The button has no field on the activity, so its
 * view is kept here only so that unbind can detach its listener. unbind also nulls the two fields
 * and refuses a second call.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class EmplyeeReportsActivity_ViewBinding implements Unbinder {
  private EmplyeeReportsActivity target;

  private View viewBtnAdd;

  public EmplyeeReportsActivity_ViewBinding(EmplyeeReportsActivity target) {
    // Searches the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public EmplyeeReportsActivity_ViewBinding(final EmplyeeReportsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
    // Debounced, so a rapid double tap starts the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmplyeeReportsActivity target = this.target;
    // Target was set to null by the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.content = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
