/*
 * Has no fields and an empty constructor, so an instance carries no data.
 */
package com.gardanor.alharamain.data.events;

public class Login {

    public Login() {

    }
}
