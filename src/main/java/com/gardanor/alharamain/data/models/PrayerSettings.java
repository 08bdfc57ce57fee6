/*
 * Per-prayer notification setting that pairs a SALA value with an active flag and an alarm number;
 * getTitle resolves the localized name through Prayer's static title methods.
 */
package com.gardanor.alharamain.data.models;

import android.content.Context;

import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

public class PrayerSettings{

    public enum SALA{ FAJR,SUNRISE,DUHER,ASR,MAGHREB,ESHAA}
    private SALA id;
    // Defines if this pray active to notify or not
    private boolean isActive;
    private int alarm;


    public PrayerSettings(SALA id, boolean isActive, int alarm) {
        this.id = id;
        this.isActive = isActive;
        this.alarm = alarm;
    }

    public String getTitle(Context context)
    {
        // FAJR has no case here and drops to the return after the switch, which gives the Fajr
        // title; a null id throws NullPointerException at the switch.
        switch (id){
            case SUNRISE:
                return Prayer.getSunRiseTitle(LocaleHelperImpl.getInstance(context));
            case DUHER:
                return Prayer.getDuhrTitle(LocaleHelperImpl.getInstance(context));
            case ASR:
                return Prayer.getAsrTitle(LocaleHelperImpl.getInstance(context));
            case MAGHREB:
                return Prayer.getMaghrebTitle(LocaleHelperImpl.getInstance(context));
            case ESHAA:
                return Prayer.getIshaTitle(LocaleHelperImpl.getInstance(context));
        }

        return Prayer.getFajrTitle(LocaleHelperImpl.getInstance(context));
    }

    public SALA getId() {
        return id;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }


}
