/*
 * Connects InterestingActivity's annotated fields and its click handler to the views of its
 * layout, using ButterKnife's helpers. The constructor finds each view by id and throws if a
 * required view is missing or has the wrong type. It stores each view into the activity's field.
 * For the eight clickable views it installs a debouncing listener that forwards to onViewClicked,
 * and it also loads the required string. unbind reverses all of this by nulling the activity's
 * fields and detaching each listener, and it may run only once.
 */
package com.gardanor.alharamain.ui.content;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class InterestingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private InterestingActivity target;

  /**
   * Each click view reference keeps the view that received a listener, so unbind can still remove
   * the listener after the activity's own field is cleared.
   */
  private View btn1ClickView;

  private View btn2ClickView;

  private View btn3ClickView;

  private View btn4ClickView;

  private View btn5ClickView;

  private View spinnerNationalClickView;

  private View sendClickView;

  /**
   * btn_add_date has no field in the activity, so this reference is the only handle to its
   * listener.
   */
  private View addDateClickView;

  public InterestingActivity_ViewBinding(InterestingActivity target) {
    // Without an explicit root, binds against the window's decor view, so every id is searched for
    // in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public InterestingActivity_ViewBinding(final InterestingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the stated type; the
    // quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // A clickable field's view is looked up once, cast to the field's type and also kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", LinearLayout.class);
    btn1ClickView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before it calls doClick, which
    // forwards the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", LinearLayout.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", LinearLayout.class);
    btn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", LinearLayout.class);
    btn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.etMessageBody = Utils.findRequiredViewAsType(source, R.id.et_message_body, "field 'etMessageBody'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", LinearLayout.class);
    btn5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spinner_national, "field 'spinnerNational' and method 'onViewClicked'");
    target.spinnerNational = Utils.castView(view, R.id.spinner_national, "field 'spinnerNational'", TextView.class);
    spinnerNationalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.btnSend, "field 'send'", Button.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_add_date is looked up only for its click, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_add_date, "method 'onViewClicked'");
    addDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The required string comes from the resources of the source view's context and fills the
    // @BindString field.
    Context context = source.getContext();
    target.required = context.getResources().getString(R.string.required);
  }

  @Override
  public void unbind() {
    InterestingActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the views.
    target.toolbar = null;
    target.iv1 = null;
    target.btn1 = null;
    target.iv2 = null;
    target.btn2 = null;
    target.iv3 = null;
    target.btn3 = null;
    target.iv4 = null;
    target.btn4 = null;
    target.iv5 = null;
    target.etMessageBody = null;
    target.btn5 = null;
    target.etName = null;
    target.spinnerNational = null;
    target.etEmail = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.content = null;
    target.send = null;

    // Listeners are removed from the held views so they no longer call back into the activity.
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    btn3ClickView.setOnClickListener(null);
    btn3ClickView = null;
    btn4ClickView.setOnClickListener(null);
    btn4ClickView = null;
    btn5ClickView.setOnClickListener(null);
    btn5ClickView = null;
    spinnerNationalClickView.setOnClickListener(null);
    spinnerNationalClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    addDateClickView.setOnClickListener(null);
    addDateClickView = null;
  }
}
