/*
 * Static helpers that choose a storage root directory, format download progress in megabytes, and
 * map the app language onto one of two content locales.
 */
package com.gardanor.alharamain.utils;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.gardanor.alharamain.utils.helper.localization.LocalHelper;

import java.io.File;
import java.util.Locale;

public final class Utils {
    private Utils() {

    }

    public static String getRootDirPath(Context context) {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            // Takes the first entry, the primary external app directory; when storage is not
            // mounted, the internal files directory is used instead.
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        // Divides by 1024 squared and prints two decimals, with an English locale for a dot
        // separator, e.g. 1572864 bytes prints 1.50Mb.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    public static String getLocal(LocalHelper helper) {
        // Lower-cased before matching, so en, ms and fr in any case map to en, and every other
        // code, including ar, maps to ar.
        switch (helper.getLanguage().getCode().toLowerCase()) {
            case "en":
            case "ms":
            case "fr":
                return "en";
            default:
                return "ar";
        }
    }

}
