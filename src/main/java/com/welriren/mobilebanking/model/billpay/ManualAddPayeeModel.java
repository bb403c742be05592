/*
 * Holds the fields of a payee entered by hand: account number, address, city, zip, name, nickname,
 * a state index and a checked flag. It has no Gson annotations and no validation, and the setters
 * store values as given.
 */
package com.welriren.mobilebanking.model.billpay;

import java.io.Serializable;

public class ManualAddPayeeModel implements Serializable {
    private String accountNumber, address, zipCode, payeeName, nickName, city;
    /**
     * An int, so it defaults to 0, and an unset value cannot be told apart from index 0.
     */
    private int stateIndex;
    /**
     * Defaults to false until setChecked is called.
     */
    private boolean isChecked;


    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
