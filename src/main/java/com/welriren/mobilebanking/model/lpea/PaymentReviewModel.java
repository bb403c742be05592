package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a payment review response. Unlike LPEATransactionModel and
 * PaymentSubmissionModel, it does not implement Serializable, so it cannot be passed where a
 * Serializable is required or held in a field of an object being serialized.
 */
public class PaymentReviewModel {

    /**
     * Keys match the JSON exactly, case included. Renaming a Java field is harmless, but editing a
     * key string leaves that field null on read.
     */
    @SerializedName("AccountCategory")
    @Expose
    private String accountCategory;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    /**
     * The key is used as it stands, and the value is kept as an opaque string.
     */
    @SerializedName("Ealpid")
    @Expose
    private String ealpid;
    /**
     * The error fields are Object so they accept any JSON shape. A numeric code arrives as a
     * Double, e.g. 404 as 404.0, and a message may be a String, a map or null, so check with
     * instanceof before casting.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Object errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("FromAccountNumber")
    @Expose
    private String fromAccountNumber;
    @SerializedName("FromAccountRtn")
    @Expose
    private String fromAccountRtn;
    @SerializedName("FromAccountType")
    @Expose
    private String fromAccountType;
    /**
     * The host account fields, Immediate and ServiceStatus are Object, so Gson builds a map, list,
     * String, Boolean or Double depending on the JSON. Casting to a fixed type without checking
     * can throw ClassCastException.
     */
    @SerializedName("FromHostAccount1")
    @Expose
    private Object fromHostAccount1;
    @SerializedName("FromHostAccountType")
    @Expose
    private Object fromHostAccountType;
    @SerializedName("Immediate")
    @Expose
    private Object immediate;
    @SerializedName("Institution")
    @Expose
    private String institution;
    /**
     * Dates stay raw strings with no format check, so comparing them as strings only orders them
     * correctly if the server's format happens to sort that way.
     */
    @SerializedName("LastBatchDate")
    @Expose
    private String lastBatchDate;
    @SerializedName("LastUpdatedDate")
    @Expose
    private String lastUpdatedDate;
    /**
     * The amount is a String, not a number, and is not parsed here, so an empty or non-numeric
     * value passes through until something converts it. If a JSON number arrives, Gson stores its
     * literal text, e.g. 25.5 as "25.5".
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
    private Object serviceStatus;
    /**
     * Status is Object here but String in LPEATransactionModel, so values read under the same key
     * are not interchangeable between the two models.
     */
    @SerializedName("Status")
    @Expose
    private Object status;
    /**
     * This is Integer here but String in PaymentSubmissionModel, so copying it across needs
     * String.valueOf or Integer.parseInt. Fractional or out-of-int-range values fail the parse.
     */
    @SerializedName("ToAccountIndex")
    @Expose
    private Integer toAccountIndex;
    @SerializedName("ToAccountNumber")
    @Expose
    private String toAccountNumber;
    @SerializedName("ToAccountRtn")
    @Expose
    private String toAccountRtn;
    @SerializedName("ToAccountType")
    @Expose
    private String toAccountType;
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
     * @return The accountCategory
     */
    public String getAccountCategory() {
        return accountCategory;
    }

    /**
     * @return The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * @return The ealpid
     */
    public String getEalpid() {
        return ealpid;
    }

    /**
     * @return The errorCode
     */
    public Object getErrorCode() {
        return errorCode;
    }

    /**
     * @return The errorMessage
     */
    public Object getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return The fromAccountNumber
     */
    public String getFromAccountNumber() {
        return fromAccountNumber;
    }

    /**
     * @return The fromAccountRtn
     */
    public String getFromAccountRtn() {
        return fromAccountRtn;
    }

    /**
     * @return The fromAccountType
     */
    public String getFromAccountType() {
        return fromAccountType;
    }

    /**
     * @return The fromHostAccount1
     */
    public Object getFromHostAccount1() {
        return fromHostAccount1;
    }

    /**
     * @return The fromHostAccountType
     */
    public Object getFromHostAccountType() {
        return fromHostAccountType;
    }

    /**
     * @return The immediate
     */
    public Object getImmediate() {
        return immediate;
    }

    /**
     * @return The institution
     */
    public String getInstitution() {
        return institution;
    }

    /**
     * @return The lastBatchDate
     */
    public String getLastBatchDate() {
        return lastBatchDate;
    }

    /**
     * @return The lastUpdatedDate
     */
    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    /**
     * @return The loanPaymentAmount
     */
    public String getLoanPaymentAmount() {
        return loanPaymentAmount;
    }

    /**
     * @return The processDate
     */
    public String getProcessDate() {
        return processDate;
    }

