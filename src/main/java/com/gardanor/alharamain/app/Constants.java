package com.gardanor.alharamain.app;

import android.Manifest;

/**
 * App-wide constants: the two mosques, the haram keys the server and the FCM topics use, the
 * permission groups the screens ask for, the two mosques' primary colours and the report
 * importance codes.
 */
public class Constants {

    /**
     * Mosque types stored by LocalRepo.setMsjedType; MASJED_HARAM is the default.
     */
    public static final int MASJED_HARAM = 1;
    public static final int MASJED_NABWY = 2;

    /**
     * Haram keys, the same as Where.Makka and Where.madinah and the FCM topics.
     */
    public static final String MAKKA_HARAM = "makkah";
    public static final String NABWI_HARAM = "madinah";

    public static final String[] MAP_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * The image picker takes a photo with the camera or picks one from storage.
     */
    public static final String[] IMAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * ARGB values of R.color.makkahPrimaryColor and R.color.primary, for code that tints without a
     * context.
     */
    public static final int colorPrimaryMakka = 0xFF8B6B3D;
    public static final int colorPrimaryNabwy = 0xFF1B7A4A;

    /**
     * Importance codes sent with a managerial report, position for position the same as the
     * labels of R.array.importance.
     */
    public static final String[] reportImportance = {"normal", "important", "urgent"};
}
