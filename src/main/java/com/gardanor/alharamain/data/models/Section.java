/*
 * Plain Gson-filled holder for one questionnaire section: its name and its ordered list of
 * questions, read through two getters.
 */
package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A titled group of questions of a questionnaire.
 */
public class Section {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Starts empty, so a reply without this key gives no questions rather than null.
     */
    @Expose
    @SerializedName("questions")
    private ArrayList<Question> questions = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }
}
