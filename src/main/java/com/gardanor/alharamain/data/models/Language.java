/*
 * Declares three static tables of language codes paired with string resource ids, and helpers that
 * turn a table into display strings or map between a code and its position in a table. Positions
 * returned by the helpers are indexes into the matching table, so a spinner or list built from one
 * helper must be decoded with the same table.
 */
package com.gardanor.alharamain.data.models;

import android.content.Context;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.utils.helper.localization.LocalHelper;

import java.util.ArrayList;

public class Language {

    private String code;
    /**
     * Android string resource id of the display name, resolved through Context.getString.
     */
    private int tittle;
    /**
     * Per-instance UI flag; none of the static helpers read or change it.
     */
    private boolean isSelected = false;

    public Language() {
    }

    public Language(String code, int tittle) {
        this.code = code;
        this.tittle = tittle;
    }

    public static final Language[] languages = new Language[]{
            new Language("ar", R.string.lang_arabic),
            new Language("en", R.string.lang_english),
            new Language("fr", R.string.lang_french),
            new Language("ms", R.string.lang_maly),
            new Language("ur", R.string.lang_ordo),
    };

    public static final Language[] archiveLanguages = new Language[]{
            new Language("ar", R.string.lang_arabic),
            new Language("en", R.string.lang_english),
            new Language("ur", R.string.lang_ordo),
            new Language("ha", R.string.lang_hausa),
            new Language("fr", R.string.lang_french),
            new Language("ny", R.string.lang_chewa),
            new Language("tr", R.string.lang_turkish),
    };

    public static final Language[] arafaLanguages = new Language[]{
            new Language("en", R.string.lang_arfa_english),
            new Language("fr", R.string.lang_arfa_french),
            new Language("ms", R.string.lang_arfa_maly),
            new Language("ur", R.string.lang_arfa_urdo),
            new Language("fa", R.string.lang_arfa_fares),
            new Language("zh", R.string.lang_arfa_chines),
            new Language("tr", R.string.lang_arfa_turkish),
            new Language("ha", R.string.lang_arfaـhausa),
            new Language("ru", R.string.lang_arfa_russian),
            new Language("bn", R.string.lang_arfa_bengali),
    };

    public static ArrayList<String> getLangugesStrings(Context context) {
        ArrayList<String> list = new ArrayList<>();
        for (Language l: languages) {
            list.add(context.getString(l.getTittle()));
        }
        return list;
    }

    /**
     * Skips the "ny" entry, so positions after it shift down by one relative to archiveLanguages.
     * For example, "tr" is at array index 6 but at list position 5, and a list position cannot be
     * passed straight back into archiveLanguages.
     */
    public static ArrayList<String> getStreamLanguges(Context context) {
        ArrayList<String> list = new ArrayList<>();
        for (Language l: archiveLanguages) {
            if(l.getCode().equals("ny")) continue;
            list.add(context.getString(l.getTittle()));
        }
        return list;
    }

    /**
     * Scans the whole array and keeps the last case-insensitive match. It returns 0 (the "ar"
     * entry) both for an "ar" match and when nothing matches. currentlag and its code must be
     * non-null.
     */
    public static int getSelectedPosition(Language currentlag){
        int pos = 0;
        for(int i = 0; i < languages.length ; i++){
            if(languages[i].getCode().equalsIgnoreCase(currentlag.getCode())){
                pos = i;
            }
        }
        return pos;
    }

    /**
     * arafaLanguages has no "ny" entry, so nothing is skipped, and list positions equal array
     * indexes; that is what lets getArfaLangugeCode map a chosen position back to a code.
     */
    public static ArrayList<String> getArfaStreamLanguges(Context context) {
        ArrayList<String> list = new ArrayList<>();
        for (Language l: arafaLanguages) {
            if(l.getCode().equals("ny")) continue;
            list.add(context.getString(l.getTittle()));
        }
        return list;
    }

    /**
     * pos must be between 0 and 9, otherwise the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getArfaLangugeCode(int pos) {
        return arafaLanguages[pos].code;
    }

    /**
     * Returns the first case-insensitive match for the helper's current language and falls back to
     * 0, the "en" entry, when that language, for example "ar", is not in arafaLanguages.
     */
    public static int getArfaCurrentLangugeCode(LocalHelper localHelper) {
        for (int i = 0; i < arafaLanguages.length; i++) {
            if(arafaLanguages[i].getCode().equalsIgnoreCase(localHelper.getLanguage().code)){
                return i;
            }
        }
        return 0;
    }

    public String getCode() {
        return code;
    }

    public int getTittle() {
        return tittle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
