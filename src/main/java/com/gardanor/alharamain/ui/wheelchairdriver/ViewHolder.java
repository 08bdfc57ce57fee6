/*
 * Holds one attachment row's name text and download icon, bound by ButterKnife when the holder is
 * built; this class adds no click handling of its own.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;

class ViewHolder extends ParentRecyclerViewHolder {

    @BindView(R.id.tv_attach_name)
    TextView attachmentName;
    @BindView(R.id.btn_download)
    ImageView download;

    public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
