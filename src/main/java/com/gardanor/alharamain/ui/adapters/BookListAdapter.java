/*
 * Shows a list of Book items in a RecyclerView, one item_books row each, with the book's name,
 * category name and writer. Each row gets the adapter's itemClickListener when it is created, and
 * ButterKnife fills the holder's fields from their @BindView annotations.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Book;

import java.util.List;

public class BookListAdapter extends ParentRecyclerAdapter<Book> {

    public BookListAdapter(List<Book> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_books, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is copied into the holder at creation, so it must be set on the adapter
        // before rows are created for their clicks to reach it.
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position indexes straight into data, so it must lie within the list the adapter was
        // given.
        Book book = data.get(position);
        viewHolder.tvAuther.setText(book.getWriter());
        viewHolder.tvBookName.setText(book.getName());
        viewHolder.tvCategory.setText(book.getCategoryName());
    }

    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_auther)
        TextView tvAuther;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching view binding for this holder and fills the three
            // fields; it fails if the layout lacks one of the IDs.
            ButterKnife.bind(this, view);
        }
    }
}
