/*
 * Finds the image view and delete button of an EditGalleryAdapter.ViewHolder in the row view and
 * assigns them to the holder, then nulls both on unbind. If either ID is missing or has the wrong
 * type the constructor fails, and unbinding twice throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class EditGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditGalleryAdapter.ViewHolder target;

  public EditGalleryAdapter$ViewHolder_ViewBinding(EditGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.galleryImg = Utils.findRequiredViewAsType(source, R.id.gallery_img, "field 'galleryImg'", ImageView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.btn_delete_img, "field 'deleteButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EditGalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImg = null;
    target.deleteButton = null;
  }
}
