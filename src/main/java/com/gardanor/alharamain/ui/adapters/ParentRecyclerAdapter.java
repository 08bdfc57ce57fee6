/*
 * Base for the app's list adapters: subclasses create and bind rows, while the base owns the item
 * list, and each mutator changes it and then sends the matching RecyclerView notification so
 * adapter positions stay in step with the data.
 */
package com.gardanor.alharamain.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list adapter over a mutable list of items. A null item stands for the footer progress row,
 * which adapters with a progress view type show while the next page loads.
 */
public abstract class ParentRecyclerAdapter<T> extends RecyclerView.Adapter<ParentRecyclerViewHolder> {

    protected List<T> data;
    protected OnItemClickListener itemClickListener;

    public ParentRecyclerAdapter(List<T> data) {
        // A null list becomes an empty mutable one, so later adds and clears never meet null.
        this.data = data != null ? data : new ArrayList<>();
    }

    public ParentRecyclerAdapter(T[] data) {
        // Copies into an ArrayList because Arrays.asList alone is fixed-size and would reject add
        // and remove.
        this(new ArrayList<>(Arrays.asList(data)));
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void updateAll(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void insert(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void insert(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void insertAll(List<T> items) {
        // Start is the old size: with 10 items and 5 new ones, rows 10 to 14 are announced as
        // inserted.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void update(int position, T item) {
        data.set(position, item);
        notifyItemChanged(position);
    }

    /** The list becomes just this item (a single-image slot, replaced on each pick). */
    public void update(T item) {
        data.clear();
        data.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift down and rebind: with 5 items, removing index 1 leaves
        // 4 and marks rows 1 to 3 as changed.
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addFooterProgress() {
        insert(null);
    }

    public void removeFooterProgress() {
        int last = data.size() - 1;
        // Only a null last item is removed; an empty list gives last -1 and nothing happens.
        if (last >= 0 && data.get(last) == null) remove(last);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
