/*
 * Maps one registered token from JSON: the "Contact" key fills zelleContact and the "AccountKey"
 * key fills accountKey. Only getters exist, so after construction only Gson's reflection sets
 * these fields.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccountKey;

public class P2PRegisteredTokensModel {
    public P2PRegisteredTokensModel() {
    }

    public AccountKey getAccountKey() {
        return accountKey;
    }

    public ZelleContacts getZelleContact() {
        return zelleContact;
    }

    @SerializedName("Contact")
    private ZelleContacts zelleContact;

    @SerializedName("AccountKey")
    private AccountKey accountKey;
}
