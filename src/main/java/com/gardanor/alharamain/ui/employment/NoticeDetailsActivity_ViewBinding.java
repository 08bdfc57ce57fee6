/*
 * Wires NoticeDetailsActivity's views to its fields by looking each one up by id under a source
 * view, and routes taps on the close and reply buttons to the activity's onViewClicked. The
 * constructor does all lookups at once, so every listed id must exist in the layout. unbind later
 * nulls the fields and detaches both listeners, and it can run only once per binding.
 */
package com.gardanor.alharamain.ui.employment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private NoticeDetailsActivity target;

  /**
   * The raw view behind btnClose, kept so unbind can remove its listener after the activity's
   * field has already been nulled.
   */
  private View btnCloseView;

  private View btnReplyView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this runs.
   */
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, if the id is missing or the view has
    // another type, so no field is left null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoticeNumber = Utils.findRequiredViewAsType(source, R.id.tv_notice_number, "field 'tvNoticeNumber'", TextView.class);
    target.tvNoticeType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvNoticeType'", TextView.class);
    target.tvNoticeTittle = Utils.findRequiredViewAsType(source, R.id.tv_notice_tittle, "field 'tvNoticeTittle'", TextView.class);
    target.tvNoticeStatus = Utils.findRequiredViewAsType(source, R.id.tv_notice_status, "field 'tvNoticeStatus'", TextView.class);
    target.tvNoticeDate = Utils.findRequiredViewAsType(source, R.id.tv_notice_date, "field 'tvNoticeDate'", TextView.class);
    target.tvNoticeDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_desc, "field 'tvNoticeDesc'", TextView.class);
    target.tvNoticeRakam = Utils.findRequiredViewAsType(source, R.id.tv_notice_rakam, "field 'tvNoticeRakam'", TextView.class);
    target.tvNoticePhone = Utils.findRequiredViewAsType(source, R.id.tv_notice_phone, "field 'tvNoticePhone'", TextView.class);
    target.tvNoticeDateDate = Utils.findRequiredViewAsType(source, R.id.tv_notice_date_date, "field 'tvNoticeDateDate'", TextView.class);
    target.tvNoticeLocation = Utils.findRequiredViewAsType(source, R.id.tv_notice_location, "field 'tvNoticeLocation'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticeMobile = Utils.findRequiredViewAsType(source, R.id.tv_notice_mobile, "field 'tvNoticeMobile'", TextView.class);
    // Looked up as a plain View because the same view serves both the field and the click handler.
    // The cast to Button follows separately.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // The debouncing listener drops rapid repeat taps. Both buttons share onViewClicked, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btnReply' and method 'onViewClicked'");
    target.btnReply = Utils.castView(view, R.id.btn_reply, "field 'btnReply'", Button.class);
    btnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNoticeNumber = null;
    target.tvNoticeType = null;
    target.tvNoticeTittle = null;
    target.tvNoticeStatus = null;
    target.tvNoticeDate = null;
    target.tvNoticeDesc = null;
    target.tvNoticeRakam = null;
    target.tvNoticePhone = null;
    target.tvNoticeDateDate = null;
    target.tvNoticeLocation = null;
    target.tvNoticeTime = null;
    target.tvNoticeMobile = null;
    target.btnClose = null;
    target.rv = null;
    target.content = null;
    target.btnReply = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
  }
}
