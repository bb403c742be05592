/*
 * Gson-mapped, Java-serializable entry for one account in the InstaAccModel list: nickname,
 * product code, balance, personal flag, category and index, each filled from the PascalCase JSON
 * key named on it. All fields are wrapper types, so a missing key leaves null rather than a
 * primitive default.
 */
package com.welriren.mobilebanking.model.instabalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstaAccount implements Serializable {


    @SerializedName("AccountNickName")
    @Expose
    private String accountNickName;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    /**
     * Double rather than double, so an absent Balance stays null and callers must null-check it
     * before arithmetic or formatting.
     */
    @SerializedName("Balance")
    @Expose
    private Double balance;
    @SerializedName("IsPersonal")
    @Expose
    private Boolean isPersonal;
    @SerializedName("AccountCategory")
    @Expose
    private String accountCategory;
    /**
     * Integer, so unboxing it into an int throws NullPointerException when AccountIndex was not
     * sent.
     */
    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;



    public String getAccountCategory() {
        return accountCategory;
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    public Integer getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(Integer accountIndex) {
        this.accountIndex = accountIndex;
    }



    public String getAccountNickName() {
        return accountNickName;
    }

    public void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Boolean getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(Boolean isPersonal) {
        this.isPersonal = isPersonal;
    }


}
