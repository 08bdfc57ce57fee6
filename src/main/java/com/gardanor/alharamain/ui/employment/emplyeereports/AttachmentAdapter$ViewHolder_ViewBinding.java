/*
 * Binds the one image view of an attachment row and clears it on unbind; a row without
 * iv_attachment, or with another view type under that id, throws when the holder is built.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class AttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentAdapter.ViewHolder target;

  public AttachmentAdapter$ViewHolder_ViewBinding(AttachmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivAttachment'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttachmentAdapter.ViewHolder target = this.target;
    // Rejects a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAttachment = null;
  }
}
