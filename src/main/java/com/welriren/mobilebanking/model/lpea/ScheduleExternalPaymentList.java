/*
 * Holds one scheduled payment record as Gson reads it from JSON or writes it back. Each private
 * field is bound by @SerializedName to a capitalized JSON key, and the getters and setters only
 * read and assign those fields, with no checks or conversion. Gson fills the fields directly by
 * reflection, so the accessors play no part in parsing: renaming a method leaves the JSON
 * unchanged, while changing a @SerializedName value changes which key is read. Every field is a
 * boxed or reference type, so any key absent from the JSON leaves its field null. The class is
 * also Serializable, so a whole instance can go through Java serialization, provided every value
 * it references, such as the nested PaymentKey and whatever the Object fields hold, is
 * Serializable as well.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one, and every
 * field starts null. No serialVersionUID is declared either, so the JVM derives one from the class
 * structure; adding, removing or retyping a field makes instances serialized before the change
 * fail to read back with InvalidClassException.
 */
public class ScheduleExternalPaymentList implements Serializable{
    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;
    /**
     * A JSON number is parsed into a binary Double, so a value such as 0.1 is stored as the
     * nearest double, and 0.1 + 0.2 gives 0.30000000000000004. Code that adds or compares amounts
     * has to round or convert to BigDecimal to get exact cents.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    /**
     * A JSON true or false becomes Boolean.TRUE or Boolean.FALSE, while a missing or null key
     * leaves the field null. An if test on the getter's result then throws NullPointerException on
     * unboxing, whereas Boolean.TRUE.equals(...) treats null as false. The same holds for every
     * Boolean field here.
     */
    @SerializedName("CanApproveOrReject")
    @Expose
    private Boolean canApproveOrReject;
    @SerializedName("CanCancelTransaction")
    @Expose
    private Boolean canCancelTransaction;
    @SerializedName("CanEditTransaction")
    @Expose
    private Boolean canEditTransaction;
    /**
     * Date fields keep the raw JSON string with no parsing or format check, so any date arithmetic
     * has to parse them elsewhere. Comparing them as strings orders them by character, not by
     * time, unless their format happens to make the two agree.
     */
    @SerializedName("ClearedDate")
    @Expose
    private String clearedDate;
    @SerializedName("ConfirmationNumber")
    @Expose
    private String confirmationNumber;
    @SerializedName("DeliveryDate")
    @Expose
    private String deliveryDate;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a string becomes
     * String, a number Double, true or false Boolean, an object a LinkedTreeMap and an array an
     * ArrayList. Callers must check the type before casting. The same applies to Frequency,
     * InitiatedBy, Memo, PaymentMethod, PermissionType, TraceNumber and TransactionType.
     */
    @SerializedName("DeliveryMethod")
    @Expose
    private Object deliveryMethod;
    @SerializedName("Frequency")
    @Expose
    private Object frequency;
    /**
     * Gson matches the JSON key exactly and case-sensitively, so this string has to stay exactly
     * as the server sends it. A key that differs by even one letter is silently ignored, and the
     * field stays null.
     */
    @SerializedName("FromAcountType")
    @Expose
    private String fromAcountType;
    @SerializedName("InitiatedBy")
    @Expose
    private Object initiatedBy;
    @SerializedName("InitiationDate")
    @Expose
    private String initiationDate;
    @SerializedName("IsCreateOnlyUser")
    @Expose
    private Boolean isCreateOnlyUser;
    @SerializedName("IsInitiatedFromMobile")
    @Expose
    private Boolean isInitiatedFromMobile;
    @SerializedName("IsOpenEnded")
    @Expose
    private Boolean isOpenEnded;
    @SerializedName("IsPayFromAccountInActive")
    @Expose
    private Boolean isPayFromAccountInActive;
    @SerializedName("Memo")
    @Expose
    private Object memo;
    @SerializedName("OriginatingAgentId")
    @Expose
    private Integer originatingAgentId;
    @SerializedName("PayFromAccountName")
    @Expose
    private String payFromAccountName;
    @SerializedName("PayeeId")
    @Expose
    private Integer payeeId;
    @SerializedName("PayeeName")
    @Expose
    private String payeeName;
    /**
     * Parsed as a nested JSON object through PaymentKey's own field mappings. A JSON null or
     * absent key leaves this field null, so callers of getPaymentKey() must null-check before
     * reaching into it.
     */
    @SerializedName("PaymentKey")
    @Expose
    private PaymentKey paymentKey;
    @SerializedName("PaymentMethod")
    @Expose
    private Object paymentMethod;
    /**
     * Integer fields take JSON numbers without a fractional part. For a value such as 2.5, Gson
     * throws JsonSyntaxException, which aborts parsing of the whole enclosing response, not just
     * this field.
     */
    @SerializedName("PaymentsToGenerate")
    @Expose
    private Integer paymentsToGenerate;
    @SerializedName("PermissionType")
    @Expose
    private Object permissionType;
    @SerializedName("RoutingNumber")
    @Expose
    private String routingNumber;
    @SerializedName("ScheduledTransactionCount")
    @Expose
    private Integer scheduledTransactionCount;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("TraceNumber")
    @Expose
    private Object traceNumber;
    @SerializedName("TransactionType")
    @Expose
    private Object transactionType;
    @SerializedName("WithDrawalDate")
    @Expose
    private String withDrawalDate;

