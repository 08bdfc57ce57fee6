/*
 * Connects a ReportAttachmentsAdapter.ViewHolder to the four views of its item layout, and later
 * releases them. The constructor looks up each view in the given item view and assigns it to the
 * matching holder field. It fails if a view is missing or has another type. unbind clears the same
 * fields and can run only once.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ReportAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAttachmentsAdapter.ViewHolder target;

  public ReportAttachmentsAdapter$ViewHolder_ViewBinding(ReportAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivReportAttachment = Utils.findRequiredViewAsType(source, R.id.ivReportAttachment, "field 'ivReportAttachment'", ImageView.class);
    target.imageName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'imageName'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", ImageButton.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ReportAttachmentsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReportAttachment = null;
    target.imageName = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}
