/*
 * Fills LoginActivity's annotated fields from a root view and its resources, and routes clicks on
 * six buttons to onViewClicked. The one-argument constructor uses the activity window's decor view
 * as that root. Each clickable view is kept in its own field so unbind can remove its listener.
 * unbind also nulls the activity's view fields and can succeed only once.
 */
package com.gardanor.alharamain.ui.auth;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings have already been cleared.
   */
  private LoginActivity target;

  /**
   * Each of the six view fields keeps one clickable view so its listener can be detached in
   * unbind.
   */
  private View view2131362076;

  private View view2131362095;

  private View view2131362080;

  private View view2131362079;

  private View view2131362070;

  private View view2131362140;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws when an id is missing or has the wrong type, and the quoted text names the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", EditText.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.tvEmailPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_email_placeholder, "field 'tvEmailPlaceholder'", TextView.class);
    // Each clickable view is found, cast into its field, stored for unbind, and given a debouncing
    // listener that suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", TextView.class);
    view2131362140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerView = Utils.findRequiredViewAsType(source, R.id.register_view, "field 'registerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_facebook_register, "field 'btnFacebookRegister' and method 'onViewClicked'");
    target.btnFacebookRegister = Utils.castView(view, R.id.btn_facebook_register, "field 'btnFacebookRegister'", RelativeLayout.class);
    view2131362076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_google_register, "field 'btnGoogleRegister' and method 'onViewClicked'");
    target.btnGoogleRegister = Utils.castView(view, R.id.btn_google_register, "field 'btnGoogleRegister'", RelativeLayout.class);
    view2131362080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button has no field, so it is stored only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    view2131362079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131362095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email_register, "method 'onViewClicked'");
    view2131362070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Strings come from the source view's context resources and fill the activity's string fields.
    Resources res = source.getContext().getResources();
    target.required = res.getString(R.string.required);
    target.invalidEmail = res.getString(R.string.error_invalid_email);
    target.invalidPassword = res.getString(R.string.error_invalid_password);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws when called a second time, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the string fields keep their values.
    target.toolbar = null;
    target.etEmail = null;
    target.etPassword = null;
    target.content = null;
    target.tvEmailPlaceholder = null;
    target.btnSkip = null;
    target.registerView = null;
    target.btnFacebookRegister = null;
    target.btnGoogleRegister = null;

    // Detaching the listeners drops the views' references back to the activity.
    view2131362140.setOnClickListener(null);
    view2131362140 = null;
    view2131362076.setOnClickListener(null);
    view2131362076 = null;
    view2131362080.setOnClickListener(null);
    view2131362080 = null;
    view2131362079.setOnClickListener(null);
    view2131362079 = null;
    view2131362095.setOnClickListener(null);
    view2131362095 = null;
    view2131362070.setOnClickListener(null);
    view2131362070 = null;
  }
}
