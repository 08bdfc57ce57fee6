/*
 * Stateless type whose instances carry no data beyond their class.
 */
package com.gardanor.alharamain.data.events;

public class Logout {

    public Logout() {}
}
