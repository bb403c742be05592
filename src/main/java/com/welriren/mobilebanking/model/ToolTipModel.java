package com.welriren.mobilebanking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A contextual help text: its title (Key) and its body (Value), as the help service answers it. */
public class ToolTipModel implements Serializable {
    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
