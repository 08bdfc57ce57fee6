/*
 * A Serializable entry holding a name, a status text and an integer percent, plus a parentName
 * that only setParentName writes.
 */
package com.gardanor.alharamain.data.models;

import java.io.Serializable;

public class TrafficLocation implements Serializable {

    private String name;
    private String status;
    private int percent;
    private String parentName;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public int getPercent() {
        return percent;
    }

    public String getParentName() {
        return parentName;
    }

    /**
     * The only mutator here; it lets a caller attach a parent name after the other fields are
     * filled.
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
