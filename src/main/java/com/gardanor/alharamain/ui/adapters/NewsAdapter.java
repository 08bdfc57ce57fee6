/*
 * Shows news items in a RecyclerView list, where a null entry stands for a loading row.
 * getItemViewType picks the row kind, and onCreateViewHolder inflates either a news row bound
 * through ViewHolder or a bare progress row. onBindViewHolder fills only news rows, with the
 * title, the main photo loaded by Picasso and a date line that joins the Gregorian date and the
 * Umm al-Qura Hijri date. Both date formatters are fields, so every bind call of one adapter
 * shares them.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.News;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NewsAdapter extends ParentRecyclerAdapter<News> {
    /**
     * Row kinds returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int NORMAL_TYPE = 0;
    private final int PROGRESS_TYPE = 1;
    /**
     * Reads dateAdded such as "2020-01-05T10:30:00.000Z". The Z is a literal, so the constructor
     * sets the parser's time zone to UTC.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Prints the parsed instant, for example "05 January 2020". It uses the default locale and the
     * default time zone, because only formatter is set to UTC.
     */
    private SimpleDateFormat viewFormat = new SimpleDateFormat("dd MMMM yyyy");

    public NewsAdapter(List<News> data) {
        super(data);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == PROGRESS_TYPE) {
            view = inflater.inflate(R.layout.item_progress, parent, false);
            return new ProgressViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_news, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // The listener value is taken when the holder is created, so if the adapter's listener
            // is replaced later, existing holders keep the old one.
            viewHolder.setOnItemClickListener(itemClickListener);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        // Progress rows have nothing to fill in; they are created only for null entries.
        if (holder.getItemViewType() == NORMAL_TYPE) {
            ViewHolder viewHolder = (ViewHolder) holder;
            News newsObj = data.get(position);
            viewHolder.tvNewsTittle.setText(newsObj.getTitle());
            if (!newsObj.getMainPhoto().isEmpty()) {
                Picasso.get()
                        .load(newsObj.getMainPhoto())
                        .into(viewHolder.ivNewsImg);
            } else {
                // With no photo, any Picasso load still pending from the item this recycled holder
                // showed before is cancelled and the image is cleared, so that load can't land on
                // this row.
                Picasso.get().cancelRequest(viewHolder.ivNewsImg);
                viewHolder.ivNewsImg.setImageDrawable(null);
            }
            try {
                // A string like 2020-01-05T10:30:00.000Z is read as that exact UTC instant. Text
                // that doesn't match the pattern throws ParseException, which is caught below and
                // only logged.
                Date date = formatter.parse(newsObj.getDateAdded());
                // Gregorian date followed by the Hijri (Umm al-Qura) date in the current locale
                UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
                ummalquraCalendar.setTime(date);
                String currentLocale = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
                NumberFormat numberFormat = NumberFormat.getInstance(new Locale(currentLocale));
                // With grouping off, a year such as 1441 prints as "1441" and not "1,441". The
                // digits still follow the chosen locale's number format.
                numberFormat.setGroupingUsed(false);
                String monthName = ummalquraCalendar.getDisplayName(
                        Calendar.MONTH, Calendar.LONG, new Locale(currentLocale));
                String hijridate = numberFormat.format(ummalquraCalendar.get(Calendar.DAY_OF_MONTH)) + " "
                        + monthName + " "
                        + numberFormat.format(ummalquraCalendar.get(Calendar.YEAR));
                // The result reads "<Gregorian date> - <Hijri day> <Hijri month name> <Hijri
                // year>".
                viewHolder.tvNewsDate.setText(viewFormat.format(date) + " - " + hijridate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, and any non-null News item is a normal row.
        if (data.get(position) != null)
            return NORMAL_TYPE;
        else
            return PROGRESS_TYPE;
    }

    static class ProgressViewHolder extends ParentRecyclerViewHolder {
        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through
     * NewsAdapter$ViewHolder_ViewBinding. They are not private, so that class can assign them.
     */
    static class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.iv_news_img)
        ImageView ivNewsImg;
        @BindView(R.id.tv_news_tittle)
        TextView tvNewsTittle;
        @BindView(R.id.tv_news_date)
        TextView tvNewsDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row becomes the click target that setOnItemClickListener uses instead of
            // itemView; here both are the same view.
            setClickableRootView(itemView);
        }
    }
}
