/*
 * Gson-mapped contact entry whose fields are each bound by @SerializedName to a capitalised JSON
 * key: first, last, full and nick names, confirmed and favourite flags, an organization id, a
 * payee id, a nested contact and a token status. The accessors only read and write single fields,
 * and nothing derives one value from another. The boxed Boolean and Integer fields stay null when
 * their key is absent from the JSON.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization also writes the nested ZelleContacts and TokenStatus values, so each must be
 * serializable whenever it is non-null.
 */
public class ContactsModel implements Serializable {

    /**
     * Package-private, with no annotation and no accessor; it is a separate field from contact
     * below, which is the only one getContact and setContact touch.
     */
    ZelleContacts zelleContacts;

    @SerializedName("Contact")
    @Expose
    private ZelleContacts contact;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("IsConfirmed")
    @Expose
    private Boolean isConfirmed;
    @SerializedName("IsFavorite")
    @Expose
    private Boolean isFavorite;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("Name")
    @Expose
    private String name;
    private String nameForInitials;
    @SerializedName("NickName")
    @Expose
    private String nickName;
    @SerializedName("OrganizationId")
    @Expose
    private String organizationId;
    @SerializedName("PayeeId")
    @Expose
    private Integer payeeId;
    @SerializedName("TokenStatus")
    @Expose
    private TokenStatus tokenStatus;


    public ZelleContacts getContact() {
        return contact;
    }

    public void setContact(ZelleContacts contact) {
        this.contact = contact;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Returns a Boolean, as getIsFavorite does and getPayeeId returns an Integer, each null when
     * its key was absent, so unboxing into boolean or int throws NullPointerException.
     */
    public Boolean getIsConfirmed() {
        return isConfirmed;
    }

    public void setIsConfirmed(Boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameForInitials() {
        return nameForInitials;
    }

    public void setNameForInitials(String nameForInitials) {
        this.nameForInitials = nameForInitials;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(Integer payeeId) {
        this.payeeId = payeeId;
    }

    public TokenStatus getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(TokenStatus tokenStatus) {
        this.tokenStatus = tokenStatus;
    }
}
