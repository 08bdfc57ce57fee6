/*
 * Fills list rows for Seclusion records, each showing a request number, a colored status dot, the
 * date in the Umm al-Qura calendar, the passport id and a bar code image decoded from Base64. The
 * constructor builds one number formatter from the app's chosen locale. onBindViewHolder reuses it
 * for the request number and for each date part, so the digits match the language.
 * onCreateViewHolder passes the adapter's click listener to each new holder.
 */
package com.gardanor.alharamain.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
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
import com.gardanor.alharamain.data.models.Seclusion;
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

public class SeclusionAdapter extends ParentRecyclerAdapter<Seclusion> {

    /**
     * Shared by every bind; built once in the constructor from the locale string returned by
     * Utils.getLocal.
     */
    private NumberFormat nf;

    public SeclusionAdapter(List<Seclusion> data) {
        super(data);

        String local = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));

        // Grouping is turned off so request ids print as plain runs of digits, such as 12345
        // rather than 12,345. The digits still follow the chosen locale.
        nf = NumberFormat.getInstance(new Locale(local));
        nf.setGroupingUsed(false);

    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selcusion, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);

        Seclusion seclusion = data.get(position);
        // The label from the layout is restored first, and the number is then appended after a
        // space.
        viewHolder.tvOrderNumber.setText(viewHolder.orderLabel);
        viewHolder.tvOrderNumber.append(" " + nf.format(seclusion.getStatus().getRequestId()));

        // Status 0, 1 and 2 pick the yellow, green and red circles. Any other status number clears
        // the background.
        switch (seclusion.getStatusNo()) {
            case 0:
                viewHolder.itemStatus.setBackgroundResource(R.drawable.circle_yellow);
                break;
            case 1:
                viewHolder.itemStatus.setBackgroundResource(R.drawable.circle_green);
                break;
            case 2:
                viewHolder.itemStatus.setBackgroundResource(R.drawable.circle_red);
                break;
            default:
                viewHolder.itemStatus.setBackgroundResource(0);
                break;
        }

        try {
            // The text must be year-month-day, a literal T, then the time with milliseconds and a
            // literal Z. Because Z is matched as plain text, the zone is set to UTC so the instant
            // is read as UTC.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(seclusion.getDate());
            // The parsed instant is read back through the Umm al-Qura calendar, so DATE, MONTH and
            // YEAR below are Hijri fields.
            Calendar calendar = new UmmalquraCalendar();
            calendar.setTime(date);

            // MONTH is zero-based, hence the + 1. The parts are joined as day - month - year, each
            // formatted through nf.
            String showedDate = nf.format(calendar.get(Calendar.DATE)) + " - "
                    + nf.format((calendar.get(Calendar.MONTH) + 1)) + " - "
                    + nf.format(calendar.get(Calendar.YEAR));
            viewHolder.tvDate.setText(showedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The passport id is shown as it was entered, letters and leading zeros included.
        viewHolder.orderPassport.setText(seclusion.getPassportId());

        // decodeByteArray returns null when the bytes are not a decodable image, and
        // setImageBitmap then shows no image.
        byte[] decodedString = Base64.decode(seclusion.getBarCode(), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        viewHolder.barCode.setImageBitmap(decodedByte);

    }

    /**
     * Holds the row's views. orderLabel keeps the label text from the inflated layout, so each
     * bind can reset the text before appending a number.
     */
    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.iv_status)
        ImageView itemStatus;

        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;

        @BindView(R.id.tv_order_date)
        TextView tvDate;

        @BindView(R.id.tv_order_passport)
        TextView orderPassport;

        @BindView(R.id.order_img)
        ImageView barCode;

        CharSequence orderLabel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any bind has changed tvOrderNumber, so it holds the
            // layout's original label.
            orderLabel = tvOrderNumber.getText();
            setClickableRootView(itemView);
        }
    }

}
