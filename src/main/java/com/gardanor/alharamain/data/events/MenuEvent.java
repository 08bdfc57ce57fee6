/*
 * Has no fields; constructing one records nothing beyond the type itself.
 */
package com.gardanor.alharamain.data.events;

public class MenuEvent {

    public MenuEvent() {
    }
}