    /**
     * 
     * @return
     *     The accountIndex
     */
    public Integer getAccountIndex() {
        // Each getter returns the stored value as is, so a field never set by Gson or a setter
        // yields null rather than a default such as 0 or false.
        return accountIndex;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Double getAmount() {
        // The value comes back as a boxed Double, so assigning it to a primitive double when the
        // JSON had no Amount throws NullPointerException.
        return amount;
    }

    /**
     * 
     * @return
     *     The canApproveOrReject
     */
    public Boolean getCanApproveOrReject() {
        return canApproveOrReject;
    }

    /**
     * 
     * @return
     *     The canCancelTransaction
     */
    public Boolean getCanCancelTransaction() {
        return canCancelTransaction;
    }

    /**
     * 
     * @return
     *     The canEditTransaction
     */
    public Boolean getCanEditTransaction() {
        return canEditTransaction;
    }

    /**
     * 
     * @return
     *     The clearedDate
     */
    public String getClearedDate() {
        return clearedDate;
    }

    /**
     * 
     * @return
     *     The confirmationNumber
     */
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    /**
     * 
     * @return
     *     The deliveryDate
     */
    public String getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * 
     * @return
     *     The deliveryMethod
     */
    public Object getDeliveryMethod() {
        // The same object Gson created is returned, not a copy, so changing a returned
        // LinkedTreeMap or ArrayList changes this record and whatever it is serialized to later.
        return deliveryMethod;
    }

    /**
     * 
     * @return
     *     The frequency
     */
    public Object getFrequency() {
        return frequency;
    }

    /**
     * 
     * @return
     *     The fromAcountType
     */
    public String getFromAcountType() {
        return fromAcountType;
    }

    /**
     * 
     * @return
     *     The initiatedBy
     */
    public Object getInitiatedBy() {
        return initiatedBy;
    }

    /**
     * 
     * @return
     *     The initiationDate
     */
    public String getInitiationDate() {
        return initiationDate;
    }

    /**
     * 
     * @return
     *     The isCreateOnlyUser
     */
    public Boolean getIsCreateOnlyUser() {
        return isCreateOnlyUser;
    }

    /**
     * 
     * @return
     *     The isInitiatedFromMobile
     */
    public Boolean getIsInitiatedFromMobile() {
        return isInitiatedFromMobile;
    }

    /**
     * 
     * @return
     *     The isOpenEnded
     */
    public Boolean getIsOpenEnded() {
        return isOpenEnded;
    }

    /**
     * 
     * @return
     *     The isPayFromAccountInActive
     */
    public Boolean getIsPayFromAccountInActive() {
        return isPayFromAccountInActive;
    }

    /**
     * 
     * @return
     *     The memo
     */
    public Object getMemo() {
        return memo;
    }

    /**
     * 
     * @return
     *     The originatingAgentId
     */
    public Integer getOriginatingAgentId() {
        return originatingAgentId;
    }

    /**
     * 
     * @return
     *     The payFromAccountName
     */
    public String getPayFromAccountName() {
        return payFromAccountName;
    }

    /**
     * 
     * @return
     *     The payeeId
     */
    public Integer getPayeeId() {
        return payeeId;
    }

    /**
     * 
     * @return
     *     The payeeName
     */
    public String getPayeeName() {
        return payeeName;
    }

    /**
     * 
     * @return
     *     The paymentKey
     */
    public PaymentKey getPaymentKey() {
        // The stored PaymentKey instance itself is returned, so changes made through it are
        // visible in this record.
        return paymentKey;
    }

    /**
     * 
     * @return
     *     The paymentMethod
     */
    public Object getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * 
     * @return
     *     The paymentsToGenerate
     */
    public Integer getPaymentsToGenerate() {
        return paymentsToGenerate;
    }

    /**
     * 
     * @return
     *     The permissionType
     */
    public Object getPermissionType() {
        return permissionType;
    }

    /**
     * 
     * @return
     *     The routingNumber
     */
    public String getRoutingNumber() {
        return routingNumber;
    }

    /**
     * 
     * @return
     *     The scheduledTransactionCount
     */
    public Integer getScheduledTransactionCount() {
        return scheduledTransactionCount;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @return
     *     The traceNumber
     */
    public Object getTraceNumber() {
        return traceNumber;
    }

    /**
     * 
     * @return
     *     The transactionType
     */
    public Object getTransactionType() {
        return transactionType;
    }

    /**
     * 
     * @return
     *     The withDrawalDate
     */
    public String getWithDrawalDate() {
        return withDrawalDate;
    }

    /**
     * 
     * @param accountIndex
     *     The AccountIndex
     */
    public void setAccountIndex(Integer accountIndex) {
        // Setters assign without validation, so null, negative or out-of-range values are stored
        // as given and written out on serialization. Gson leaves null fields out of its output
        // unless the instance was built with serializeNulls().
        this.accountIndex = accountIndex;
    }

    /**
     * 
     * @param amount
     *     The Amount
     */
    public void setAmount(Double amount) {
        // Any Double is accepted, including NaN and Infinity. A default Gson instance throws
        // IllegalArgumentException when serializing such values unless it was built with
        // serializeSpecialFloatingPointValues().
        this.amount = amount;
    }

    /**
     * 
     * @param canApproveOrReject
     *     The CanApproveOrReject
     */
    public void setCanApproveOrReject(Boolean canApproveOrReject) {
        this.canApproveOrReject = canApproveOrReject;
    }

    /**
     * 
     * @param canCancelTransaction
     *     The CanCancelTransaction
     */
    public void setCanCancelTransaction(Boolean canCancelTransaction) {
        this.canCancelTransaction = canCancelTransaction;
    }

    /**
     * 
     * @param canEditTransaction
     *     The CanEditTransaction
     */
    public void setCanEditTransaction(Boolean canEditTransaction) {
        this.canEditTransaction = canEditTransaction;
    }

    /**
     * 
     * @param clearedDate
     *     The ClearedDate
     */
    public void setClearedDate(String clearedDate) {
        this.clearedDate = clearedDate;
    }

    /**
     * 
     * @param confirmationNumber
     *     The ConfirmationNumber
     */
    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    /**
     * 
     * @param deliveryDate
     *     The DeliveryDate
     */
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * 
     * @param deliveryMethod
     *     The DeliveryMethod
     */
    public void setDeliveryMethod(Object deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    /**
     * 
     * @param frequency
     *     The Frequency
     */
    public void setFrequency(Object frequency) {
        this.frequency = frequency;
    }

    /**
     * 
     * @param fromAcountType
     *     The FromAcountType
     */
    public void setFromAcountType(String fromAcountType) {
        this.fromAcountType = fromAcountType;
    }

    /**
     * 
     * @param initiatedBy
     *     The InitiatedBy
     */
    public void setInitiatedBy(Object initiatedBy) {
        this.initiatedBy = initiatedBy;
    }

    /**
     * 
     * @param initiationDate
     *     The InitiationDate
     */
    public void setInitiationDate(String initiationDate) {
        this.initiationDate = initiationDate;
    }

    /**
     * 
     * @param isCreateOnlyUser
     *     The IsCreateOnlyUser
     */
    public void setIsCreateOnlyUser(Boolean isCreateOnlyUser) {
        this.isCreateOnlyUser = isCreateOnlyUser;
    }

    /**
     * 
     * @param isInitiatedFromMobile
     *     The IsInitiatedFromMobile
     */
    public void setIsInitiatedFromMobile(Boolean isInitiatedFromMobile) {
        this.isInitiatedFromMobile = isInitiatedFromMobile;
    }

    /**
     * 
     * @param isOpenEnded
     *     The IsOpenEnded
     */
    public void setIsOpenEnded(Boolean isOpenEnded) {
        this.isOpenEnded = isOpenEnded;
    }

    /**
     * 
     * @param isPayFromAccountInActive
     *     The IsPayFromAccountInActive
     */
    public void setIsPayFromAccountInActive(Boolean isPayFromAccountInActive) {
        this.isPayFromAccountInActive = isPayFromAccountInActive;
    }

    /**
     * 
     * @param memo
     *     The Memo
     */
    public void setMemo(Object memo) {
        this.memo = memo;
    }

    /**
     * 
     * @param originatingAgentId
     *     The OriginatingAgentId
     */
    public void setOriginatingAgentId(Integer originatingAgentId) {
        this.originatingAgentId = originatingAgentId;
    }

    /**
     * 
     * @param payFromAccountName
     *     The PayFromAccountName
     */
    public void setPayFromAccountName(String payFromAccountName) {
        this.payFromAccountName = payFromAccountName;
    }

    /**
     * 
     * @param payeeId
     *     The PayeeId
     */
    public void setPayeeId(Integer payeeId) {
        this.payeeId = payeeId;
    }

    /**
     * 
     * @param payeeName
     *     The PayeeName
     */
    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    /**
     * 
     * @param paymentKey
     *     The PaymentKey
     */
    public void setPaymentKey(PaymentKey paymentKey) {
        // The reference passed in is kept, not copied, so later changes to that PaymentKey object
        // show up in this record.
        this.paymentKey = paymentKey;
    }

    /**
     * 
     * @param paymentMethod
     *     The PaymentMethod
     */
    public void setPaymentMethod(Object paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * 
     * @param paymentsToGenerate
     *     The PaymentsToGenerate
     */
    public void setPaymentsToGenerate(Integer paymentsToGenerate) {
        this.paymentsToGenerate = paymentsToGenerate;
    }

    /**
     * 
     * @param permissionType
     *     The PermissionType
     */
    public void setPermissionType(Object permissionType) {
        this.permissionType = permissionType;
    }

    /**
     * 
     * @param routingNumber
     *     The RoutingNumber
     */
    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    /**
     * 
     * @param scheduledTransactionCount
     *     The ScheduledTransactionCount
     */
    public void setScheduledTransactionCount(Integer scheduledTransactionCount) {
        this.scheduledTransactionCount = scheduledTransactionCount;
    }

    /**
     * 
     * @param status
     *     The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @param traceNumber
     *     The TraceNumber
     */
    public void setTraceNumber(Object traceNumber) {
        this.traceNumber = traceNumber;
    }

    /**
     * 
     * @param transactionType
     *     The TransactionType
     */
    public void setTransactionType(Object transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * 
     * @param withDrawalDate
     *     The WithDrawalDate
     */
    public void setWithDrawalDate(String withDrawalDate) {
        this.withDrawalDate = withDrawalDate;
    }

}
