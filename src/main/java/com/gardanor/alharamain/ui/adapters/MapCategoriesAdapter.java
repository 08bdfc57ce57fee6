/*
 * Shows map categories as icon-and-name rows, adding one trailing "more" row when the local
 * repository reports MASJED_NABWY. getItemCount and onBindViewHolder both read that type, so the
 * row count and the index of the extra row agree as long as the type does not change between the
 * two calls.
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
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.models.MapCategory;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MapCategoriesAdapter extends ParentRecyclerAdapter<MapCategory> {
    /**
     * The repository is read on every count and bind, never cached, so the extra row follows the
     * current type.
     */
    LocalRepo localRepo;

    public MapCategoriesAdapter(List<MapCategory> categories, LocalRepo localRepo) {
        super(categories);
        this.localRepo = localRepo;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_map_category, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // the extra trailing item is the "more" entry
        if (position == data.size() && localRepo.getMsjedType() == Constants.MASJED_NABWY) {
            viewHolder.tvCategoryName.setText(R.string.more);
            viewHolder.ivCategoryImg.setImageResource(R.drawable.ic_more);
        } else {
            MapCategory entity = data.get(position);
            viewHolder.tvCategoryName.setText(entity.getTitle());
            // The icon name is placed into the download path and passed through GPHAPIBuilder.url;
            // Picasso then loads the result asynchronously into the image view.
            Picasso.get().load(GPHAPIBuilder.url(String.format("https://assets.example/api/containers/landmarks_category_icons/download/%1$s",
                    entity.getIcon()))).into(viewHolder.ivCategoryImg);
        }
    }

    @Override
    public int getItemCount() {
        return localRepo.getMsjedType() == Constants.MASJED_NABWY ? data.size() + 1 : data.size();
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.ivCategoryImg)
        ImageView ivCategoryImg;
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
