/*
 * Connects ContactPresendentActivity to its layout and resources. The constructor finds each
 * required view by id, casts it into the activity's field, and attaches a debounced click listener
 * that calls onViewClicked on the send button. It then loads the string arrays and strings. unbind
 * reverses the view part by nulling the view fields and detaching the listener, and it may run
 * only once.
 */
package com.gardanor.alharamain.ui.services;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ContactPresendentActivity_ViewBinding implements Unbinder {
  private ContactPresendentActivity target;

  /**
   * Send button kept so unbind can remove its click listener.
   */
  private View view7f0a0145;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public ContactPresendentActivity_ViewBinding(ContactPresendentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactPresendentActivity_ViewBinding(final ContactPresendentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is not found or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", EditText.class);
    target.etMessageTittle = Utils.findRequiredViewAsType(source, R.id.et_message_tittle, "field 'etMessageTittle'", EditText.class);
    target.etMessageBody = Utils.findRequiredViewAsType(source, R.id.et_message_body, "field 'etMessageBody'", EditText.class);
    target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", EditText.class);
    target.spinnerNational = Utils.findRequiredViewAsType(source, R.id.spinner_national, "field 'spinnerNational'", TextView.class);
    target.spinnerMsgType = Utils.findRequiredViewAsType(source, R.id.spinner_msg_type, "field 'spinnerMsgType'", Spinner.class);
    target.spinnerMsgTo = Utils.findRequiredViewAsType(source, R.id.spinner_msg_to, "field 'spinnerMsgTo'", Spinner.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view7f0a0145 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Resources come from the root view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.msgTypes = res.getStringArray(R.array.msg_type);
    target.msgSide = res.getStringArray(R.array.msg_side);
    target.required = res.getString(R.string.required);
    target.invalidEmail = res.getString(R.string.error_invalid_email);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.invalidId = res.getString(R.string.error_invalid_id);
    target.invalidLimit50 = res.getString(R.string.error_invalid_limit_50);
    target.invalidLimit500 = res.getString(R.string.error_invalid_limit_500);
  }

  @Override
  public void unbind() {
    ContactPresendentActivity target = this.target;
    // Clearing target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are released; the loaded strings and arrays stay set.
    target.toolbar = null;
    target.etName = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etMessageTittle = null;
    target.etMessageBody = null;
    target.etWork = null;
    target.spinnerNational = null;
    target.spinnerMsgType = null;
    target.spinnerMsgTo = null;
    target.content = null;
    target.btnSend = null;

    // The anonymous listener holds the target, so detaching it drops the button's reference back
    // to the activity.
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
  }
}
