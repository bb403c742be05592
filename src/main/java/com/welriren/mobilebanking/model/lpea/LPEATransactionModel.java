/*
 * Holds one transaction record as Gson maps it from JSON. Gson fills each field from the key named
 * in its @SerializedName, and the getters and setters only read and write those fields, with no
 * checks or conversion. Every field is a boxed type, a String, an Object or the nested PaymentKey,
 * so any key the JSON lacks leaves its field null rather than zero or false. Fields typed Object
 * take whatever JSON shape arrives. Because the class implements Serializable, it can also go
 * through Java serialization with its PaymentKey inside.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LPEATransactionModel implements Serializable {
    /**
     * Boxed so that a missing "AccountIndex" key can be told apart from index 0. Unboxing it to
     * int when the key was absent throws NullPointerException.
     */
    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;
    /**
     * Stored as a binary Double, so a JSON amount of 0.1 is held only approximately, and adding
     * several amounts can show rounding in the last digits.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    /**
     * This flag and the next two are Boolean, not boolean, so they hold null when the key is
     * missing. A test such as if (getCanApproveOrReject()) then throws NullPointerException on
     * unboxing, while Boolean.TRUE.equals(...) treats null as false.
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
     * The dates in this class are kept as the raw strings the JSON carries. Nothing here parses
     * them or checks their format, so any date comparison must parse them first.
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
     * Typed Object, so Gson keeps whatever JSON value arrives: a string stays a String, a number
     * becomes a Double, an object becomes a map and an array becomes a list. Callers must check
     * the runtime type before casting, and Java serialization of this class needs that value to be
     * serializable too.
     */
    @SerializedName("DeliveryMethod")
    @Expose
    private Object deliveryMethod;
    @SerializedName("Frequency")
    @Expose
    private String frequency;
    @SerializedName("FromAcountType")
    @Expose
    private String fromAcountType;
    @SerializedName("InitiatedBy")
    @Expose
    private Object initiatedBy;
    @SerializedName("InitiationDate")
    @Expose
    private String initiationDate;
    @SerializedName("Institution")
    @Expose
    private String institution;
    /**
     * The four Is... flags follow the same null-on-missing rule as the Can... flags above.
     */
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
    /**
     * Object rather than String, so a text memo arrives as a String, while a missing or JSON-null
     * memo leaves this null. Check for null before calling toString on it.
     */
    @SerializedName("Memo")
    @Expose
    private Object memo;
    /**
     * An absent id is null here, not 0, so unboxing without a check throws.
     */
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
     * Gson maps the nested "PaymentKey" JSON object field by field into a PaymentKey. If the key
     * is absent or JSON null, this reference is null, so callers reading ids through it need a
     * null check first. The field is not transient, so Java serialization of this model also
     * serializes the PaymentKey, which is why that type is Serializable.
     */
    @SerializedName("PaymentKey")
    @Expose
    private PaymentKey paymentKey;
    @SerializedName("PaymentMethod")
    @Expose
    private Object paymentMethod;
    /**
     * An Integer count read straight from the JSON. This class does not check it against
     * IsOpenEnded or Frequency.
     */
    @SerializedName("PaymentsToGenerate")
    @Expose
    private Integer paymentsToGenerate;
    @SerializedName("PermissionType")
    @Expose
    private Object permissionType;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    /**
     * Kept as a String, so a routing value such as "0012" stays "0012" instead of becoming the
     * number 12.
     */
    @SerializedName("RoutingNumber")
    @Expose
    private String routingNumber;
    /**
     * Plain text from the server. This class defines no set of allowed values and never compares
     * it.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ToAccountNickName")
    @Expose
    private String toAccountNickName;
    @SerializedName("TraceNumber")
    @Expose
    private Object traceNumber;
    /**
     * Separate from PaymentKey's own TransactionType. The two are read from different JSON keys at
     * different nesting levels, and nothing here makes them agree.
     */
    @SerializedName("TransactionType")
    @Expose
    private Object transactionType;
    /**
     * JSON keys are case-sensitive, so the key must stay exactly "WithDrawalDate", with its
     * capital D, for Gson to fill this field.
     */
    @SerializedName("WithDrawalDate")
    @Expose
    private String withDrawalDate;

    /**
     * @return The accountIndex
     */
    public Integer getAccountIndex() {
        return accountIndex;
    }

    /**
     * @return The amount
     */
    public Double getAmount() {
        // Returns the boxed Double, which is null when the JSON had no Amount.
        return amount;
    }

    /**
     * @return The canApproveOrReject
     */
    public Boolean getCanApproveOrReject() {
        return canApproveOrReject;
    }

    /**
     * @return The canCancelTransaction
     */
    public Boolean getCanCancelTransaction() {
        return canCancelTransaction;
    }

    /**
     * @return The canEditTransaction
     */
    public Boolean getCanEditTransaction() {
        return canEditTransaction;
    }

    /**
     * @return The clearedDate
     */
    public String getClearedDate() {
        return clearedDate;
    }

    /**
     * @return The confirmationNumber
     */
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    /**
     * @return The deliveryDate
     */
    public String getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * @return The deliveryMethod
     */
    public Object getDeliveryMethod() {
        return deliveryMethod;
    }

    /**
     * @return The frequency
     */
    public String getFrequency() {
        return frequency;
    }

    /**
     * @return The fromAcountType
     */
    public String getFromAcountType() {
        return fromAcountType;
    }

    /**
     * @return The initiatedBy
     */
    public Object getInitiatedBy() {
        return initiatedBy;
    }

    /**
     * @return The initiationDate
     */
    public String getInitiationDate() {
        return initiationDate;
    }

    /**
     * @return The institution
     */
    public String getInstitution() {
        return institution;
    }

    /**
     * @return The isCreateOnlyUser
     */
    public Boolean getIsCreateOnlyUser() {
        return isCreateOnlyUser;
    }

    /**
     * @return The isInitiatedFromMobile
     */
    public Boolean getIsInitiatedFromMobile() {
        return isInitiatedFromMobile;
    }

    /**
     * @return The isOpenEnded
     */
    public Boolean getIsOpenEnded() {
        return isOpenEnded;
    }

    /**
     * @return The isPayFromAccountInActive
     */
    public Boolean getIsPayFromAccountInActive() {
        return isPayFromAccountInActive;
    }

    /**
     * @return The memo
     */
    public Object getMemo() {
        return memo;
    }

    /**
     * @return The originatingAgentId
     */
    public Integer getOriginatingAgentId() {
        return originatingAgentId;
    }

    /**
     * @return The payFromAccountName
     */
    public String getPayFromAccountName() {
        return payFromAccountName;
    }

    /**
     * @return The payeeId
     */
    public Integer getPayeeId() {
        return payeeId;
    }

    /**
     * @return The payeeName
     */
    public String getPayeeName() {
        return payeeName;
    }

    /**
     * @return The paymentKey
     */
    public PaymentKey getPaymentKey() {
        // Returns the stored PaymentKey reference itself, so changes made through it show up in
        // this model.
        return paymentKey;
    }

    /**
     * @return The paymentMethod
     */
    public Object getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * @return The paymentsToGenerate
     */
    public Integer getPaymentsToGenerate() {
        return paymentsToGenerate;
    }

    /**
     * @return The permissionType
     */
    public Object getPermissionType() {
        return permissionType;
    }

    /**
     * @return The productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * @return The routingNumber
     */
    public String getRoutingNumber() {
        return routingNumber;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The toAccountNickName
     */
    public String getToAccountNickName() {
        return toAccountNickName;
    }

    /**
     * @return The traceNumber
     */
    public Object getTraceNumber() {
        return traceNumber;
    }

    /**
     * @return The transactionType
     */
    public Object getTransactionType() {
        return transactionType;
    }

    /**
     * @return The withDrawalDate
     */
    public String getWithDrawalDate() {
        return withDrawalDate;
    }

    /**
     * @param accountIndex The AccountIndex
     */
    public void setAccountIndex(Integer accountIndex) {
        this.accountIndex = accountIndex;
    }

    /**
     * @param amount The Amount
     */
    public void setAmount(Double amount) {
        // Stores null, NaN or a negative value unchanged. Gson's default serialization rejects NaN
        // and infinities with IllegalArgumentException when this model is written out.
        this.amount = amount;
    }

    /**
     * @param canApproveOrReject The CanApproveOrReject
     */
    public void setCanApproveOrReject(Boolean canApproveOrReject) {
        this.canApproveOrReject = canApproveOrReject;
    }

    /**
     * @param canCancelTransaction The CanCancelTransaction
     */
    public void setCanCancelTransaction(Boolean canCancelTransaction) {
        this.canCancelTransaction = canCancelTransaction;
    }

    /**
     * @param canEditTransaction The CanEditTransaction
     */
    public void setCanEditTransaction(Boolean canEditTransaction) {
        this.canEditTransaction = canEditTransaction;
    }

    /**
     * @param clearedDate The ClearedDate
     */
    public void setClearedDate(String clearedDate) {
        this.clearedDate = clearedDate;
    }

    /**
     * @param confirmationNumber The ConfirmationNumber
     */
    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    /**
     * @param deliveryDate The DeliveryDate
     */
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * @param deliveryMethod The DeliveryMethod
     */
    public void setDeliveryMethod(Object deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    /**
     * @param frequency The Frequency
     */
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * @param fromAcountType The FromAcountType
     */
    public void setFromAcountType(String fromAcountType) {
        this.fromAcountType = fromAcountType;
    }

    /**
     * @param initiatedBy The InitiatedBy
     */
    public void setInitiatedBy(Object initiatedBy) {
        this.initiatedBy = initiatedBy;
    }

    /**
     * @param initiationDate The InitiationDate
     */
    public void setInitiationDate(String initiationDate) {
        this.initiationDate = initiationDate;
    }

    /**
     * @param institution The Institution
     */
    public void setInstitution(String institution) {
        this.institution = institution;
    }

    /**
     * @param isCreateOnlyUser The IsCreateOnlyUser
     */
    public void setIsCreateOnlyUser(Boolean isCreateOnlyUser) {
        this.isCreateOnlyUser = isCreateOnlyUser;
    }

    /**
     * @param isInitiatedFromMobile The IsInitiatedFromMobile
     */
    public void setIsInitiatedFromMobile(Boolean isInitiatedFromMobile) {
        this.isInitiatedFromMobile = isInitiatedFromMobile;
    }

    /**
     * @param isOpenEnded The IsOpenEnded
     */
    public void setIsOpenEnded(Boolean isOpenEnded) {
        this.isOpenEnded = isOpenEnded;
    }

    /**
     * @param isPayFromAccountInActive The IsPayFromAccountInActive
     */
    public void setIsPayFromAccountInActive(Boolean isPayFromAccountInActive) {
        this.isPayFromAccountInActive = isPayFromAccountInActive;
    }

    /**
     * @param memo The Memo
     */
    public void setMemo(Object memo) {
        this.memo = memo;
    }

    /**
     * @param originatingAgentId The OriginatingAgentId
     */
    public void setOriginatingAgentId(Integer originatingAgentId) {
        this.originatingAgentId = originatingAgentId;
    }

    /**
     * @param payFromAccountName The PayFromAccountName
     */
    public void setPayFromAccountName(String payFromAccountName) {
        this.payFromAccountName = payFromAccountName;
    }

    /**
     * @param payeeId The PayeeId
     */
    public void setPayeeId(Integer payeeId) {
        this.payeeId = payeeId;
    }

    /**
     * @param payeeName The PayeeName
     */
    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    /**
     * @param paymentKey The PaymentKey
     */
    public void setPaymentKey(PaymentKey paymentKey) {
        // Stores the reference as given, null included. With default Gson settings, a null here
        // leaves the "PaymentKey" key out of the JSON entirely.
        this.paymentKey = paymentKey;
    }

    /**
     * @param paymentMethod The PaymentMethod
     */
    public void setPaymentMethod(Object paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * @param paymentsToGenerate The PaymentsToGenerate
     */
    public void setPaymentsToGenerate(Integer paymentsToGenerate) {
        this.paymentsToGenerate = paymentsToGenerate;
    }

    /**
     * @param permissionType The PermissionType
     */
    public void setPermissionType(Object permissionType) {
        this.permissionType = permissionType;
    }

    /**
     * @param productCode The ProductCode
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * @param routingNumber The RoutingNumber
     */
    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    /**
     * @param status The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param toAccountNickName The ToAccountNickName
     */
    public void setToAccountNickName(String toAccountNickName) {
        this.toAccountNickName = toAccountNickName;
    }

    /**
     * @param traceNumber The TraceNumber
     */
    public void setTraceNumber(Object traceNumber) {
        this.traceNumber = traceNumber;
    }

    /**
     * @param transactionType The TransactionType
     */
    public void setTransactionType(Object transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * @param withDrawalDate The WithDrawalDate
     */
    public void setWithDrawalDate(String withDrawalDate) {
        // Accepts any string, empty or null, without checks. A non-null value is written back
        // under "WithDrawalDate" when the model is serialized.
        this.withDrawalDate = withDrawalDate;
    }

}
