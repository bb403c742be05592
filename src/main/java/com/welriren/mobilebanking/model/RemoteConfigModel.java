/*
 * One named configuration setting read by Gson, its value kept as a string.
 */
package com.welriren.mobilebanking.model;

import com.google.gson.annotations.SerializedName;

public class RemoteConfigModel {


    public String getConfigSettingName() {
        return configSettingName;
    }

    public String getConfigValue() {
        return configValue;
    }

    @SerializedName("ConfigSettingName")
    private String configSettingName;

    @SerializedName("ConfigValue")
    private String configValue;

    public boolean isActive() {
        // True only for the exact string "1"; "true" or "01" give false.
        return (configValue.equals("1"));
    }

    private boolean isActive;


}
