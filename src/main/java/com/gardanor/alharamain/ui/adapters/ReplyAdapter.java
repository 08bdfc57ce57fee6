/*
 * Shows each Reply as an item_reply row of plain text: its serial number, from and to departments,
 * time, date and content. Time and date are formatted by the Reply for the lowercased code of the
 * language that LocaleHelperImpl reports. That language is looked up again on every bind.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.Reply;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.util.List;

public class ReplyAdapter  extends ParentRecyclerAdapter<Reply> {

    public ReplyAdapter(List<Reply> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false);
        // Unlike PlaceListAdapter and PrayerAdapter, no itemClickListener is given to the holder.
        ReplyAdapter.ViewHolder holder = new ReplyAdapter.ViewHolder(layoutView);
        return holder;
    }


    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        final ReplyAdapter.ViewHolder viewHolder=((ReplyAdapter.ViewHolder)holder);
        final Reply reply =data.get(position);
        // An int passed to setText is read as a string resource id, so the serial number is turned
        // into text first.
        viewHolder.tvId.setText(String.valueOf(reply.getReply_sn()));
        viewHolder.tvFrom.setText(reply.getFrom_dept());
        viewHolder.tvTo.setText(reply.getTo_dept());
        // The language code is lowercased before it is passed, so a code stored as "AR" reaches
        // Reply as "ar".
        viewHolder.tvTime.setText(reply.getTime(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()).getLanguage().getCode().toLowerCase()));
        viewHolder.tvDate.setText(reply.getDate(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()).getLanguage().getCode().toLowerCase()));
        viewHolder.tvTittle.setText(reply.getContent());

    }

    /**
     * Holds the six TextViews of one reply row, filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends ParentRecyclerViewHolder {


        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_to)
        TextView tvTo;
        @BindView(R.id.tv_tittle)
        TextView tvTittle;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
