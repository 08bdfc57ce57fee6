/*
 * Plain data holder for one visitor submission: name, email, nationality id, chosen interests, a
 * free comment and a haram value. Every field is set once in the constructor, and there are no
 * getters or setters.
 */
package com.gardanor.alharamain.data.models;

import java.util.ArrayList;

public class Interest {

    private String visitor_name;
    private String visitor_email;
    private String nationality_id;
    private ArrayList<String> interests;
    private String comment;
    private String haram;

    public Interest(String visitor_name, String visitor_email, String nationality_id, ArrayList<String> interests, String comment, String haram) {
        this.visitor_name = visitor_name;
        this.visitor_email = visitor_email;
        this.nationality_id = nationality_id;
        // Keeps the caller's list by reference, so later changes to that list are visible through
        // this object.
        this.interests = interests;
        this.comment = comment;
        this.haram = haram;
    }
}
