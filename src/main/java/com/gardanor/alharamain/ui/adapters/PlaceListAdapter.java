/*
 * Shows a list of MapPoints as item_search_location rows, each with an icon on a round background,
 * a title, an optional date, a star and a delete button. The fav flag given to the constructor
 * switches the list into favourites mode, which shows the delete button and hides the
 * saved-landmark star. Delete taps go to the RemovePointListener set through setRemoveListener, so
 * it must be set before any delete button is tapped. Row clicks go to the itemClickListener
 * inherited from ParentRecyclerAdapter.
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
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.ui.places.FavPlacesActivity;

import java.util.List;

public class PlaceListAdapter extends ParentRecyclerAdapter<MapPoints> {
    /**
     * False unless the two-argument constructor is given true, and read again on every bind.
     */
    private boolean isFave = false;
    private FavPlacesActivity.RemovePointListener removePointListener;

    public PlaceListAdapter(List<MapPoints> data) {
        super(data);
    }

    public PlaceListAdapter(List<MapPoints> data, boolean fav) {
        super(data);
        isFave = fav;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_location, parent, false);
        ViewHolder holder = new ViewHolder(layoutView);
        // The adapter's itemClickListener is read here, at the moment the holder is created.
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {

        final ViewHolder viewHolder = ((ViewHolder) holder);
        final MapPoints point = data.get(position);

        viewHolder.ivItemIcon.setImageResource(data.get(position).getListIcon());
        // Landmarks get the ic_circle_primary background behind the icon, and all other points get
        // circle_fav.
        viewHolder.viewRound.setBackgroundResource(data.get(position).isLandMark() ? R.drawable.ic_circle_primary :  R.drawable.circle_fav);


        // A null name is shown as empty text, so a reused row does not keep the previous point's
        // title.
        if (point.getName() != null)
            viewHolder.tvItemTittle.setText(point.getName());
        else
            viewHolder.tvItemTittle.setText("");

        // The date view is collapsed with GONE when there is no date. It is made VISIBLE again
        // otherwise, because rows are reused.
        if (point.getDate() != null) {
            viewHolder.tvItemDate.setVisibility(View.VISIBLE);
            viewHolder.tvItemDate.setText(point.getDate());
        } else
            viewHolder.tvItemDate.setVisibility(View.GONE);

        // An unsaved landmark shows the star without a background, as in the layout. A saved
        // landmark shows ic_star outside the favourites list. Anything else hides the star.
        if (!point.isSaved() && point.isLandMark()) {
            viewHolder.star.setVisibility(View.VISIBLE);
            // Resource 0 removes any ic_star background left by a saved landmark bound earlier to
            // this row.
            viewHolder.star.setBackgroundResource(0);
        } else if (point.isSaved() && point.isLandMark() && !isFave) {
            viewHolder.star.setVisibility(View.VISIBLE);
            viewHolder.star.setBackgroundResource(R.drawable.ic_star);
        } else
            viewHolder.star.setVisibility(View.GONE);

        // isFave only changes in the constructor, so outside favourites mode the button keeps the
        // visibility its layout gives it.
        if (isFave)
            viewHolder.btnDelete.setVisibility(View.VISIBLE);

        // The lambda captures this row's point, so onRemove receives the MapPoints bound here
        // until the row is bound again.
        viewHolder.btnDelete.setOnClickListener(v -> removePointListener.onRemove(point));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The delete lambdas read this field at click time, so replacing the listener also affects
     * rows that are already bound.
     */
    public void setRemoveListener(FavPlacesActivity.RemovePointListener removeListener) {
        this.removePointListener = removeListener;
    }


    /**
     * Non-static inner holder whose six view fields are filled by ButterKnife.bind from the
     * inflated row.
     */
    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.iv_item_icon)
        ImageView ivItemIcon;
        @BindView(R.id.tv_item_tittle)
        TextView tvItemTittle;
        @BindView(R.id.tv_item_date)
        TextView tvItemDate;
        @BindView(R.id.btn_star)
        ImageView star;
        @BindView(R.id.btn_delete)
        ImageView btnDelete;
        @BindView(R.id.view_round)
        View viewRound;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
