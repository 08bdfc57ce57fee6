/*
 * Connects ReportAttachmentFragment's list and container fields to its layout and sends camera
 * button clicks to onViewClicked. unbind clears them and the listener, and throws if it is called
 * a second time.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ReportAttachmentFragment_ViewBinding implements Unbinder {
  private ReportAttachmentFragment target;

  /**
   * Kept so that unbind can remove the camera button's click listener.
   */
  private View view7f0a00c6;

  @UiThread
  public ReportAttachmentFragment_ViewBinding(final ReportAttachmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rvAttachments, "field 'rvAttachments'", RecyclerView.class);
    target.imagesContainer = Utils.findRequiredView(source, R.id.imgsContent, "field 'imagesContainer'");
    view = Utils.findRequiredView(source, R.id.btnCamera, "method 'onViewClicked'");
    view7f0a00c6 = view;
    // Clicks that come right after another are dropped, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAttachmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttachments = null;
    target.imagesContainer = null;

    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
  }
}
