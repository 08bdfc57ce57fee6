/*
 * Shows MapCategory items as item_category rows, each with a title and an icon image. Picasso
 * fetches the icon from a download address built from the category's icon value and passed through
 * GPHAPIBuilder.url. Every row shares the adapter's itemClickListener, which is attached when the
 * row is created.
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
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.data.models.MapCategory;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoriesListAdapter extends ParentRecyclerAdapter<MapCategory> {
    public CategoriesListAdapter(List<MapCategory> mapCategories) {
        super(mapCategories);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // The click listener is copied in at creation, so it has to be set on the adapter before
        // rows exist.
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MapCategory mapCategory = data.get(position);
        viewHolder.tvCategoryName.setText(mapCategory.getTitle());
        // The icon value fills the %1$s slot at the end of the download path; Picasso loads the
        // image asynchronously, and a new request into the same ImageView of a reused holder
        // replaces the earlier one.
        Picasso.get()
                .load(GPHAPIBuilder.url(String.format("https://api.example/api/containers/landmarks_category_icons/download/%1$s", mapCategory.getIcon())))
                .into(viewHolder.ivCategoryImg);
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;
        @BindView(R.id.ivCategoryImg)
        ImageView ivCategoryImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
