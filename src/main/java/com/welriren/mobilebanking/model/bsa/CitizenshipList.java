package com.welriren.mobilebanking.model.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One citizenship of the profile's citizenship choices (GetCustomerProfileDropDown). */
public class CitizenshipList implements Serializable {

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
