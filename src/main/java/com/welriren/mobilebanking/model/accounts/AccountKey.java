/*
 * Identifies one account by index, number and product code plus an inactive flag, mapped by Gson
 * from keys of the same names; being Serializable, it can be written with Java object
 * serialization.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountKey implements Serializable {

    /**
     * A primitive int, and IsInActive is a primitive boolean, so a missing key leaves the defaults
     * 0 and false, and an absent index cannot be told from index 0.
     */
    @Expose
    @SerializedName("AccountIndex")
    private int AccountIndex;
    @Expose
    @SerializedName("AccountNumber")
    private String AccountNumber;
    @Expose
    @SerializedName("IsInActive")
    private boolean IsInActive;
    @Expose
    @SerializedName("ProductCode")
    private String ProductCode;

    public int getAccountIndex() {
        return AccountIndex;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public boolean isInActive() {
        return IsInActive;
    }

    public void setAccountIndex(int AccountIndex) {
        this.AccountIndex = AccountIndex;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public void setInActive(boolean isInActive) {
        this.IsInActive = isInActive;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }
}
