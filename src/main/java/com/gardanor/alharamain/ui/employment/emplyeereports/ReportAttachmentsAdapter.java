/*
 * Shows report attachments in a RecyclerView list, each row with a thumbnail, a name, and edit and
 * delete buttons. onCreateViewHolder inflates the rows and onBindViewHolder fills them from the
 * inherited data list. The inherited item click listener is passed to each holder and also
 * receives clicks on the two buttons.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.data.models.ReportAttachment;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReportAttachmentsAdapter extends ParentRecyclerAdapter<ReportAttachment> {
    ReportAttachmentsAdapter(List<ReportAttachment> dataSet) {
        super(dataSet);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_attchment, parent, false);
        ViewHolder holder = new ViewHolder(v);
        holder.setOnItemClickListener(getItemClickListener());
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, final int position) {
        ViewHolder vewHolder = (ViewHolder) holder;
        ReportAttachment attachment = getData().get(position);
        vewHolder.imageName.setText(attachment.getName());
        // An image already held in memory on the attachment takes precedence. Only when it is null
        // is the picture fetched through Picasso, from a download address built by appending the
        // attachment's url.
        if (attachment.getImage() != null) {
            vewHolder.ivReportAttachment.setImageBitmap(attachment.getImage());
        } else {
            Picasso.get().load(GPHAPIBuilder.url("https://a2.reports.example/api/containers/managerial_report/download/" +attachment.getUrl())).into(vewHolder.ivReportAttachment);
        }
        // Edit and delete both call the same listener with the tapped view and the bound position,
        // so the listener must tell them apart by the view it receives.
        vewHolder.btnEdit.setOnClickListener(v -> getItemClickListener().onItemClick(v, position));
        vewHolder.btnDelete.setOnClickListener(v -> getItemClickListener().onItemClick(v, position));
    }

    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.ivReportAttachment)
        ImageView ivReportAttachment;
        @BindView(R.id.tv_name)
        TextView imageName;
        @BindView(R.id.btnEdit)
        ImageButton btnEdit;
        @BindView(R.id.btnDelete)
        ImageButton btnDelete;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
