/*
 * Binds the top-level ViewHolder's attachmentName and download fields to views inside one item
 * view. unbind clears both fields and throws IllegalStateException if it is called again. No
 * listeners are set.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // The btn_download view in the layout must be an ImageView or a subclass of it, otherwise the
    // typed lookup throws.
    target.attachmentName = Utils.findRequiredViewAsType(source, R.id.tv_attach_name, "field 'attachmentName'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'download'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachmentName = null;
    target.download = null;
  }
}
