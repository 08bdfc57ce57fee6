/*
 * Attaches the message, date, container and unread-marker views of a notification row to
 * NotificationsAdapter.ViewHolder, and clears them in unbind. The container and the marker are the
 * two views that onBindViewHolder restyles by read state. A lookup fails with an exception naming
 * the field if its id is missing or has another type. unbind nulls the holder reference first, so
 * a second call throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.ViewHolder target;

  public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    // The container is cast to LinearLayout, so the layout must use that type for this id.
    target.viewNotification = Utils.findRequiredViewAsType(source, R.id.view_notification, "field 'viewNotification'", LinearLayout.class);
    target.viewNewNotification = Utils.findRequiredViewAsType(source, R.id.view_new_notification, "field 'viewNewNotification'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.date = null;
    target.viewNotification = null;
    target.viewNewNotification = null;
  }
}
