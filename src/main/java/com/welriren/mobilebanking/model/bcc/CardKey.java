/*
 * Holds a card's key values, parsed by Gson from a JSON object under the keys named in each
 * @SerializedName, with a getter and setter per field so the values can also be set or replaced in
 * code.
 */
package com.welriren.mobilebanking.model.bcc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardKey implements Serializable {

    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("IsInActive")
    @Expose
    private Boolean isInActive;
    /**
     * Typed Object, so Gson stores whatever it builds for the JSON value, such as a String, a
     * Double or a map, and callers must check the type before casting.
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
