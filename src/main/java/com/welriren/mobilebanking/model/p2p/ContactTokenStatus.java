package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the token status answers (tokenStatus, zelleTokenStatus, matchRecipient): the
 * status id and description, and the name and bank the Zelle network holds for the token.
 */
public class ContactTokenStatus implements Serializable {

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("FirstName")
    private String firstName;

    @Expose
    @SerializedName("LastName")
    private String lastName;

    @Expose
    @SerializedName("OrganizationName")
    private String organizationName;

    @Expose
    @SerializedName("IsTokenOutOfMnt")
    private Boolean isTokenOutOfMnt;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public Boolean getIsTokenOutOfMnt() {
        return isTokenOutOfMnt;
    }
}
