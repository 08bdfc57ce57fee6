/*
 * Stores the chosen language as Gson JSON in a private SharedPreferences file and reads it back,
 * falling back to Arabic when nothing is stored. A separate boolean flag records that a choice was
 * ever saved.
 */
package com.gardanor.alharamain.utils.helper.localization;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Language;

public class LocaleHelperImpl implements LocalHelper {

    /**
     * Static, so every constructor call overwrites it, and all instances read the preferences set
     * last.
     */
    private static SharedPreferences sharedPreferences ;
    private static LocaleHelperImpl instance;

    public LocaleHelperImpl(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates one shared instance; the context given on later calls is ignored.
     */
    public static LocaleHelperImpl getInstance(Context context) {
        if (instance == null) {
            instance  = new LocaleHelperImpl(context);
        }
        return instance;
    }

    @Override
    public Language getLanguage() {
        Gson gson = new Gson();
        Language language = new Language("ar", R.string.lang_arabic);

        // The default is serialised so that stored and fallback values both go through the same
        // fromJson path.
        String json = gson.toJson(language);
        String lang = sharedPreferences.getString(SELECTED_LANGUAGE, json);
        return gson.fromJson(lang, Language.class);
    }

    @Override
    public void setLanguage(Language language) {
        Gson gson = new Gson();

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SELECTED_LANGUAGE, gson.toJson(language));
        editor.putBoolean(LANGUAGE_SELECTED,true);
        editor.apply();
    }

    @Override
    public boolean isLanguageSelected() {
        return sharedPreferences.getBoolean(LANGUAGE_SELECTED, false);

    }

}
