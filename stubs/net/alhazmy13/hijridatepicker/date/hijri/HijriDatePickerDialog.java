// Small working replacement for net.alhazmy13's HijriDatePickerDialog (not served here): a
// platform DialogFragment with year / month / day pickers over the Umm al-Qura calendar
// (UmmalquraCalendar does the calendar work). Months are 0-based as in java.util.Calendar; the
// day picker follows the length of the chosen month; years stay within setYearRange (default:
// the calendar's whole range, 1300-1600). OK calls onDateSet(dialog, year, month, day).
// The pickers carry the tags "year", "month" and "day" (for a host or a test to set them).
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Three NumberPickers for day, month and year stand in for the library's dialog, which follows
 * MaterialDateTimePicker with a month grid and a year list; its theme and date-limit setters are
 * not offered here.
 */
public class HijriDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year, month, day;
    private int minYear = 1300, maxYear = 1600;

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setYearRange(int startYear, int endYear) {
        minYear = startYear;
        maxYear = endYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        NumberPicker years = picker(context, "year", minYear, maxYear, Math.max(minYear, Math.min(maxYear, year)));
        NumberPicker months = picker(context, "month", 0, 11, Math.max(0, Math.min(11, month)));
        months.setDisplayedValues(monthNames(context.getResources().getConfiguration().getLocales().get(0)));
        NumberPicker days = picker(context, "day", 1, 30, 1);
        NumberPicker.OnValueChangeListener fitDays = (p, o, n) ->
                days.setMaxValue(lengthOfMonth(years.getValue(), months.getValue()));
        years.setOnValueChangedListener(fitDays);
        months.setOnValueChangedListener(fitDays);
        fitDays.onValueChange(null, 0, 0);
        days.setValue(Math.max(1, Math.min(days.getMaxValue(), day)));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(days);
        row.addView(months);
        row.addView(years);
        return new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    int y = years.getValue(), m = months.getValue();
                    int dd = Math.min(days.getValue(), lengthOfMonth(y, m));
                    if (listener != null) listener.onDateSet(this, y, m, dd);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static NumberPicker picker(Context context, String tag, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setTag(tag);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    private static int lengthOfMonth(int year, int month) {
        return new UmmalquraCalendar(year, month, 1).lengthOfMonth();
    }

    private static String[] monthNames(Locale locale) {
        String[] names = new String[12];
        Map<String, Integer> byName = new UmmalquraCalendar(locale).getDisplayNames(Calendar.MONTH, Calendar.LONG, locale);
        if (byName != null) for (Map.Entry<String, Integer> e : byName.entrySet()) names[e.getValue()] = e.getKey();
        for (int i = 0; i < 12; i++) if (names[i] == null) names[i] = String.valueOf(i + 1);
        return names;
    }
}
