/*
 * Declares only two private fields, an id string and an int sourceId.
 */
package com.gardanor.alharamain.data.models;

public class CarVehicleService {
    private String id;
    private int sourceId;
}
