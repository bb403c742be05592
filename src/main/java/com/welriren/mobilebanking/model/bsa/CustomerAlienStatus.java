package com.welriren.mobilebanking.model.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The customer's citizenship as stored by the bank (GetCustomerAlienStatus): its value in the citizenship choices, and its text. */
public class CustomerAlienStatus implements Serializable {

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
