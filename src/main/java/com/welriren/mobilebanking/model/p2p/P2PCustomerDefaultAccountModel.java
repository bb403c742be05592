/*
 * Maps the customer's default-account response through Gson: the JSON keys CustomerTierLimit,
 * DefaultAccount and ZelleId fill the three fields, and the accessors read or replace them.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P2PCustomerDefaultAccountModel implements Serializable {

    public Integer getCustomerTierLimit() {
        return customerTierLimit;
    }

    public DefaultAccount getDefaultAccount() {
        return defaultAccount;
    }

    public String getZelleId() {
        return zelleId;
    }

    @Expose
    @SerializedName("CustomerTierLimit")
    private Integer customerTierLimit;

    public void setCustomerTierLimit(Integer customerTierLimit) {
        this.customerTierLimit = customerTierLimit;
    }

    public void setDefaultAccount(DefaultAccount defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setZelleId(String zelleId) {
        this.zelleId = zelleId;
    }

    @Expose
    @SerializedName("DefaultAccount")
    private DefaultAccount defaultAccount;

    @Expose
    @SerializedName("ZelleId")
    private String zelleId;
}
