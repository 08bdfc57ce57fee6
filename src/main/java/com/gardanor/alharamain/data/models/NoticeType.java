/*
 * Holds a notice type as a numeric source id and a name.
 */
package com.gardanor.alharamain.data.models;

public class NoticeType {
    private int source_id;
    private String name;

    public int getSource_id() {
        return source_id;
    }

    public String getName() {
        return name;
    }
}
