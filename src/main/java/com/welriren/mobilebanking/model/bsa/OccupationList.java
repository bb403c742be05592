package com.welriren.mobilebanking.model.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One occupation of the profile's occupation choices (GetCustomerProfileDropDown). */
public class OccupationList implements Serializable {

    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("Text")
    @Expose
    private String text;

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

}
