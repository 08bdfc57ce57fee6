/*
 * Declares HTTP header names, a JSON content-type value and two methods through which implementers
 * supply header maps, one general and one for language.
 */
package com.gardanor.alharamain.data.injictor;

import java.util.HashMap;

public interface HeaderInjector {

    //Constants
    String APPLICATION_JSON = "application/json";
    String KEY_AUTH_HEADER = "Authorization";
    String KEY_CONTENT_TYPE_HEADER = "Content-Type";
    String KEY_LANGUAGE = "accept-language";

    //methods
    HashMap<String,String> getHeaders();

    HashMap<String,String> getLanguageHeaders();
}
