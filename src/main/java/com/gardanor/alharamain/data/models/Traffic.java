/*
 * A Serializable pairing of a name with a list of TrafficLocation entries, exposed through
 * read-only getters.
 */
package com.gardanor.alharamain.data.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Traffic implements Serializable {

    private String name;
    private ArrayList<TrafficLocation> locations;

    public String getName() {
        return name;
    }

    public ArrayList<TrafficLocation> getLocations() {
        return locations;
    }
}
