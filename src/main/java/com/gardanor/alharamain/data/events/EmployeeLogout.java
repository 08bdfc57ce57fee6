/*
 * Has no fields, so each instance can signal only through its type.
 */
package com.gardanor.alharamain.data.events;

public class EmployeeLogout {

    public EmployeeLogout() {

    }
}
