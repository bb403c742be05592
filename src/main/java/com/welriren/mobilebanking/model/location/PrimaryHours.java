/*
 * Holds one named, labelled set of hours read by Gson from the keys days, label and name. Because
 * days is typed Object, Gson fills it with whatever general structure the JSON has, such as maps
 * or lists, and callers must cast it.
 */
package com.welriren.mobilebanking.model.location;

import com.google.gson.annotations.SerializedName;

public class PrimaryHours {
    @SerializedName("days")
    private Object days;
    @SerializedName("label")
    private String label;
    @SerializedName("name")
    private String name;

    public Object getDays() {
        return days;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setDays(Object days) {
        this.days = days;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }


}
