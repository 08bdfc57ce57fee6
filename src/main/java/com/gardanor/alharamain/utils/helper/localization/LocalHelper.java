/*
 * Contract for storing and reading the chosen app language, plus the preference file and key names
 * used.
 */
package com.gardanor.alharamain.utils.helper.localization;

import com.gardanor.alharamain.data.models.Language;

public interface LocalHelper {
    String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
    String PREFERENCE_NAME = "prefreance";
    String LANGUAGE_SELECTED = "langSelected";


    Language getLanguage() ;
    void setLanguage(Language language);
    boolean isLanguageSelected();

}
