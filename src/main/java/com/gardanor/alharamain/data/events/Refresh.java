/*
 * Stateless type with no fields, told apart from others only by its class.
 */
package com.gardanor.alharamain.data.events;

public class Refresh {

    public Refresh() {}
}
