package com.gardanor.alharamain.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A questionnaire question with its choices. finalAnswer is the visitor's pick, filled in on the
 * screen and sent inside the Questionnaire; it never comes from the server.
 */
public class Question {

    @Expose
    @SerializedName("source_id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("answers")
    private ArrayList<Answer> answers = new ArrayList<>();

    private transient FinalAnswer finalAnswer;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Answer> getAnswers() {
        return answers;
    }

    public FinalAnswer getFinalAnswer() {
        return finalAnswer;
    }

    public void setFinalAnswer(FinalAnswer finalAnswer) {
        this.finalAnswer = finalAnswer;
    }
}
