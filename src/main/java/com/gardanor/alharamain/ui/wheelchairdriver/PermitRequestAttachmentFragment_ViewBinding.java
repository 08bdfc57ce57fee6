/*
 * Binds the attachment step's two previews and its two message strings. Both pick buttons go to
 * onViewClicked, which tells them apart by view ID. The button views are kept so unbind can detach
 * their listeners.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds the attachment step's previews and messages and routes both pick buttons to
 * onViewClicked.
 */
public class PermitRequestAttachmentFragment_ViewBinding implements Unbinder {
  private PermitRequestAttachmentFragment target;

  private View btnCameraIdView;

  private View btnCameraProfileView;

  public PermitRequestAttachmentFragment_ViewBinding(final PermitRequestAttachmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivIdImg = Utils.findRequiredViewAsType(source, R.id.iv_id_img, "field 'ivIdImg'", ImageView.class);
    target.ivProfileImg = Utils.findRequiredViewAsType(source, R.id.iv_profile_img, "field 'ivProfileImg'", ImageView.class);
    // The lookup throws if the button is missing, with a message naming the method it was meant to
    // call.
    view = Utils.findRequiredView(source, R.id.btn_camera_id, "method 'onViewClicked'");
    btnCameraIdView = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after the previous one, so a double tap opens only one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_profile, "method 'onViewClicked'");
    btnCameraProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The strings are read from the source view's context, so they follow that context's locale.
    Resources res = source.getContext().getResources();
    target.idRequired = res.getString(R.string.error_id_photo_required);
    target.photoRequired = res.getString(R.string.error_photo_required);
  }

  @Override
  public void unbind() {
    PermitRequestAttachmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdImg = null;
    target.ivProfileImg = null;

    // Removing the listeners drops their reference to the fragment, and nulling the fields lets
    // the button views be collected.
    btnCameraIdView.setOnClickListener(null);
    btnCameraIdView = null;
    btnCameraProfileView.setOnClickListener(null);
    btnCameraProfileView = null;
  }
}
