/*
 * Reply describing a source by its source_id, name and dept_id, together with a list of sections.
 */
package com.gardanor.alharamain.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardanor.alharamain.data.api.BaseResponse;
import com.gardanor.alharamain.data.models.Section;

import java.util.ArrayList;
import java.util.List;

public class QuestionResponse extends BaseResponse {

    /**
     * Boxed Integers stay null when their keys are missing, unlike int fields, which default to 0.
     */
    @Expose
    @SerializedName("source_id")
    private Integer sourceId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("dept_id")
    private Integer deptId;

    /**
     * Starts as an empty list, so getSections is not null when the key is absent; an explicit null
     * in the JSON still sets it to null.
     */
    @Expose
    @SerializedName("sections")
    private List<Section> sections = new ArrayList<>();

    public Integer getSourceId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public List<Section> getSections() {
        return sections;
    }
}
