/*
 * Binds WheelchairDriverActivity's toolbar, its two permit cards, its content and its login
 * button. Both cards send clicks to onViewClicked(View), and the login button sends them to the
 * no-argument onViewClicked(). Each clickable view is also kept in a private field so unbind can
 * detach its listener. unbind works once and throws on a second call.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class WheelchairDriverActivity_ViewBinding implements Unbinder {
  private WheelchairDriverActivity target;

  private View view7f0a00fc;

  private View view7f0a013c;

  private View view7f0a012f;

  @UiThread
  public WheelchairDriverActivity_ViewBinding(WheelchairDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelchairDriverActivity_ViewBinding(final WheelchairDriverActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click target is found once as a plain View; castView then
    // checks its type before the view is stored in the activity.
    view = Utils.findRequiredView(source, R.id.btn_add_permit, "field 'btnAddPermit' and method 'onViewClicked'");
    target.btnAddPermit = Utils.castView(view, R.id.btn_add_permit, "field 'btnAddPermit'", CardView.class);
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renew_permit, "field 'btnRenewPermit' and method 'onViewClicked'");
    target.btnRenewPermit = Utils.castView(view, R.id.btn_renew_permit, "field 'btnRenewPermit'", CardView.class);
    view7f0a013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", LinearLayout.class);
    view7f0a012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, so the id switch in the activity never receives
        // btn_login.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelchairDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnAddPermit = null;
    target.btnRenewPermit = null;
    target.content = null;
    target.btnLogin = null;

    // The three kept views are the only ones with listeners, so detaching them here releases every
    // reference the bound views hold to the activity.
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a013c.setOnClickListener(null);
    view7f0a013c = null;
    view7f0a012f.setOnClickListener(null);
    view7f0a012f = null;
  }
}
