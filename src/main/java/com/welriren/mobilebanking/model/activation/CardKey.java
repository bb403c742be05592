/*
 * Identifies one card by its account index, account number and product code. CardObject carries it
 * under its "CardKey" field, and each value is stored as the JSON gives it.
 */
package com.welriren.mobilebanking.model.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardKey {
    @Expose
    @SerializedName("AccountIndex")
    private Integer accountIndex;

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;

    @Expose
    @SerializedName("ProductCode")
    private String productCode;

    /**
     * Boxed, so a missing "AccountIndex" reads as null, not 0.
     */
    public Integer getAccountIndex() {
        return accountIndex;
    }

    public String getAccountNumber() {
        return accountNumber;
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

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
