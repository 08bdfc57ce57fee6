/*
 * Lists Car entries, showing the request ID from each car's status and its stored Hijri day, month
 * and year as a localized date. Each bind builds an UmmalquraCalendar from those fields. It then
 * formats the day and year with the digits of the app language and the month by its long name in
 * that language. Rows created here get no item click listener.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.Car;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CarsAdapter extends ParentRecyclerAdapter<Car> {

    public CarsAdapter(List<Car> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Car car = data.get(position);
        // getStatus must return a non-null status here; the request ID is shown as a plain decimal
        // string.
        viewHolder.tvCarId.setText(String.valueOf(car.getStatus().getRequestId()));
        // Car months are taken as 1-based while Calendar months start at 0, so a stored month 9
        // becomes index 8.
        UmmalquraCalendar hijri = new UmmalquraCalendar(car.getYear(), car.getMonth() - 1, car.getDay());
        // An app language code of "ur" is replaced by "ar" for number and month formatting; any
        // other code is used lower-cased, for example "EN" becomes "en".
        String language = LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext())
                .getLanguage().getCode().toLowerCase().equalsIgnoreCase("ur") ? "ar"
                : LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext())
                .getLanguage().getCode().toLowerCase();
        NumberFormat formatter = NumberFormat.getInstance(new Locale(language));
        // Grouping is turned off so the Hijri year prints without separators.
        formatter.setGroupingUsed(false);
        String hijriMonth = hijri.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(language));
        String hijriDate = formatter.format(hijri.get(Calendar.DAY_OF_MONTH)) +
                " " + hijriMonth + " " + formatter.format(hijri.get(Calendar.YEAR));
        viewHolder.tvDate.setText(hijriDate);
    }

    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.tv_car_id)
        TextView tvCarId;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
