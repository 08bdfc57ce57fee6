/*
 * Binds an UploadFilesAdapter.ViewHolder's thumbnail and delete button to views inside one item
 * view; unbind clears both fields once and throws IllegalStateException if called again. No
 * listeners are set here, because the adapter attaches the delete click itself.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class UploadFilesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadFilesAdapter.ViewHolder target;

  @UiThread
  public UploadFilesAdapter$ViewHolder_ViewBinding(UploadFilesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookup starts at source, the row's root view, so only views inside this row are matched.
    target.galleryImg = Utils.findRequiredViewAsType(source, R.id.gallery_img, "field 'galleryImg'", ImageView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.btn_delete_img, "field 'deleteButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFilesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImg = null;
    target.deleteButton = null;
  }
}
