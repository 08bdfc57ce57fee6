/*
 * Lists notices in a RecyclerView, each row with a title, a status icon and a date.
 * onCreateViewHolder always inflates the same row layout. onBindViewHolder fills it first with the
 * raw record date, then, if that string parses, replaces it with the Umm al-Qura Hijri date in the
 * app's current language. There is no loading row type, so every holder is cast straight to
 * ViewHolder.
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
import com.gardanor.alharamain.data.models.Notice;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NoticeAdapter extends ParentRecyclerAdapter<Notice> {
    /**
     * Same input format as NewsAdapter. The Z is a literal, so the constructor sets the parser's
     * time zone to UTC.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    public NoticeAdapter(List<Notice> data) {
        super(data);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Notice noticeObj = data.get(position);
        // The raw string goes in first so that it stays visible when parsing below fails.
        viewHolder.tvNoticeDate.setText(noticeObj.getRecordDate());
        viewHolder.tvNoticeTittle.setText(noticeObj.getNoticeTitle());
        // getIcon supplies a drawable resource id for the notice's status.
        viewHolder.ivStatus.setImageResource(noticeObj.getStatus().getIcon());
        try {
            // A value such as 2020-01-05T10:30:00.000Z is read as UTC. Any text that doesn't match
            // the pattern jumps to the catch and leaves the raw date shown.
            Date date = formatter.parse(noticeObj.getRecordDate());
            // Replace the raw date with the Hijri (Umm al-Qura) date in the current locale
            UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
            ummalquraCalendar.setTime(date);
            String currentLocale = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
            // The formatting matches NewsAdapter: grouping is off, so a year of 1441 shows as
            // "1441". Only the Hijri date is shown, with no Gregorian part.
            NumberFormat numberFormat = NumberFormat.getInstance(new Locale(currentLocale));
            numberFormat.setGroupingUsed(false);
            String monthName = ummalquraCalendar.getDisplayName(
                    Calendar.MONTH, Calendar.LONG, new Locale(currentLocale));
            String hijridate = numberFormat.format(ummalquraCalendar.get(Calendar.DAY_OF_MONTH)) + " "
                    + monthName + " "
                    + numberFormat.format(ummalquraCalendar.get(Calendar.YEAR));
            viewHolder.tvNoticeDate.setText(hijridate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * An inner class whose fields ButterKnife.bind fills through
     * NoticeAdapter$ViewHolder_ViewBinding. The whole row is set as the click target.
     */
    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_notice_tittle)
        TextView tvNoticeTittle;
        @BindView(R.id.tv_notice_date)
        TextView tvNoticeDate;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setClickableRootView(itemView);
        }
    }
}
