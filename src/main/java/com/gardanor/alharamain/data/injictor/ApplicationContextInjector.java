package com.gardanor.alharamain.data.injictor;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own (adapters, services).
 * The Application sets it in onCreate.
 */
public class ApplicationContextInjector {

    private static Context applicationContext;

    private ApplicationContextInjector() {}

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
