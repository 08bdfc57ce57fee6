/*
 * Binds EmploymentServiceActivity to its layout. The content and toolbar views are looked up into
 * the activity's fields, and both service buttons get debounced click listeners that call
 * onViewClicked. The primary color is resolved once into an int. unbind clears the two view fields
 * and both listeners, and it may run only once.
 */
package com.gardanor.alharamain.ui.employment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import bugbattle.io.bugbattle.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmploymentServiceActivity_ViewBinding implements Unbinder {
  private EmploymentServiceActivity target;

  /**
   * Button views are kept only so unbind can clear their listeners.
   */
  private View btnServiceLoginView;

  private View btnServiceInfoView;

  public EmploymentServiceActivity_ViewBinding(EmploymentServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmploymentServiceActivity_ViewBinding(final EmploymentServiceActivity target, View source) {
    this.target = target;

    View view;
    // Because the bugbattle R is imported, the unqualified R.id.content comes from that package,
    // while every other id is qualified with the app's R.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.gardanor.alharamain.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_service_login, "method 'onViewClicked'");
    btnServiceLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.gardanor.alharamain.R.id.btn_service_info, "method 'onViewClicked'");
    btnServiceInfoView = view;
    // Both buttons call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    Context context = source.getContext();
    // The color is stored as a resolved ARGB int, which is what openWebPage hands to the custom
    // tab toolbar.
    target.colorPrimary = ContextCompat.getColor(context, com.gardanor.alharamain.R.color.primary);
  }

  @Override
  public void unbind() {
    EmploymentServiceActivity target = this.target;
    // Throws on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.toolbar = null;

    // Detaching the listeners releases the anonymous classes that captured target.
    btnServiceLoginView.setOnClickListener(null);
    btnServiceLoginView = null;
    btnServiceInfoView.setOnClickListener(null);
    btnServiceInfoView = null;
  }
}
