/*
 * Shows each TrafficLocation as one row holding its parent name, two spaces and its name, with a
 * status icon whose tint is chosen by the location's percent. Holders receive the adapter's click
 * listener when created.
 */
package com.gardanor.alharamain.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.TrafficLocation;

import java.util.List;

public class TrafficAdapter extends ParentRecyclerAdapter<TrafficLocation> {


    public TrafficAdapter(List<TrafficLocation> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_traffic, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);

        // The two names are concatenated directly, so a null name prints as the text null.
        viewHolder.tvTraffic.setText(data.get(position).getParentName() + "  " + data.get(position).getName());

        // Percent bands: up to 25 gets the first tint, above 25 up to 50 the second, and anything
        // higher the third. For example 25, 26 and 51 fall in each band in turn, and negative
        // values take the first tint.
        if(data.get(position).getPercent()<=25){
            viewHolder.itemStatus.setColorFilter(Color.parseColor("#6DD400"));
        }else if(data.get(position).getPercent() > 25 && data.get(position).getPercent() <= 50){
            viewHolder.itemStatus.setColorFilter(Color.parseColor("#F7B500"));
        }else {
            viewHolder.itemStatus.setColorFilter(Color.parseColor("#E02020"));

        }
    }

    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.ivStatus)
        ImageView itemStatus;

        @BindView(R.id.tvTraffic)
        TextView tvTraffic;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
