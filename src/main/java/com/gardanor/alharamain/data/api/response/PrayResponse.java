/*
 * Holds one day's prayer times as six Pray entries and a date string, and can be passed between
 * Android components as a Parcelable. setDate also gives each entry an icon and an index from 0 to
 * 5, so all six entries must be present before it is called. getSelected turns the current clock
 * time into an HHmm number and compares it with the entries to choose a prayer button id.
 * hasMoazen reports whether all five entries other than sunrise carry an azan.
 */
package com.gardanor.alharamain.data.api.response;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.api.BaseResponse;
import com.gardanor.alharamain.data.models.Pray;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PrayResponse extends BaseResponse implements Parcelable {

    private String date;

    private Pray sunrise;
    private Pray fajr;
    private Pray zohr;
    private Pray asr;
    private Pray maghreb;
    private Pray ishaa;

    public PrayResponse() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing the order on either side
     * breaks restoring.
     */
    private PrayResponse(Parcel in) {
        date = in.readString();
        sunrise = in.readParcelable(Pray.class.getClassLoader());
        fajr = in.readParcelable(Pray.class.getClassLoader());
        zohr = in.readParcelable(Pray.class.getClassLoader());
        asr = in.readParcelable(Pray.class.getClassLoader());
        maghreb = in.readParcelable(Pray.class.getClassLoader());
        ishaa = in.readParcelable(Pray.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PrayResponse> CREATOR = new Creator<PrayResponse>() {
        @Override
        public PrayResponse createFromParcel(Parcel in) {
            return new PrayResponse(in);
        }

        @Override
        public PrayResponse[] newArray(int size) {
            return new PrayResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        // A null entry can be written; writeParcelable records a null marker that readParcelable
        // turns back into null.
        dest.writeParcelable(sunrise, flags);
        dest.writeParcelable(fajr, flags);
        dest.writeParcelable(zohr, flags);
        dest.writeParcelable(asr, flags);
        dest.writeParcelable(maghreb, flags);
        dest.writeParcelable(ishaa, flags);
    }

    public Pray getSunrise() {
        return sunrise;
    }

    public Pray getFajr() {
        return fajr;
    }

    public Pray getZohr() {
        return zohr;
    }

    public Pray getAsr() {
        return asr;
    }

    public Pray getMaghreb() {
        return maghreb;
    }

    public Pray getIshaa() {
        return ishaa;
    }

    /**
     * Returns the fajr button if any entry is missing. Otherwise each range runs from one prayer's
     * start to the next prayer's start and returns the button of that next prayer; for example, a
     * time between fajr and sunrise returns the shoroq button. Any time at or after the maghreb
     * start falls through to the isha button.
     */
    public int getSelected() {
        if (fajr == null || sunrise == null || zohr == null || asr == null || maghreb == null || ishaa == null) {
            return R.id.btn_fajr;
        }
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        // Turns the time into an HHmm integer so times compare as plain numbers; for example,
        // 14:05 becomes 1405.
        int time = Integer.parseInt(dateFormat.format(calendar.getTime()).replace(":", ""));
        if (!DateUtils.isToday(calendar.getTime().getTime())) {
            return R.id.btn_fajr;
        }
        // fajr, sunrise and zohr are compared through getTimeInt, while asr and maghreb go through
        // getTime. For example, with zohr at 1215, asr at "3:30" (giving 1530) and a current time
        // of 1400, the result is btn_asr.
        if (time < fajr.getTimeInt()) {
            return R.id.btn_fajr;
        }
        if (time >= fajr.getTimeInt() && time < sunrise.getTimeInt()) {
            return R.id.btn_shoroq;
        }
        if (time >= sunrise.getTimeInt() && time < zohr.getTimeInt()) {
            return R.id.btn_duhr;
        }
        if (time >= zohr.getTimeInt() && time < getTime(asr.getTime())) {
            return R.id.btn_asr;
        }
        if (time >= getTime(asr.getTime()) && time < getTime(maghreb.getTime())) {
            return R.id.btn_maghrb;
        }
        return R.id.btn_essha;
    }

    // Afternoon times come in 12-hour form, so shift them to 24-hour HHmm
    private int getTime(String time) {
        // Expects an hour and minute joined by a colon; with no colon, split[1] throws. Example:
        // "3:45" joins to 345, and adding 1200 gives 1545.
        String[] split = time.split(":");
        String hour = split[0];
        String min = split[1];
        return Integer.parseInt(hour + min) + 1200;
    }

    public String getDate() {
        return date;
    }

    /**
     * Besides storing the date, gives each entry its icon and an index from 0 to 5 in day order.
     * Any null entry throws NullPointerException, so call this only after all six entries are set.
     */
    public void setDate(String date) {
        this.date = date;

        //Fajr
        fajr.setImg(R.drawable.ic_fajr_color);
        fajr.setIndex(0);
        //Shorok
        sunrise.setImg(R.drawable.ic_shoroq_color);
        sunrise.setIndex(1);
        //zohr
        zohr.setImg(R.drawable.ic_duhr_color);
        zohr.setIndex(2);
        //Asr
        asr.setImg(R.drawable.ic_asr_color);
        asr.setIndex(3);
        //Maghreb
        maghreb.setImg(R.drawable.ic_maghrb_color);
        maghreb.setIndex(4);
        //Isha'a
        ishaa.setImg(R.drawable.ic_eshaa_color);
        ishaa.setIndex(5);
    }

    /**
     * Leaves sunrise out and is true only when all five other entries have an azan value; a null
     * entry among those five throws.
     */
    public boolean hasMoazen() {
        return fajr.getAzan() != null
                && zohr.getAzan() != null
                && asr.getAzan() != null
                && maghreb.getAzan() != null
                && ishaa.getAzan() != null;
    }
}
