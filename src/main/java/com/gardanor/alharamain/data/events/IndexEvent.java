/*
 * Holds one Index passed in at construction; getIndex returns that same reference.
 */
package com.gardanor.alharamain.data.events;

import com.gardanor.alharamain.data.models.Index;

public class IndexEvent {

    private Index index;

    public IndexEvent(Index index) {
        this.index = index;
    }

    public Index getIndex() {
        return index;
    }

}
