/*
 * Holds one account identifier as Gson maps it from a JSON object with the keys AccountIndex,
 * AccountNumber, IsInActive and ProductCode. Callers read and write it only through plain getters
 * and setters, and Serializable lets it pass through Java serialization.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountKey implements Serializable{
    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("IsInActive")
    @Expose
    private Boolean isInActive;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;

    public Integer getAccountIndex() {
        return accountIndex;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Returns a boxed Boolean, which is null when the JSON lacked IsInActive, so unboxing it
     * directly in a condition would throw NullPointerException.
     */
    public Boolean getIsInActive() {
        return isInActive;
    }

    public String getProductCode() {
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

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
