/*
 * Connects an UploadAttachmentActivity to its layout. The constructor looks up eleven views by id
 * and stores them in the activity's fields. It sends clicks on six buttons to the activity's one
 * onViewClicked(View) method and fills idPhoto from a string resource. The Utils lookups throw
 * when a view is missing or has the wrong type, so the layout must contain every listed id. unbind
 * undoes all of this once: it clears the fields and detaches the listeners, and a second call
 * throws.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class UploadAttachmentActivity_ViewBinding implements Unbinder {
  private UploadAttachmentActivity target;

  /**
   * Each of these six fields holds a button that was given a click listener, so unbind can remove
   * that listener later; the activity has no field for these buttons.
   */
  private View view7f0a0106;

  private View view7f0a0108;

  private View view7f0a0109;

  private View view7f0a012f;

  private View view7f0a010c;

  private View view7f0a010a;

  @UiThread
  public UploadAttachmentActivity_ViewBinding(UploadAttachmentActivity target) {
    // The window's decor view is the search root, so ids are looked up anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadAttachmentActivity_ViewBinding(final UploadAttachmentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.ivProfileImg = Utils.findRequiredViewAsType(source, R.id.iv_profile_img, "field 'ivProfileImg'", ImageView.class);
    target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'rv0'", RecyclerView.class);
    target.omdaText = Utils.findRequiredViewAsType(source, R.id.tv_omda, "field 'omdaText'", TextView.class);
    target.medicalText = Utils.findRequiredViewAsType(source, R.id.tv_medical, "field 'medicalText'", TextView.class);
    target.fingerPrintText = Utils.findRequiredViewAsType(source, R.id.tv_fingerPrint, "field 'fingerPrintText'", TextView.class);
    target.oldAttachment = Utils.findRequiredViewAsType(source, R.id.old_attachment, "field 'oldAttachment'", LinearLayout.class);
    // All six buttons call the same onViewClicked(View), so the activity must tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onViewClicked'");
    view7f0a0106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera2, "method 'onViewClicked'");
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera3, "method 'onViewClicked'");
    view7f0a0109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view7f0a012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_profile, "method 'onViewClicked'");
    view7f0a010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_id, "method 'onViewClicked'");
    view7f0a010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // idPhoto is a String, not a view, so it is read from the resources of the source view's
    // context instead of being found in the layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.idPhoto = res.getString(R.string.id_number_unrequird);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAttachmentActivity target = this.target;
    // Because this.target is set to null on the first call, this check makes unbind usable only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.rv1 = null;
    target.rv2 = null;
    target.content = null;
    target.ivProfileImg = null;
    target.rv0 = null;
    target.omdaText = null;
    target.medicalText = null;
    target.fingerPrintText = null;
    target.oldAttachment = null;

    // The buttons hold these listeners and each listener refers to target, so removing them drops
    // the last link from the views back to the activity.
    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a0109.setOnClickListener(null);
    view7f0a0109 = null;
    view7f0a012f.setOnClickListener(null);
    view7f0a012f = null;
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
  }
}
