package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Menu;

/**
 * Grid of guide entries: each cell shows the entry's icon and title. A tap reports the cell's
 * index in the Menu array it was built from.
 */
public class ZyaraAdapter extends ParentRecyclerAdapter<Menu> {

    public ZyaraAdapter(Menu[] data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zyara, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Menu menu = data.get(position);
        // HIJJ_DAY88_DISPLAY keeps an empty slot: its cell stays blank and hidden.
        viewHolder.itemView.setVisibility(menu == null ? View.INVISIBLE : View.VISIBLE);
        if (menu == null) return;
        viewHolder.ivIcon.setImageResource(menu.getIcon());
        viewHolder.tvTittle.setText(menu.getTittle());
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_tittle)
        TextView tvTittle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
