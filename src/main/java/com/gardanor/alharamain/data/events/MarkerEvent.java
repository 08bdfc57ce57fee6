/*
 * Wraps one MapCategory in a private field set by the constructor; there is no setter, and
 * getMapCategory returns the stored reference.
 */
package com.gardanor.alharamain.data.events;

import com.gardanor.alharamain.data.models.MapCategory;

public class MarkerEvent {

    private MapCategory mapCategory;

    public MarkerEvent(MapCategory mapCategory) {
        this.mapCategory = mapCategory;
    }

    public MapCategory getMapCategory() {
        return mapCategory;
    }
}
