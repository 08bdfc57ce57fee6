/*
 * Shows each menu entry as an icon and a title in a RecyclerView. The title colour follows the
 * mosque type given to the constructor. Taps reach the listener held by the parent adapter through
 * each row's holder.
 */
package com.gardanor.alharamain.ui.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;

/**
 * The side menu's rows: icon and title, the title in the chosen mosque's colour.
 */
public class MenuAdapter extends ParentRecyclerAdapter<Menu> {

    /**
     * Compared only with Constants.MASJED_HARAM. Any other value gives the default primary colour.
     */
    private final int msjedType;

    public MenuAdapter(Menu[] items, int msjedType) {
        super(items);
        this.msjedType = msjedType;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        ParentRecyclerViewHolder holder = new ParentRecyclerViewHolder(view);
        // The holder gets the adapter's listener as it stands when the holder is created.
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        Menu item = data.get(position);
        ((ImageView) holder.findViewById(R.id.iv_item_icon)).setImageResource(item.getIcon());
        TextView title = (TextView) holder.findViewById(R.id.tv_item_tittle);
        title.setText(item.getTittle());
        // The colour is resolved against the row's own context, so it follows that context's theme
        // and configuration.
        title.setTextColor(ContextCompat.getColor(title.getContext(),
                msjedType == Constants.MASJED_HARAM ? R.color.makkahPrimaryColor : R.color.primary));
    }
}
