/*
 * Binds the activity's views, click handlers and resources. Each view is found by id under the
 * given root and cast to the field's type, and ButterKnife throws if a required view is missing;
 * then the strings and the colour are read from resources. The three buttons get debouncing
 * listeners that all forward to onViewClicked, which tells them apart by id. unbind clears the
 * fields and listeners once; a second call throws.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class VisitorComplainActivity_ViewBinding implements Unbinder {
  private VisitorComplainActivity target;

  private View btnLocationView;
  private View cameraButtonView;
  private View sendButtonView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, as onCreate
   * does through ButterKnife.bind.
   */
  public VisitorComplainActivity_ViewBinding(VisitorComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorComplainActivity_ViewBinding(VisitorComplainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.spinnerNational = Utils.findRequiredViewAsType(source, R.id.spinner_national, "field 'spinnerNational'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etMessageTittle = Utils.findRequiredViewAsType(source, R.id.et_message_tittle, "field 'etMessageTittle'", EditText.class);
    target.etMessageBody = Utils.findRequiredViewAsType(source, R.id.et_message_body, "field 'etMessageBody'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Found once as a plain View so the same instance serves as the field and the click target. It
    // is kept in btnLocationView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", RelativeLayout.class);
    btnLocationView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'cameraButton' and method 'onViewClicked'");
    target.cameraButton = view;
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    // The send button has no field in the activity; only its view is kept, so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Resources come from the root view's context. ContextCompat resolves the colour on every API
    // level.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorPrimaryText = ContextCompat.getColor(context, R.color.primary_text);
    target.required = res.getString(R.string.required);
    target.invalidEmail = res.getString(R.string.error_invalid_email);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.invalidId = res.getString(R.string.error_invalid_id);
    target.errorLocation = res.getString(R.string.error_location);
  }

  @Override
  public void unbind() {
    VisitorComplainActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.spinnerNational = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etId = null;
    target.etMessageTittle = null;
    target.etMessageBody = null;
    target.tvLocation = null;
    target.btnLocation = null;
    target.rv = null;
    target.cameraButton = null;
    target.content = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
