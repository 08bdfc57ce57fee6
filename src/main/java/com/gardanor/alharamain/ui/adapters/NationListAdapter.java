/*
 * Shows nationality names in a searchable list, one text row per Nationality read through getData.
 * Rows share the parent adapter's item click listener, and filter narrows the shown items by name.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Nationality;

import java.util.ArrayList;
import java.util.List;

public class NationListAdapter extends ParentRecyclerAdapter<Nationality> {

    public NationListAdapter(List<Nationality> itemsList) {
        super(itemsList);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_search_nations, parent, false);

        NationListAdapter.ViewHolder viewHolder = new NationListAdapter.ViewHolder(view);
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        NationListAdapter.ViewHolder viewHolder = (NationListAdapter.ViewHolder) holder;
        Nationality entity = getData().get(position);
        viewHolder.tvTittle.setText(entity.getName());

    }

    /**
     * Keeps items whose lower-cased name contains text, so text must already be lower case to
     * match. An empty text keeps every item, and the kept list goes to updateAll in its original
     * order.
     */
    public void filter(String text) {
        ArrayList<Nationality> nations = new ArrayList<>();
        for (Nationality nation : getData()) {
            // toLowerCase without an argument uses the default locale.
            if (nation.getName().toLowerCase().contains(text))
                nations.add(nation);
        }
        updateAll(nations);
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_tiitle)
        TextView tvTittle;


        /**
         * Only the title field is bound; there is no setClickableRootView call.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
