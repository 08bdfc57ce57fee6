/*
 * Looks up each view of the notice-request screen by id, stores it in the activity's fields, and
 * sends clicks on five views to the activity's one onViewClicked, which tells them apart by the
 * view it receives. The constructor must run after the activity's layout is set, because every
 * lookup is required and throws when an id is absent or holds another view type. Three error
 * strings are read from resources at the same time. unbind undoes both parts: it nulls the fields,
 * detaches the five listeners and drops the target, and a second call throws.
 */
package com.gardanor.alharamain.ui.employment;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds the views of RequestNoticeActivity and routes the date, camera, send and the two check
 * boxes' clicks to its onViewClicked.
 */
public class RequestNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards; unbind uses that null to detect a repeated call.
   */
  private RequestNoticeActivity target;

  /**
   * The five clickable views are kept here, apart from the activity's fields, because btn_add_date
   * and btn_send have no field on the activity, yet unbind must still reach them to remove their
   * listeners.
   */
  private View viewAddDate;

  private View viewCamera;

  private View viewSend;

  private View viewFemale;

  private View viewMale;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched; if this runs
   * before setContentView, the required lookups find nothing and throw.
   */
  public RequestNoticeActivity_ViewBinding(RequestNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestNoticeActivity_ViewBinding(final RequestNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // Fetched as a plain View first so that one reference can be cast into the field and also
    // receive the listener; the cast throws if the layout puts another type under cb_male.
    view = Utils.findRequiredView(source, R.id.cb_male, "field 'cbMale' and method 'onViewClicked'");
    target.cbMale = Utils.castView(view, R.id.cb_male, "field 'cbMale'", AppCompatCheckBox.class);
    viewMale = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once; the clicked view is passed on so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_female, "field 'cbFemale' and method 'onViewClicked'");
    target.cbFemale = Utils.castView(view, R.id.cb_female, "field 'cbFemale'", AppCompatCheckBox.class);
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etMessageTittle = Utils.findRequiredViewAsType(source, R.id.et_message_tittle, "field 'etMessageTittle'", EditText.class);
    target.etMessageBody = Utils.findRequiredViewAsType(source, R.id.et_message_body, "field 'etMessageBody'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etMobile2 = Utils.findRequiredViewAsType(source, R.id.et_mobile2, "field 'etMobile2'", EditText.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
    target.spinnerLocations = Utils.findRequiredViewAsType(source, R.id.spinner_locations, "field 'spinnerLocations'", Spinner.class);
    // cameraButton is declared as a plain View on the activity, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'cameraButton' and method 'onViewClicked'");
    target.cameraButton = view;
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_date, "method 'onViewClicked'");
    viewAddDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Resolved once from the source view's context, so the strings follow the configuration that
    // is current at bind time.
    Resources res = source.getContext().getResources();
    target.required = res.getString(R.string.required);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.errorLocation = res.getString(R.string.error_location);
  }

  @Override
  public void unbind() {
    RequestNoticeActivity target = this.target;
    // Because this.target is cleared right after this check, any later call fails here instead of
    // touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.content = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.tvDate = null;
    target.etMessageTittle = null;
    target.etMessageBody = null;
    target.etMobile = null;
    target.etMobile2 = null;
    target.spinnerType = null;
    target.spinnerLocations = null;
    target.cameraButton = null;
    target.rv = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewAddDate.setOnClickListener(null);
    viewAddDate = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
