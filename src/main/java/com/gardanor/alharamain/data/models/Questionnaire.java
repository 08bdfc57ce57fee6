/*
 * Carries a filled-in questionnaire, the visitor's details plus a list of FinalAnswer entries, in
 * two forms. Gson maps the annotated fields to snake_case JSON keys, and Parcelable lets the
 * object pass between Android components. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both together.
 */
package com.gardanor.alharamain.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Questionnaire implements Parcelable {

    public static final Creator<Questionnaire> CREATOR = new Creator<Questionnaire>() {
        @Override
        public Questionnaire createFromParcel(Parcel in) {
            return new Questionnaire(in);
        }

        @Override
        public Questionnaire[] newArray(int size) {
            return new Questionnaire[size];
        }
    };

    /**
     * userName has no constructor parameter or setter here; it is filled only from a Parcel or by
     * Gson's reflective field access.
     */
    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("age")
    private int age;

    @Expose
    @SerializedName("education")
    private int education;

    @Expose
    @SerializedName("nat_id")
    private int natId;

    @Expose
    @SerializedName("country")
    private int country;

    @Expose
    @SerializedName("come_from")
    private int comeFrom;

    @Expose
    @SerializedName("visit_time")
    private int visitTime;

    @Expose
    @SerializedName("visit_date")
    private String visitDate;

    @Expose
    @SerializedName("period")
    private int period;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("questionnaire_id")
    private int questionnaireId;

    /**
     * Starts as an empty list, so getAnswers does not return null before anything else assigns it;
     * a Parcel read replaces it with the list that createTypedArrayList builds.
     */
    @Expose
    @SerializedName("answers")
    private List<FinalAnswer> answers = new ArrayList<FinalAnswer>();

    /**
     * Unlike the fields above it carries no Gson annotations; it travels through the Parcel and
     * stays 0 with the no-argument constructor.
     */
    private int user_type = 0 ;


    /**
     * questionnaireId arrives as a boxed Integer and is unboxed into an int field, so passing null
     * throws NullPointerException; userName and answers keep their defaults.
     */
    public Questionnaire(int age, int education, int natId, int country, int comeFrom, int visitTime, String visitDate, int period, String gender ,String mobile , String email , Integer questionnaireId , int user_type) {
        this.age = age;
        this.education = education;
        this.natId = natId;
        this.country = country;
        this.comeFrom = comeFrom;
        this.visitTime = visitTime;
        this.visitDate = visitDate;
        this.period = period;
        this.gender = gender;
        this.mobile = mobile;
        this.email = email;
        this.questionnaireId = questionnaireId;
        this.user_type = user_type;
    }

    protected Questionnaire(Parcel in) {
        userName = in.readString();
        age = in.readInt();
        education = in.readInt();
        natId = in.readInt();
        country = in.readInt();
        comeFrom = in.readInt();
        visitTime = in.readInt();
        visitDate = in.readString();
        period = in.readInt();
        gender = in.readString();
        mobile = in.readString();
        email = in.readString();
        questionnaireId = in.readInt();
        user_type = in.readInt();
        // Read last because writeToParcel writes the typed list last; FinalAnswer.CREATOR rebuilds
        // each element.
        answers = in.createTypedArrayList(FinalAnswer.CREATOR);
    }



    public Questionnaire() {
    }


    public int getAge() {
        return age;
    }

    public int getEducation() {
        return education;
    }

    public int getNatId() {
        return natId;
    }

    public int getCountry() {
        return country;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public int getVisitTime() {
        return visitTime;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public int getPeriod() {
        return period;
    }

    public String getGender() {
        return gender;
    }


    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Boxes the int field, so the result is never null and an unset id reads as 0.
     */
    public Integer getQuestionnaireId() {
        return questionnaireId;
    }

    public List<FinalAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<FinalAnswer> answers) {
        this.answers = answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userName);
        parcel.writeInt(age);
        parcel.writeInt(education);
        parcel.writeInt(natId);
        parcel.writeInt(country);
        parcel.writeInt(comeFrom);
        parcel.writeInt(visitTime);
        parcel.writeString(visitDate);
        parcel.writeInt(period);
        parcel.writeString(gender);
        parcel.writeString(mobile);
        parcel.writeString(email);
        parcel.writeInt(questionnaireId);
        parcel.writeInt(user_type);
        parcel.writeTypedList(answers);
    }
}
