/*
 * Base view holder for the adapters. It forwards clicks to an OnItemClickListener, and also
 * carries an optional integer type tag and a view lookup helper. Subclasses call
 * setClickableRootView in their constructors, before the adapter calls setOnItemClickListener.
 * That order is what lets the chosen root receive clicks.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.base.OnItemClickListener;

public class ParentRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays 0 unless the two-argument constructor is used.
     */
    private int holderType;
    private View clickableRootView;

    public ParentRecyclerViewHolder(View view, int holderType) {
        super(view);
        this.holderType = holderType;
    }

    public ParentRecyclerViewHolder(View view) {
        super(view);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        // The target view is chosen when this method runs. Setting a different clickable root
        // afterwards doesn't move the listener.
        if (clickableRootView != null)
            clickableRootView.setOnClickListener(view -> {
                if (listener != null) {
                    // The position is read when the click happens, not captured at bind time.
                    listener.onItemClick(view, getPosition());
                }
            });
        else
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(view, getPosition());
                }
            });
    }

    public void setClickableRootView(View clickableRootView) {
        this.clickableRootView = clickableRootView;
    }

    public View findViewById(int id) {
        if (itemView != null)
            return itemView.findViewById(id);

        return null;
    }

    public int getHolderType() {
        return holderType;
    }

}
