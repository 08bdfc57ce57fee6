/*
 * Feeds a RecyclerView with sermon rows and loading rows. A null list entry becomes a progress row
 * and any other entry becomes a sermon row. getItemViewType picks the layout that
 * onCreateViewHolder inflates, and onBindViewHolder fills only the sermon rows. Each sermon row
 * shows the title, the sheikh line, an icon, and its date converted to the Umm al-Qura calendar in
 * the digits of the app's current language.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.Khotba;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KhotbaListAdapter extends ParentRecyclerAdapter<Khotba> {
    /**
     * These are the codes returned by getItemViewType. NORMAL_TYPE also serves as the default icon
     * mode held in type.
     */
    private final int NORMAL_TYPE = 0, PROGRESS_TYPE = 1;
    /**
     * Icon mode: NORMAL_TYPE picks the icon from each item's link, 1 always shows the play icon,
     * and any other value always shows the text icon.
     */
    private int type = NORMAL_TYPE;

    public KhotbaListAdapter(List<Khotba> itemsList) {
        super(itemsList);
    }

    public KhotbaListAdapter(List<Khotba> itemsList, int type) {
        super(itemsList);
        this.type = type;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        // Progress rows get no click listener; only sermon rows receive itemClickListener.
        if (viewType == PROGRESS_TYPE) {
            View view = inflater.inflate(R.layout.item_progress, parent, false);
            return new ProgressViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_khotba, parent, false);
            KhotbaListAdapter.ViewHolder viewHolder = new KhotbaListAdapter.ViewHolder(view);
            viewHolder.setOnItemClickListener(itemClickListener);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        // Progress holders stay as inflated, because a null entry has nothing to bind.
        if (holder.getItemViewType() == NORMAL_TYPE) {
            ViewHolder viewHolder = (KhotbaListAdapter.ViewHolder) holder;
            Khotba entity = data.get(position);
            viewHolder.tvItemTittle.setText(entity.getTitle());
            viewHolder.tvItemShiekh.setText(String.format(viewHolder.moazenName, entity.getSheikh()));

            if (type == NORMAL_TYPE) {
                viewHolder.ivItemIcon.setImageResource(entity.getLink() != null ? R.drawable.ic_play : R.drawable.ic_text);
            } else {
                viewHolder.ivItemIcon.setImageResource(type == 1 ? R.drawable.ic_play : R.drawable.ic_text);

            }

            Date date;
            try {
                // The pattern treats the trailing Z as literal text, so the timestamp is read in
                // the device's default time zone rather than as UTC.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                date = dateFormat.parse(entity.getDate());
                UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
                ummalquraCalendar.setTime(date);
                // Day and year go through a NumberFormat for the app's language so they use its
                // digits. Grouping is off, so a four-digit year prints without a thousands
                // separator.
                String local = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
                NumberFormat format = NumberFormat.getInstance(new Locale(local));
                format.setGroupingUsed(false);
                String monthName = ummalquraCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
                int year = ummalquraCalendar.get(Calendar.YEAR);
                // The label is day, long month name and year, separated by single spaces, in that
                // order whatever the language.
                String formattedDate = format.format(ummalquraCalendar.get(Calendar.DAY_OF_MONTH)) + " " + monthName + " " + format.format(year);
                viewHolder.tvItemDate.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the data list marks a loading row; any non-null entry is a sermon row.
        if (data.get(position) != null)
            return NORMAL_TYPE;
        else
            return PROGRESS_TYPE;
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.iv_item_icon)
        ImageView ivItemIcon;
        @BindView(R.id.tv_item_tittle)
        TextView tvItemTittle;
        @BindView(R.id.tv_item_shiekh)
        TextView tvItemShiekh;
        @BindView(R.id.tv_item_date)
        TextView tvItemDate;
        @BindString(R.string.text_moazen_name)
        String moazenName;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setClickableRootView(itemView);
        }

    }

    class ProgressViewHolder extends ParentRecyclerViewHolder {

        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

}
