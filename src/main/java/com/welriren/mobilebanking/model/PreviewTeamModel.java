/*
 * Gson-filled record of an auth id and a string Active flag.
 */
package com.welriren.mobilebanking.model;

import com.google.gson.annotations.SerializedName;

public class PreviewTeamModel {

    @SerializedName("AuthId")
    private String authID;

    @SerializedName("Active")
    private String active;

    public String getAuthID() {
        return authID;
    }

    public boolean isActive() {
        // Any value other than "0" counts as active, so "1" or "2" gives true.
        return !(active.equals("0"));
    }
}
