/*
 * One lobby-hours row from JSON: a day label and its hours text, both public and kept as raw
 * strings.
 */
package com.welriren.mobilebanking.model.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LobbyModel {
    @SerializedName("Day")
    @Expose
    public String Day;
    @SerializedName("Hours")
    @Expose
    public String Hours;
}
