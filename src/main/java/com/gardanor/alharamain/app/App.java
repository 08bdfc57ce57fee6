package com.gardanor.alharamain.app;

import android.app.Application;

import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.Nationality;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;

/**
 * The application: hands its context to ApplicationContextInjector, sets up Firebase from the app's own resources and keeps the nationalities
 * loaded at start for the forms.
 */
public class App extends Application {

    private static ArrayList<Nationality> nationalities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationContextInjector.setApplicationContext(this);
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions options = FirebaseOptions.fromResource(this);
            if (options != null) FirebaseApp.initializeApp(this, options);
        }
    }

    public static void setNationalities(ArrayList<Nationality> list) {
        nationalities = list;
    }

    public static ArrayList<Nationality> getNationalities() {
        return nationalities;
    }
}
