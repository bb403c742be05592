/*
 * Describes one external account link and the transfer settings tied to it, as Gson maps it from
 * JSON. It has a from side and a to side, each with nickname, number, Rtn, type and host account
 * fields, plus dates, status and error fields. Most fields carry @SerializedName and @Expose and
 * come straight from the response. The fields displayabaleAccountName, isSectionHeader and
 * isExternalAccount have neither annotation and get their values through setters. The class holds
 * no logic: every method reads or writes one field.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExternalAccountDetails implements Serializable {
    @SerializedName("AccountCategory")
    @Expose
    private String accountCategory;
    /**
     * This date and the ones below stay as raw server strings. Nothing here parses or checks their
     * format, so the caller must handle comparison and display formatting.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    private String displayabaleAccountName;
    @SerializedName("Ealpid")
    @Expose
    private String ealpid;
    /**
     * ErrorCode and ErrorMessage are untyped, so a numeric code arrives as a Double, for example
     * 1001.0, and must be converted before comparing it with an int.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Object errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("FromAccountNickName")
    @Expose
    private String fromAccountNickName;
    @SerializedName("FromAccountNumber")
    @Expose
    private String fromAccountNumber;
    @SerializedName("FromAccountRtn")
    @Expose
    private String fromAccountRtn;
    @SerializedName("FromAccountType")
    @Expose
    private String fromAccountType;
    @SerializedName("FromHostAccount1")
    @Expose
    private Object fromHostAccount1;
    @SerializedName("FromHostAccountType")
    @Expose
    private Object fromHostAccountType;
    /**
     * Immediate is untyped as well: a JSON true arrives as a Boolean and a JSON string as a
     * String, so check it with instanceof before use.
     */
    @SerializedName("Immediate")
    @Expose
    private Object immediate;
    @SerializedName("Institution")
    @Expose
    private String institution;
    /**
     * Primitive, so it starts false and is never null. It changes only through setSectionHeader.
     */
    private boolean isSectionHeader;
    @SerializedName("LastBatchDate")
    @Expose
    private String lastBatchDate;
    @SerializedName("LastUpdatedDate")
    @Expose
    private String lastUpdatedDate;
    /**
     * The amount stays a String, and a missing key leaves it null. Converting it to a number, for
     * example with BigDecimal, is up to the caller.
     */
    @SerializedName("LoanPaymentAmount")
    @Expose
    private String loanPaymentAmount;
    @SerializedName("ProcessDate")
    @Expose
    private String processDate;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    @SerializedName("ServiceStatus")
    @Expose
    private String serviceStatus;
    @SerializedName("Status")
    @Expose
    private Object status;
    /**
     * Boxed Integer, so it is null when ToAccountIndex is absent, and unboxing it into an int then
     * throws NullPointerException.
     */
    @SerializedName("ToAccountIndex")
    @Expose
    private Integer toAccountIndex;
    @SerializedName("ToAccountNickName")
    @Expose
    private String toAccountNickName;
    @SerializedName("ToAccountNumber")
    @Expose
    private String toAccountNumber;
    @SerializedName("ToAccountRtn")
    @Expose
    private String toAccountRtn;
    @SerializedName("ToAccountType")
    @Expose
    private String toAccountType;
    /**
     * The ToHost fields, like the FromHost ones, are untyped Objects. A JSON object arrives as a
     * map, so callers need a runtime type check before casting.
     */
    @SerializedName("ToHostAccount1")
    @Expose
    private Object toHostAccount1;
    @SerializedName("ToHostAccount2")
    @Expose
    private Object toHostAccount2;
    @SerializedName("ToHostAccountType")
    @Expose
    private Object toHostAccountType;
    /**
     * The explicit false matches the default for a primitive boolean. The value changes only
     * through setExternalAccount.
     */
    private boolean isExternalAccount=false;

    public String getAccountCategory() {
        return accountCategory;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDisplayabaleAccountName() {
        return displayabaleAccountName;
    }

    public String getEalpid() {
        return ealpid;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public String getFromAccountNickName() {
        return fromAccountNickName;
    }

    public String getFromAccountNumber() {
        return fromAccountNumber;
    }

    public String getFromAccountRtn() {
        return fromAccountRtn;
    }

    public String getFromAccountType() {
        return fromAccountType;
    }

    public Object getFromHostAccount1() {
        return fromHostAccount1;
    }

    public Object getFromHostAccountType() {
        return fromHostAccountType;
    }

    public Object getImmediate() {
        return immediate;
    }

    public String getInstitution() {
        return institution;
    }

    public String getLastBatchDate() {
        return lastBatchDate;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getLoanPaymentAmount() {
        return loanPaymentAmount;
    }

    public String getProcessDate() {
        return processDate;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public Object getStatus() {
        return status;
    }

    public Integer getToAccountIndex() {
        return toAccountIndex;
    }

    public String getToAccountNickName() {
        return toAccountNickName;
    }

    public String getToAccountNumber() {
        return toAccountNumber;
    }

    public String getToAccountRtn() {
        return toAccountRtn;
    }

    public String getToAccountType() {
        return toAccountType;
    }

    public Object getToHostAccount1() {
        return toHostAccount1;
    }

    public Object getToHostAccount2() {
        return toHostAccount2;
    }

    public Object getToHostAccountType() {
        return toHostAccountType;
    }

    /**
     * The accessor pair is isExternalAccount() and setExternalAccount(boolean). JavaBeans-style
     * tools read this pair as a property named externalAccount, and the same pattern makes
     * isSectionHeader a property named sectionHeader.
     */
    public boolean isExternalAccount() {
        return isExternalAccount;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDisplayabaleAccountName(String displayabaleAccountName) {
        this.displayabaleAccountName = displayabaleAccountName;
    }

    public void setEalpid(String ealpid) {
        this.ealpid = ealpid;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Assigns the field without this., which works because the parameter name externalAccount
     * differs from the field name.
     */
    public void setExternalAccount(boolean externalAccount) {
        isExternalAccount = externalAccount;
    }

    public void setFromAccountNickName(String fromAccountNickName) {
        this.fromAccountNickName = fromAccountNickName;
    }

    public void setFromAccountNumber(String fromAccountNumber) {
        this.fromAccountNumber = fromAccountNumber;
    }

    public void setFromAccountRtn(String fromAccountRtn) {
        this.fromAccountRtn = fromAccountRtn;
    }

    public void setFromAccountType(String fromAccountType) {
        this.fromAccountType = fromAccountType;
    }

    public void setFromHostAccount1(Object fromHostAccount1) {
        this.fromHostAccount1 = fromHostAccount1;
    }

    public void setFromHostAccountType(Object fromHostAccountType) {
        this.fromHostAccountType = fromHostAccountType;
    }

    public void setImmediate(Object immediate) {
        this.immediate = immediate;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public void setLastBatchDate(String lastBatchDate) {
        this.lastBatchDate = lastBatchDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setLoanPaymentAmount(String loanPaymentAmount) {
        this.loanPaymentAmount = loanPaymentAmount;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setToAccountIndex(Integer toAccountIndex) {
        this.toAccountIndex = toAccountIndex;
    }

    public void setToAccountNickName(String toAccountNickName) {
        this.toAccountNickName = toAccountNickName;
    }

    public void setToAccountNumber(String toAccountNumber) {
        this.toAccountNumber = toAccountNumber;
    }

    public void setToAccountRtn(String toAccountRtn) {
        this.toAccountRtn = toAccountRtn;
    }

    public void setToAccountType(String toAccountType) {
        this.toAccountType = toAccountType;
    }

    public void setToHostAccount1(Object toHostAccount1) {
        this.toHostAccount1 = toHostAccount1;
    }

    public void setToHostAccount2(Object toHostAccount2) {
        this.toHostAccount2 = toHostAccount2;
    }

    public void setToHostAccountType(Object toHostAccountType) {
        this.toHostAccountType = toHostAccountType;
    }
}
