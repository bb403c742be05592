/*
 * Gson-mapped record of an account index, account number, inactive flag and product code, each
 * filled from its JSON key and exposed through plain accessors; it does not implement
 * Serializable.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account {

    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    /**
     * A null isInActive, from a missing key, is neither true nor false; unboxing it throws
     * NullPointerException.
     */
    @SerializedName("IsInActive")
    @Expose
    private Boolean isInActive;
    /**
     * productCode is Object, so its runtime type depends on the JSON value that arrives.
     */
    @SerializedName("ProductCode")
    @Expose
    private Object productCode;

    public Integer getAccountIndex() {
        return accountIndex;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getIsInActive() {
        return isInActive;
    }

    public Object getProductCode() {
        return productCode;
    }

    public void setAccountIndex(Integer accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIsInActive(Boolean isInActive) {
        this.isInActive = isInActive;
    }

    public void setProductCode(Object productCode) {
        this.productCode = productCode;
    }

}
