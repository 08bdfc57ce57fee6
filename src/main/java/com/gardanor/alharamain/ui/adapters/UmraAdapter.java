/*
 * Shows a fixed array of Menu items as a numbered list. Each row has an icon, a title, its 1-based
 * position in the current language's digits, and top and bottom views that are hidden at the ends
 * of the list. Holders receive the adapter's click listener and a clickable root view.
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
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.util.Locale;

public class UmraAdapter extends ParentRecyclerAdapter<Menu> {

    public UmraAdapter(Menu[] data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_umra, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);

        Menu menu = data.get(position);

        viewHolder.itemIcon.setImageResource(menu.getIcon());
        viewHolder.itemTittle.setText(menu.getTittle());

        // The locale is rebuilt from the language code on every bind, so a language change appears
        // on the next bind without recreating the adapter.
        Locale locale = new Locale(LocaleHelperImpl.getInstance(ApplicationContextInjector
                .getApplicationContext()).getLanguage().getCode());
        NumberFormat nf = NumberFormat.getInstance(locale);

        // Position is zero-based, so the first row reads 1.
        viewHolder.itemNumber.setText(nf.format(position+1));

        // With three items, row 0 hides its top view, row 2 hides its bottom view, and row 1 shows
        // both. A single item hides both.
        viewHolder.viewTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        viewHolder.viewBottom.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);

    }

    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.iv_item_icon)
        ImageView itemIcon;

        @BindView(R.id.tv_item_tittle)
        TextView itemTittle;

        @BindView(R.id.tv_number)
        TextView itemNumber;

        @BindView(R.id.view_top)
        View viewTop;

        @BindView(R.id.view_bottom)
        View viewBottom;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setClickableRootView(itemView);
        }
    }

}