    /**
     * @return The productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * @return The serviceStatus
     */
    public Object getServiceStatus() {
        return serviceStatus;
    }

    /**
     * @return The status
     */
    public Object getStatus() {
        return status;
    }

    /**
     * @return The toAccountIndex
     */
    public Integer getToAccountIndex() {
        return toAccountIndex;
    }

    /**
     * @return The toAccountNumber
     */
    public String getToAccountNumber() {
        return toAccountNumber;
    }

    /**
     * @return The toAccountRtn
     */
    public String getToAccountRtn() {
        return toAccountRtn;
    }

    /**
     * @return The toAccountType
     */
    public String getToAccountType() {
        return toAccountType;
    }

    /**
     * @return The toHostAccount1
     */
    public Object getToHostAccount1() {
        return toHostAccount1;
    }

    /**
     * @return The toHostAccount2
     */
    public Object getToHostAccount2() {
        return toHostAccount2;
    }

    /**
     * @return The toHostAccountType
     */
    public Object getToHostAccountType() {
        return toHostAccountType;
    }

    /**
     * @param accountCategory The AccountCategory
     */
    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    /**
     * @param createdDate The CreatedDate
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @param ealpid The Ealpid
     */
    public void setEalpid(String ealpid) {
        this.ealpid = ealpid;
    }

    /**
     * @param errorCode The ErrorCode
     */
    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @param errorMessage The ErrorMessage
     */
    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @param fromAccountNumber The FromAccountNumber
     */
    public void setFromAccountNumber(String fromAccountNumber) {
        this.fromAccountNumber = fromAccountNumber;
    }

    /**
     * @param fromAccountRtn The FromAccountRtn
     */
    public void setFromAccountRtn(String fromAccountRtn) {
        this.fromAccountRtn = fromAccountRtn;
    }

    /**
     * @param fromAccountType The FromAccountType
     */
    public void setFromAccountType(String fromAccountType) {
        this.fromAccountType = fromAccountType;
    }

    /**
     * @param fromHostAccount1 The FromHostAccount1
     */
    public void setFromHostAccount1(Object fromHostAccount1) {
        this.fromHostAccount1 = fromHostAccount1;
    }

    /**
     * @param fromHostAccountType The FromHostAccountType
     */
    public void setFromHostAccountType(Object fromHostAccountType) {
        this.fromHostAccountType = fromHostAccountType;
    }

    /**
     * @param immediate The Immediate
     */
    public void setImmediate(Object immediate) {
        this.immediate = immediate;
    }

    /**
     * @param institution The Institution
     */
    public void setInstitution(String institution) {
        this.institution = institution;
    }

    /**
     * @param lastBatchDate The LastBatchDate
     */
    public void setLastBatchDate(String lastBatchDate) {
        this.lastBatchDate = lastBatchDate;
    }

    /**
     * @param lastUpdatedDate The LastUpdatedDate
     */
    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    /**
     * @param loanPaymentAmount The LoanPaymentAmount
     */
    public void setLoanPaymentAmount(String loanPaymentAmount) {
        this.loanPaymentAmount = loanPaymentAmount;
    }

    /**
     * @param processDate The ProcessDate
     */
    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    /**
     * @param productCode The ProductCode
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * @param serviceStatus The ServiceStatus
     */
    public void setServiceStatus(Object serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * @param status The Status
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * @param toAccountIndex The ToAccountIndex
     */
    public void setToAccountIndex(Integer toAccountIndex) {
        this.toAccountIndex = toAccountIndex;
    }

    /**
     * @param toAccountNumber The ToAccountNumber
     */
    public void setToAccountNumber(String toAccountNumber) {
        this.toAccountNumber = toAccountNumber;
    }

    /**
     * @param toAccountRtn The ToAccountRtn
     */
    public void setToAccountRtn(String toAccountRtn) {
        this.toAccountRtn = toAccountRtn;
    }

    /**
     * @param toAccountType The ToAccountType
     */
    public void setToAccountType(String toAccountType) {
        this.toAccountType = toAccountType;
    }

    /**
     * @param toHostAccount1 The ToHostAccount1
     */
    public void setToHostAccount1(Object toHostAccount1) {
        this.toHostAccount1 = toHostAccount1;
    }

    /**
     * @param toHostAccount2 The ToHostAccount2
     */
    public void setToHostAccount2(Object toHostAccount2) {
        this.toHostAccount2 = toHostAccount2;
    }

    /**
     * @param toHostAccountType The ToHostAccountType
     */
    public void setToHostAccountType(Object toHostAccountType) {
        this.toHostAccountType = toHostAccountType;
    }

}
