/*
 * Pairs an account key with a display name for one drop-down entry; Gson maps the two fields to
 * the JSON keys AccountKey and AccountNickName.
 */
package com.welriren.mobilebanking.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccountKey;

public class SearchDropDownData {

    @SerializedName("AccountKey")
    @Expose
    private AccountKey mAccountKey;
    @SerializedName("AccountNickName")
    @Expose
    private String mName;

    /**
     * Sets only the name; the account key stays null until setAccountKey is called.
     */
    public SearchDropDownData(String label) {

        this.mName = label;
    }

    public AccountKey getAccountKey() {
        return mAccountKey;
    }

    public void setAccountKey(AccountKey accountKey) {
        this.mAccountKey = accountKey;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

}
