/*
 * Attaches the status icon, title and date views of a notice row to NoticeAdapter.ViewHolder, and
 * later clears them. Each lookup fails with an exception naming the field if the id is missing or
 * has the wrong view type. unbind nulls the holder reference first, so calling it twice throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ViewHolder target;

  public NoticeAdapter$ViewHolder_ViewBinding(NoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvNoticeTittle = Utils.findRequiredViewAsType(source, R.id.tv_notice_tittle, "field 'tvNoticeTittle'", TextView.class);
    target.tvNoticeDate = Utils.findRequiredViewAsType(source, R.id.tv_notice_date, "field 'tvNoticeDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.ViewHolder target = this.target;
    // This guard is what makes a repeated unbind throw, since the reference has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvNoticeTittle = null;
    target.tvNoticeDate = null;
  }
}
