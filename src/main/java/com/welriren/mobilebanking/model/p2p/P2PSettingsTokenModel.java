/*
 * Maps a settings payload with Gson, binding the "AccountDetails" object to an AccountKey and
 * "Contact" to a contact, plus two selected-id strings. Accessors exist for the account key and
 * the contact only. The contact's setter is named setContact while its getter uses a different
 * name.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccountKey;

import java.io.Serializable;

public class P2PSettingsTokenModel implements Serializable {
    @Expose
    @SerializedName("AccountDetails")
    private AccountKey accountKey;
    @Expose
    @SerializedName("Contact")
    private ZelleContacts zelleContact;

    /**
     * No getter or setter exists for this field or selectedId, so both are filled and written only
     * through Gson's reflection.
     */
    @Expose
    @SerializedName("selectedContactId")
    private String selectedContactId;

    @Expose
    @SerializedName("selectedId")
    private String selectedId;

    public P2PSettingsTokenModel() {
    }

    public AccountKey getAccountKey() {
        return accountKey;
    }

    public ZelleContacts getZelleContact() {
        return zelleContact;
    }

    public void setAccountKey(AccountKey accountKey) {
        this.accountKey = accountKey;
    }

    public void setContact(ZelleContacts zelleContact) {
        this.zelleContact = zelleContact;
    }
}
