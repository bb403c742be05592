/*
 * Gson-mapped, Java-serializable record for one item of a deposit, listed under
 * DepositSubmitModel's "items" key. Only the item id is typed; the other two fields take whatever
 * Gson builds for their JSON values.
 */
package com.welriren.mobilebanking.model.deposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepositItem implements Serializable {

    /**
     * Java serialization of this object succeeds only if the values held in the Object-typed
     * fields are themselves serializable.
     */
    @SerializedName("AccountNumber")
    @Expose
    private Object accountNumber;

    @SerializedName("ItemId")
    @Expose
    private String itemId;

    @SerializedName("SerialNumber")
    @Expose
    private Object serialNumber;

    public Object getAccountNumber() {
        return accountNumber;
    }

    public String getItemId() {
        return itemId;
    }

    public Object getSerialNumber() {
        return serialNumber;
    }

    public void setAccountNumber(Object accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSerialNumber(Object serialNumber) {
        this.serialNumber = serialNumber;
    }

}
