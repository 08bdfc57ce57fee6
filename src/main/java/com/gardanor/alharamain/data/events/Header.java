/*
 * Wraps one boolean flag, fixed at construction and read back through isShow.
 */
package com.gardanor.alharamain.data.events;

public class Header {

    boolean show;

    public Header(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
