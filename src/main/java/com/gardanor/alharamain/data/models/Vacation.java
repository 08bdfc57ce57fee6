/*
 * Carries a vacation request as five ints: a balance type, a start date split into year, month and
 * day, and a number of days. Gson serializes these fields under the snake_case keys given in their
 * annotations.
 */
package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.SerializedName;

public class Vacation {
    @SerializedName("balance_type")
    private int balanceType;
    @SerializedName("from_year")
    private int fromYear;
    @SerializedName("from_month")
    private int fromMonth;
    @SerializedName("from_day")
    private int fromDay;
    /**
     * Stored in a field named duration but sent under the JSON key no_days.
     */
    @SerializedName("no_days")
    private int duration;


    /**
     * Takes the values in field order without any range check, so month and day numbers pass
     * through exactly as given.
     */
    public Vacation(int balanceType, int fromYear, int fromMonth, int fromDay, int duration) {

        this.balanceType = balanceType;
        this.fromYear = fromYear;
        this.fromMonth = fromMonth;
        this.fromDay = fromDay;
        this.duration = duration;
    }

    public int getBalanceType() {
        return balanceType;
    }

    public int getFromYear() {
        return fromYear;
    }

    public int getFromMonth() {
        return fromMonth;
    }

    public int getFromDay() {
        return fromDay;
    }

    public int getDuration() {
        return duration;
    }
}
