/*
 * Holds one service description that Gson reads from the JSON key Description.
 */
package com.welriren.mobilebanking.model.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServicesModel {
    @Expose
    @SerializedName("Description")
    public String Description;
}
