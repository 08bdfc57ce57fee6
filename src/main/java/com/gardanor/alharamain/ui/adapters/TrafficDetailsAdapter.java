/*
 * Lists Traffic groups, each row showing the group name above a nested TrafficLocationAdapter over
 * that group's locations. Holders receive the adapter's click listener when created.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Traffic;

import java.util.List;

public class TrafficDetailsAdapter extends ParentRecyclerAdapter<Traffic> {


    public TrafficDetailsAdapter(List<Traffic> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_traffic_details, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);

        viewHolder.tvTitle.setText(data.get(position).getName());
        // A fresh inner adapter is built on every bind, so a recycled row shows only the current
        // group's locations.
        TrafficLocationAdapter locationAdapter = new TrafficLocationAdapter(data.get(position).getLocations());
        // Unlike SectionsAdapter, this bind sets no layout manager, so the inner RecyclerView
        // needs one from elsewhere to lay out its rows.
        viewHolder.locations.setAdapter(locationAdapter);

    }

    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.rvLocations)
        RecyclerView locations;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
