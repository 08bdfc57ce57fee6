/*
 * Holds a title, a body and an Error, exposed only through getters, so values can only arrive by
 * reflection-based deserialization.
 */
package com.gardanor.alharamain.data.models;

import com.gardanor.alharamain.data.api.Error;

public class Article {
    private String title;
    private String body;
    private Error error;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Error getError() {
        return error;
    }
}
