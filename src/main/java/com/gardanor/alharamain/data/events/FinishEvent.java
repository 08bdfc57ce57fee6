/*
 * Stateless type with an empty constructor; instances carry no data beyond their class.
 */
package com.gardanor.alharamain.data.events;

public class FinishEvent {

    public FinishEvent() {}
}
