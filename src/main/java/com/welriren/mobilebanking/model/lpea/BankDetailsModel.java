/*
 * Carries a bank's code, name, phone number and a nested BranchAddress, filled by Gson from the
 * JSON keys named in each @SerializedName. Gson builds the address as a separate object from the
 * BranchAddress key, and because BranchAddress is also Serializable, the whole object graph can go
 * through Java serialization.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankDetailsModel implements Serializable {

    @SerializedName("BankCode")
    @Expose
    private String bankCode;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BranchAddress")
    @Expose
    private BranchAddress branchAddress;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Null when the response had no BranchAddress key, so check it before reading its fields.
     */
    public BranchAddress getBranchAddress() {
        return branchAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchAddress(BranchAddress branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
