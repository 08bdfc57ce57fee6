/*
 * Lists notifications, each showing its message and date as given and styled by read state. A row
 * shows an unread marker and an active background until isRead is true, and then switches to an
 * inactive background with no marker. Rows are created with the click listener held by the
 * adapter.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Notification;

import java.util.List;

public class NotificationsAdapter extends ParentRecyclerAdapter<Notification> {

    public NotificationsAdapter(List<Notification> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Notification item = data.get(position);
        viewHolder.message.setText(item.getMessage());
        // The date string is shown as it is, with no parsing, unlike the news and notice adapters.
        viewHolder.date.setText(item.getDate());
        // Both branches set both the marker visibility and the background, because a recycled
        // holder still carries the previous item's styling.
        if (item.isRead()) {
            viewHolder.viewNewNotification.setVisibility(View.GONE);
            viewHolder.viewNotification.setBackgroundResource(R.drawable.round_notification_inactive);
        } else {
            viewHolder.viewNewNotification.setVisibility(View.VISIBLE);
            viewHolder.viewNotification.setBackgroundResource(R.drawable.round_notification_active);
        }
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_message)
        TextView message;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.view_notification)
        LinearLayout viewNotification;
        @BindView(R.id.view_new_notification)
        ImageView viewNewNotification;

        public ViewHolder(View itemView) {
            super(itemView);
            // This runs before the views are bound, which is harmless: setOnItemClickListener is
            // called only after the constructor returns, and it reads the root then.
            setClickableRootView(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
