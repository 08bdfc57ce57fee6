/*
 * Shows each permit comment's text. When the comment names a file, it also shows a download button
 * that passes GPHAPIBuilder.url of that file to the listener given at construction.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.data.models.Permit;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;

import java.util.List;

/**
 * The permit office's comments, each with a download button when it attaches a file. The button
 * hands the file's URL (on the server the app talks to) to the listener.
 */
public class PermitCommentsAdapter extends ParentRecyclerAdapter<Permit.Comment> {

    public interface DownLoadListener {
        void onDownloadFile(String url);
    }

    private DownLoadListener downLoadListener;

    public PermitCommentsAdapter(List<Permit.Comment> data, DownLoadListener downLoadListener) {
        super(data);
        this.downLoadListener = downLoadListener;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permit_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
        ViewHolder h = (ViewHolder) holder;
        Permit.Comment comment = getData().get(position);
        h.attachmentName.setText(comment.getComment());
        String file = comment.getFile();
        // Rows are recycled, so the listener is cleared as well as hidden; a null and an empty
        // file name are treated alike.
        if (file == null || file.isEmpty()) {
            h.download.setVisibility(View.GONE);
            h.download.setOnClickListener(null);
        } else {
            h.download.setVisibility(View.VISIBLE);
            // The lambda captures this row's file, so a click uses the comment bound last to the
            // row, not an earlier one.
            h.download.setOnClickListener(v -> downLoadListener.onDownloadFile(GPHAPIBuilder.url(file)));
        }
    }
}
