/*
 * Empty type with no fields; instances differ only in their class.
 */
package com.gardanor.alharamain.data.events;

public class MarkEvent {

    public MarkEvent() {
    }
}
