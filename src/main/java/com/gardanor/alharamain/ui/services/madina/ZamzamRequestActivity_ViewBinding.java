/*
 * Wires a ZamzamRequestActivity to its layout. Each required view is found under the root and
 * stored on the activity. The send button gets a debounced listener that calls onViewClicked, and
 * three error strings are copied from resources. unbind nulls those fields and detaches the
 * listener, and may be called only once.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds the Zamzam form's views, its send click and its strings.
 */
public class ZamzamRequestActivity_ViewBinding implements Unbinder {
  private ZamzamRequestActivity target;

  /**
   * Held only so unbind can detach the send button's listener; the button itself has no field on
   * the activity.
   */
  private View btnSendView;

  public ZamzamRequestActivity_ViewBinding(ZamzamRequestActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ZamzamRequestActivity_ViewBinding(final ZamzamRequestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, with the quoted field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etMosqueName = Utils.findRequiredViewAsType(source, R.id.et_mosque_name, "field 'etMosqueName'", EditText.class);
    target.etMosqueAddress = Utils.findRequiredViewAsType(source, R.id.et_mosque_address, "field 'etMosqueAddress'", EditText.class);
    target.etResponsibleId = Utils.findRequiredViewAsType(source, R.id.et_responsible_id, "field 'etResponsibleId'", EditText.class);
    target.etResponsibleName = Utils.findRequiredViewAsType(source, R.id.et_responsible_name, "field 'etResponsibleName'", EditText.class);
    target.etResponsibleMobile = Utils.findRequiredViewAsType(source, R.id.et_responsible_mobile, "field 'etResponsibleMobile'", EditText.class);
    target.etDelegateId = Utils.findRequiredViewAsType(source, R.id.et_delegate_id, "field 'etDelegateId'", EditText.class);
    target.etDelegateName = Utils.findRequiredViewAsType(source, R.id.et_delegate_name, "field 'etDelegateName'", EditText.class);
    target.etDelegateMobile = Utils.findRequiredViewAsType(source, R.id.et_delegate_mobile, "field 'etDelegateMobile'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });

    // The strings are read once, from the root's context, at bind time.
    Resources res = source.getContext().getResources();
    target.required = res.getString(R.string.required);
    target.invalidMobile = res.getString(R.string.error_invalid_mobile);
    target.invalidId = res.getString(R.string.error_invalid_id);
  }

  @Override
  public void unbind() {
    ZamzamRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.etMosqueName = null;
    target.etMosqueAddress = null;
    target.etResponsibleId = null;
    target.etResponsibleName = null;
    target.etResponsibleMobile = null;
    target.etDelegateId = null;
    target.etDelegateName = null;
    target.etDelegateMobile = null;
    target.content = null;

    // Detaching the listener removes its reference to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
