/*
 * Lists Index entries as item_index rows, giving the sura name, its ayat count and its page
 * number. The constructor takes an array and hands it to ParentRecyclerAdapter. Every row shares
 * the adapter's itemClickListener, which is attached when the row is created.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Index;

public class IndexAdapter extends ParentRecyclerAdapter<Index> {
    public IndexAdapter(Index[] indices) {
        super(indices);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // The listener is read at creation time, so it must be set on the adapter before rows are
        // created.
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Index index = data.get(position);
        viewHolder.tvSura.setText(index.getSura());
        // The count and page are ints, so they go through String.valueOf; passing an int straight
        // to setText would be read as a string resource ID.
        viewHolder.tvAyatCount.setText(String.valueOf(index.getAyatCount()));
        viewHolder.tvPageNumber.setText(String.valueOf(index.getPage()));
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tvSura)
        TextView tvSura;
        @BindView(R.id.tvAyatCount)
        TextView tvAyatCount;
        @BindView(R.id.tvPageNumber)
        TextView tvPageNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
