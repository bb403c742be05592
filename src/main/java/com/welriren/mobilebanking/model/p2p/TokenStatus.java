package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a Zelle token's status ("TokenStatus" in a recipient or match result): the id is a
 * ProductStatus value (2 active, 4 inactive, 7 restricted, ...) or a RestrictionStatus value.
 */
public class TokenStatus implements Serializable {

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Description")
    private String description;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
