/*
 * Connects AboutNabwyActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up the toolbar and both panels, then gives each of the three buttons a
 * listener that forwards to onViewClicked; unbind undoes both. It keeps its own references to the
 * buttons because the activity has no fields for them.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class AboutNabwyActivity_ViewBinding implements Unbinder {
  private AboutNabwyActivity target;

  /**
   * Held only so unbind can remove this button's listener.
   */
  private View btnEmaraView;

  private View btnMakkaEmaraView;

  private View btnMarsadView;

  public AboutNabwyActivity_ViewBinding(AboutNabwyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutNabwyActivity_ViewBinding(final AboutNabwyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewMasjed = Utils.findRequiredViewAsType(source, R.id.viewMasjed, "field 'viewMasjed'", LinearLayout.class);
    target.viewMakka = Utils.findRequiredViewAsType(source, R.id.viewMakka, "field 'viewMakka'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEmara, "method 'onViewClicked'");
    btnEmaraView = view;
    // DebouncingOnClickListener drops any further click that arrives before its posted re-enable
    // runs on the main thread, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMakkaEmara, "method 'onViewClicked'");
    btnMakkaEmaraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMarsad, "method 'onViewClicked'");
    btnMarsadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutNabwyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of touching the fields
    // twice.
    this.target = null;

    target.toolbar = null;
    target.viewMasjed = null;
    target.viewMakka = null;

    // Removing the listeners drops the reference to the activity that the anonymous classes hold.
    btnEmaraView.setOnClickListener(null);
    btnEmaraView = null;
    btnMakkaEmaraView.setOnClickListener(null);
    btnMakkaEmaraView = null;
    btnMarsadView.setOnClickListener(null);
    btnMarsadView = null;
  }
}
