/*
 * Carries a condition code, its description and an activation flag, which Gson maps from the keys
 * named in @SerializedName. None of the fields has @Expose, so a Gson set to require it skips them
 * all. A missing IsActivated leaves the Boolean null.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.SerializedName;

public class DormantAccountActivationModel {
    @SerializedName("ConditionCode")
    private String conditionCode;
    @SerializedName("ConditionDescription")
    private String conditionDescription;
    @SerializedName("IsActivated")
    private Boolean isActivated;

    public String getConditionCode() {
        return conditionCode;
    }

    public String getConditionDescription() {
        return conditionDescription;
    }

    public Boolean getIsActivated() {
        return isActivated;
    }

    public void setConditionCode(String conditionCode) {
        this.conditionCode = conditionCode;
    }

    public void setConditionDescription(String conditionDescription) {
        this.conditionDescription = conditionDescription;
    }

    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }
}
