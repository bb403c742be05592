/*
 * Holds a contact channel type that Gson reads from "Id" and "Description". It also holds a
 * ContactTokenStatus with no annotations, which Gson maps only under its field name and skips
 * entirely when unexposed fields are excluded.
 */
package com.welriren.mobilebanking.model.alertsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.p2p.ContactTokenStatus;

import java.io.Serializable;

public class ContactType implements Serializable {

    @Expose
    @SerializedName("Id")
    private Integer contactId;

    @Expose
    @SerializedName("Description")
    private String contactDesc;

    private ContactTokenStatus contactTokenStatus;

    public String getContactDesc() {
        return contactDesc;
    }

    public Integer getContactId() {
        return contactId;
    }

    public ContactTokenStatus getTokenStatus() {
        return contactTokenStatus;
    }

    public void setContactDesc(String contactDesc) {
        this.contactDesc = contactDesc;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public void setTokenStatus(ContactTokenStatus contactTokenStatus) {
        this.contactTokenStatus = contactTokenStatus;
    }
}
