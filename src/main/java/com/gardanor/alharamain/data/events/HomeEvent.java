/*
 * Stateless type; an instance holds nothing, so only its class tells it apart.
 */
package com.gardanor.alharamain.data.events;

public class HomeEvent {

    public HomeEvent() {}
}
