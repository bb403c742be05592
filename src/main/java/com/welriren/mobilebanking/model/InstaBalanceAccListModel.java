/*
 * Mutable row of an account list, each property set and read through plain accessors. It
 * implements Serializable so instances can travel through Java serialization, for example inside a
 * Bundle; every field is a String or primitive, which keeps that working.
 */
package com.welriren.mobilebanking.model;

import java.io.Serializable;

public class InstaBalanceAccListModel implements Serializable {

    /**
     * No constructor is declared, so every field starts null, 0 or false until its setter runs.
     */
    private String childIndex;
    private String childItem;
    private String subHeader;
    private int childType;
    /**
     * Starts unchecked; setChecked and isChecked write and read this flag.
     */
    private boolean isChecked =false;
    private String productCode;
    private String accountCategory;
    private String childAccNo;

    public String getChildItem() {
        return childItem;
    }

    public int getChildType() {
        return childType;
    }

    public String getChildIndex() {
        return childIndex;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChildItem(String childItem) {
        this.childItem = childItem;
    }

    public void setChildIndex(String childIndex) {
        this.childIndex = childIndex;
    }

    public void setChildType(int childType) {
        this.childType = childType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getAccountCategory() {
        return accountCategory;
    }

    public String getChildAccNo() {
        return childAccNo;
    }

    public void setChildAccNo(String childAccNo) {
        this.childAccNo = childAccNo;
    }
}
