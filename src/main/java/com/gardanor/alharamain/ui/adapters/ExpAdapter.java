/*
 * Inflates item_exp rows and fills each from the Exp array: the picture is loaded by URL through
 * Picasso, the title and summary are set directly.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Exp;
import com.squareup.picasso.Picasso;

/**
 * Rows of visit experiences: the experience's picture, title and summary.
 */
public class ExpAdapter extends ParentRecyclerAdapter<Exp> {

    public ExpAdapter(Exp[] data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // The holder copies the listener held at creation time, so setOnItemClickListener must run
        // before rows are created for the taps to reach it.
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every item is used directly, so this list must not hold the null footer row that the
        // base class can add.
        Exp exp = data.get(position);
        // Picasso loads asynchronously, so the picture may appear after the texts are already set.
        Picasso.get().load(exp.getImg()).into(viewHolder.ivImg);
        viewHolder.tvTittle.setText(exp.getTitle());
        viewHolder.tvDesc.setText(exp.getDesc());
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_tittle)
        TextView tvTittle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
