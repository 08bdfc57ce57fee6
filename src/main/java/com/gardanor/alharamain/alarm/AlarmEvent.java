/*
 * Immutable holder for one prayer name string, set at construction.
 */
package com.gardanor.alharamain.alarm;

public class AlarmEvent {
    private String sala;
    public AlarmEvent(String sala){
        this.sala=sala;
    }

    public String getSala() {
        return sala;
    }
}
