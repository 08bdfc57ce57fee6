/*
 * Shows Report items in a RecyclerView on top of ParentRecyclerAdapter, which supplies data and
 * itemClickListener. onCreateViewHolder inflates a row and gives it the listener set at that
 * moment. onBindViewHolder fills the texts, turns the stored date string into a localized Hijri
 * date, and sets the edit button's visibility and listener for whichever report the recycled row
 * now shows.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Rows of reports: number, title, type, status and Hijri date. A tap on the row or on its edit
 * button goes to the item click listener with the tapped view; the edit button shows only when
 * the list is editable.
 */
public class ReportsListAdapter extends ParentRecyclerAdapter<Report> {
    /**
     * The mode is fixed for the adapter's life, because no setter exists; switching edit mode
     * needs a new adapter.
     */
    private boolean editable;
    /**
     * A language tag passed to new Locale, used only for the month name; the day and year digits
     * come from formatter.
     */
    private String locale;
    private NumberFormat formatter;

    public ReportsListAdapter(List<Report> data, boolean editable, String locale, NumberFormat formatter) {
        super(data);
        this.editable = editable;
        this.locale = locale;
        this.formatter = formatter;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Report report = data.get(position);
        viewHolder.tvReportNumber.setText(report.getiD());
        viewHolder.tvReportTittle.setText(report.getTitle());
        viewHolder.tvReportType.setText(report.getTypeName());
        viewHolder.tvReportStatus.setText(report.getStatus());
        String date = report.getDate();
        // A null date or one of six characters or fewer leaves the date blank. For longer values,
        // the characters at each parsed position must be digits, or parseInt throws.
        if (date != null && date.length() > 6) {
            // Hijri yyyyMMdd, the month counted from 1
            UmmalquraCalendar cal = new UmmalquraCalendar(Integer.parseInt(date.substring(0, 4)),
                    Integer.parseInt(date.substring(4, 6)) - 1, Integer.parseInt(date.substring(6)));
            // For "14450305", the day is 5 and the month index is 2, so the text reads formatter's
            // 5, then the third month's long name in locale, then formatter's 1445, joined by " -
            // ".
            viewHolder.tvReportDate.setText(formatter.format(cal.get(Calendar.DAY_OF_MONTH)) + " - "
                    + cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(locale)) + " - "
                    + formatter.format(cal.get(Calendar.YEAR)));
        } else {
            viewHolder.tvReportDate.setText("");
        }
        // The visibility is set on every bind, because rows are recycled between reports.
        viewHolder.btnEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The position is read at click time, not at bind time, so it still fits the row after
        // items move. The null check covers an adapter that never received a listener.
        viewHolder.btnEdit.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, viewHolder.getAdapterPosition());
        });
    }

    /**
     * ButterKnife.bind fills these fields through ReportsListAdapter$ViewHolder_ViewBinding, so
     * each id must exist in item_report.
     */
    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_report_number)
        TextView tvReportNumber;
        @BindView(R.id.tv_report_tittle)
        TextView tvReportTittle;
        @BindView(R.id.tv_report_type)
        TextView tvReportType;
        @BindView(R.id.tv_report_status)
        TextView tvReportStatus;
        @BindView(R.id.tv_report_date)
        TextView tvReportDate;
        @BindView(R.id.btnEdit)
        ImageButton btnEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
