/*
 * Lists Makhtota entries, filling each row's three text views from the Makhtota at the same
 * position. All rows share one layout and the parent adapter's item click listener.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Makhtota;

import java.util.List;

public class MakhtotaListAdapter extends ParentRecyclerAdapter<Makhtota> {
    public MakhtotaListAdapter(List<Makhtota> mst) {
        super(mst);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_makhtota, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        Makhtota entity = (Makhtota) data.get(position);
        // The author, title and category views take getWrtNm, getMktNm and getSourceId in turn,
        // and all three are set on every bind.
        viewHolder.tvAuther.setText(entity.getWrtNm());
        viewHolder.tvMakhtota.setText(entity.getMktNm());
        viewHolder.tvCategory.setText(entity.getSourceId());
    }


    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_makhtota)
        TextView tvMakhtota;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_auther)
        TextView tvAuther;

        /**
         * Only the fields are bound here; the root view gets no setClickableRootView call.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
