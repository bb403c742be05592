/*
 * Contact record read from JSON, with getters only, so its values come from deserialization. Only
 * contactType has @Expose. Under a Gson set to require that annotation, the id, value, enabled
 * flag, email and number are all skipped and stay null.
 */
package com.welriren.mobilebanking.model.alertsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddContactModel implements Serializable{

    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("ContactType")
    private ContactType contactType;

    @SerializedName("ContactValue")
    private String contactValue;

    /**
     * Kept as a String, not a Boolean. A JSON true arrives as the text "true".
     */
    @SerializedName("IsEnabled")
    private String isEnabled;

    @SerializedName("EmailAddress")
    private String email;

    @SerializedName("Number")
    private String number;

    public ContactType getContactType() {
        return contactType;
    }

    public String getContactValue() {
        return contactValue;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public String getNumber() {
        return number;
    }

}
