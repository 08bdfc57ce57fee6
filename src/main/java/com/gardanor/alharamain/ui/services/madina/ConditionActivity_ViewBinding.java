/*
 * Finds the terms screen's toolbar, title and body text views, next button, agree checkbox and
 * content layout, and assigns all six to the activity. A debouncing listener on the next button
 * calls the activity's no-argument onViewClicked. The one-argument constructor searches the
 * window's decor view, and unbind clears the fields and the listener exactly once.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ConditionActivity_ViewBinding implements Unbinder {
  private ConditionActivity target;

  /**
   * Kept so unbind can detach the next button's listener after the activity field is cleared.
   */
  private View btnNextView;

  public ConditionActivity_ViewBinding(ConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConditionActivity_ViewBinding(final ConditionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    // One lookup serves both the btnNext field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, since next is the only bound button.
        target.onViewClicked();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'checkBox'", CheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.toolbar = null;
    target.tvTittle = null;
    target.tvBody = null;
    target.btnNext = null;
    target.checkBox = null;
    target.content = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
