/*
 * Shows each TrafficLocation as a row with its name, its status text and a progress bar filled to
 * its percent on a 0 to 100 scale. The bar's drawable is chosen by the same percent bands as
 * TrafficAdapter uses: up to 25, above 25 up to 50, and above 50. Each holder loads its three bar
 * drawables once, when it is created, through ButterKnife. Holders also receive the adapter's
 * click listener.
 */
package com.gardanor.alharamain.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.TrafficLocation;

import java.util.List;

public class TrafficLocationAdapter extends ParentRecyclerAdapter<TrafficLocation> {


    public TrafficLocationAdapter(List<TrafficLocation> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);

        viewHolder.tvName.setText(data.get(position).getName());
        viewHolder.tvStatuss.setText(data.get(position).getStatus());
        // Max is set before progress, so the value is clamped against 100. For example, 130 shows
        // a full bar and -5 an empty one.
        viewHolder.progressBar.setMax(100);
        viewHolder.progressBar.setProgress(data.get(position).getPercent());

        // For example, 50 picks the yellow drawable and 51 the red one. Each holder reuses its own
        // drawable objects across binds.
        if(data.get(position).getPercent()<=25){
            viewHolder.progressBar.setProgressDrawable(viewHolder.prgressBarGreen);
        }else if(data.get(position).getPercent() > 25 && data.get(position).getPercent() <= 50){
            viewHolder.progressBar.setProgressDrawable(viewHolder.prgressBarYellow);
        }else {
            viewHolder.progressBar.setProgressDrawable(viewHolder.prgressBarRed);

        }
    }

    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.tvStatus)
        TextView tvStatuss;

        @BindDrawable(R.drawable.progressbar_green)
        Drawable prgressBarGreen;


        @BindDrawable(R.drawable.progressbar_yellow)
        Drawable prgressBarYellow;

        @BindDrawable(R.drawable.progressbar_red)
        Drawable prgressBarRed;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
