/*
 * Shows a list of Bookmark items, each in an item_bookmark row with its title, a date text and a
 * page label. The stored Context supplies both the localized page label and the language code
 * passed to Bookmark.getDate. All rows share the adapter's itemClickListener, which is attached
 * when each row is created.
 */
package com.gardanor.alharamain.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Bookmark;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.util.List;

public class BookmarkAdapter extends ParentRecyclerAdapter<Bookmark> {
    /**
     * Kept for the adapter's whole lifetime and read on every bind for string lookup and the
     * current language.
     */
    private Context context;

    public BookmarkAdapter(List<Bookmark> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener value is read at creation, so rows created before it is set on the adapter
        // do not get it.
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Bookmark bookmark = data.get(position);
        viewHolder.tvBookmark.setText(bookmark.getTitle());
        // A new LocaleHelperImpl is built on each bind, and its language code decides how getDate
        // renders the date, so a language change shows on the next bind.
        viewHolder.tvBookmarkDate.setText(bookmark.getDate(new LocaleHelperImpl(context).getLanguage().getCode()));
        // The shown page is the stored page minus 3, e.g. stored 10 shows "<label>: 7".
        viewHolder.tvPageNumber.setText(context.getString(R.string.quran_page) + ": " + (bookmark.getPage() - 3));
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tvBookmark)
        TextView tvBookmark;
        @BindView(R.id.tvPageNumber)
        TextView tvPageNumber;
        @BindView(R.id.tvBookmarkDate)
        TextView tvBookmarkDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
