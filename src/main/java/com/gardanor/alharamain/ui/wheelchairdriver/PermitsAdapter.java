/*
 * Adapts a list of Permit objects to RecyclerView rows: onCreateViewHolder inflates a row and
 * builds a ViewHolder carrying the adapter's item click listener, and onBindViewHolder fills the
 * row's two text views from the permit at that position in getData().
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Permit;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;

import java.util.List;

public class PermitsAdapter extends ParentRecyclerAdapter<Permit> {

    public PermitsAdapter(List<Permit> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_permit, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Passes along whatever getItemClickListener returns at the moment this holder is created,
        // so the listener should be set on the adapter before rows are built.
        viewHolder.setOnItemClickListener(getItemClickListener());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        Permit p = getData().get(position);
        // setText with a bare int would look up a string resource, so the ID goes through
        // String.valueOf first.
        h.tvPermitNumber.setText(String.valueOf(p.getID()));
        h.tvPermitStatus.setText(p.getStatusText());
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_permit_number)
        TextView tvPermitNumber;
        @BindView(R.id.tv_permit_status)
        TextView tvPermitStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setClickableRootView(itemView);
        }
    }
}
