/*
 * Mutable item of a pull-down list holding display text, sub-header, index, product code and an
 * int type; with no constructor declared, the strings start null and childType starts 0.
 */
package com.welriren.mobilebanking.model;

public class PullDownModel {

    private String childItem;
    private String subHeader;
    /**
     * Kept as an int, unlike childIndex, which is a String.
     */
    private int childType;
    private String childIndex;
    private String productCode;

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

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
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

    public String getProductCode() {
        return productCode;
    }
}
