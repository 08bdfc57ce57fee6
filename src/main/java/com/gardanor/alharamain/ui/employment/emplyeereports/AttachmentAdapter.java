/*
 * Shows one image per stored attachment: each row inflates item_attachment, and each bind asks
 * Picasso to load that attachment's file from the report download path into the row's image view.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.data.models.ReportAttachment;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A report's stored images on its details screen, loaded from the server by their file names.
 */
public class AttachmentAdapter extends ParentRecyclerAdapter<ReportAttachment> {

    public AttachmentAdapter(ArrayList<ReportAttachment> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        // The file name is appended to a fixed download path and passed through GPHAPIBuilder.url,
        // and a null name becomes the text "null" through string concatenation. Picasso's into
        // cancels any earlier request on the same image view, so when a row is recycled, the load
        // for its old item cannot overwrite the new one.
        Picasso.get().load(GPHAPIBuilder.url("https://a2.reports.example/api/containers/managerial_report/download/" + data.get(position).getUrl()))
                .into(((ViewHolder) holder).ivAttachment);
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.iv_attachment)
        ImageView ivAttachment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
