/*
 * Opening and closing times for one named day of a location, read from camelCase JSON keys, plus a
 * dayOfWeek number that has no key annotation and is assigned through its setter.
 */
package com.welriren.mobilebanking.model.location;

import com.google.gson.annotations.SerializedName;

public class AvailableHour {

    @SerializedName("dayName")
    private String dayName;
    @SerializedName("closeTime")
    private String closeTime;
    @SerializedName("openTime")
    private String openTime;

    public Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    private Integer dayOfWeek;

    /**
     * Returns an empty string instead of null, so callers can display or concatenate without a
     * null check; getOpenTime does the same, but getDayName returns its field as is.
     */
    public String getCloseTime() {
        return closeTime == null ? "" : closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getOpenTime() {
        return openTime == null ? "" : openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

}
