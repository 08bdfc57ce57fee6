package com.gardanor.alharamain.data.models;

/**
 * A push message kept in the local notification list: its text, the date line shown with it,
 * whether it was read, and the haram it was received for.
 */
public class Notification {

    private String message;
    private String date;
    private boolean read;
    private String haram;

    public Notification(String message, String date, boolean read, String haram) {
        this.message = message;
        this.date = date;
        this.read = read;
        this.haram = haram;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getHaram() {
        return haram;
    }
}
