package com.welriren.mobilebanking.model.billpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
/**
 * One payment row from the response. Gson fills fields by reflection and matches the annotated
 * keys case-sensitively, so "WithDrawalDate" here is a different key from "WithdrawalDate" in
 * DeliverDateModel.
 */
public class BillPayPaymentModel implements Serializable {

    /**
     * Boxed types throughout: any key missing from the response leaves null, and unboxing such a
     * getter result throws.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("PayFromAccountName")
    @Expose
    private String payFromAccountName;
    @SerializedName("PayeeId")
    @Expose
    private Integer payeeId;
    /**
     * Dates are kept as the raw strings from the response; nothing here parses or checks them.
     */
    @SerializedName("WithDrawalDate")
    @Expose
    private String withDrawlDate;
    @SerializedName("TransactionType")
    @Expose
    private String transcationType;
    @SerializedName("Memo")
    @Expose
    private String memo;
    @SerializedName("ConfirmationNumber")
    @Expose
    private String confirmationNumber;
    /**
     * "DateCleared" and "ClearedDate" are separate keys filling separate fields; one being set
     * says nothing about the other.
     */
    @SerializedName("DateCleared")
    @Expose
    private String dateCleared;
    @SerializedName("ClearedDate")
    @Expose
    private String clearedDate;
    /**
     * Object-typed fields take whatever JSON shape arrives. Gson yields a String, a Double for any
     * number, a map for an object or a list for an array, so callers must check the type.
     */
    @SerializedName("FromAcountType")
    @Expose
    private Object fromAcountType;
    @SerializedName("IsPayFromAccountInActive")
    @Expose
    private Boolean isPayFromAccountInActive;
    /**
     * PaymentsToGenerate and PaymentsToBeMade are separate keys; nothing here ties one to the
     * other or to Frequency.
     */
    @SerializedName("PaymentsToGenerate")
    @Expose
    private Integer paymentsToGenerate;
    @SerializedName("PermissionType")
    @Expose
    private Object permissionType;
    @SerializedName("DeliveryMethod")
    @Expose
    private String deliveryMethod;
    @SerializedName("PayeeName")
    @Expose
    private String payeeName;
    @SerializedName("Frequency")
    @Expose
    private String frequency;
    @SerializedName("CanApproveOrReject")
    @Expose
    private Boolean canApproveOrReject;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("DeliveryDate")
    @Expose
    private String deliveryDate;
    /**
     * Primitive, unlike the other flags: a missing key leaves false, so absent and false cannot be
     * told apart.
     */
    @SerializedName("IsOpenEnded")
    @Expose
    private boolean IsOpenEnded;
    @SerializedName("RoutingNumber")
    @Expose
    private Object routingNumber;
    @SerializedName("IsInitiatedFromMobile")
    @Expose
    private Boolean isInitiatedFromMobile;
    @SerializedName("OriginatingAgentId")
    @Expose
    private String originatingAgentId;
    @SerializedName("PayeeFromAccountName")
    @Expose
    private String payeeFromAccountName;
    @SerializedName("IsCreateOnlyUser")
    @Expose
    private Boolean isCreateOnlyUser;
    @SerializedName("PaymentMethod")
    @Expose
    private Object paymentMethod;
    @SerializedName("PaymentsToBeMade")
    @Expose
    private Integer paymentsToBeMade;
    @SerializedName("CancelActionText")
    @Expose
    private String cancelActionText;
    /**
     * The capitalized field name does not affect the JSON key, which comes only from the
     * annotation.
     */
    @SerializedName("CanCancelTransaction")
    @Expose
    private Boolean CanCancelTransaction;
    @SerializedName("CanEditTransaction")
    @Expose
    private Boolean canEditTransaction;
    /**
     * Java serialization of this class succeeds only if the PaymentKey object it holds is
     * Serializable.
     */
    @SerializedName("PaymentKey")
    @Expose
    private PaymentKey paymentKey;
    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;
    @SerializedName("InitiatedBy")
    @Expose
    private String InitiatedBy;
    @SerializedName("InitiationDate")
    @Expose
    private String initiationDate;
    @SerializedName("TraceNumber")
    @Expose
    private Object traceNumber;
    @SerializedName("CancelAction")
    @Expose
    private String cancelAction;

    public Integer getAccountIndex() {
        return accountIndex;
    }

    public Double getAmount() {
        return amount;
    }

    public Boolean getCanApproveOrReject() {
        return canApproveOrReject;
    }

    public Boolean getCanCancelTransaction() {
        return CanCancelTransaction;
    }

    public Boolean getCanEditTransaction() {
        return canEditTransaction;
    }

    public String getCancelAction() {
        return cancelAction;
    }

    public String getCancelActionText() {
        return cancelActionText;
    }

    public String getClearedDate() {
        return clearedDate;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    /**
     * Reads the same field as getIsCreateOnlyUser, so both names always return the same value.
     */
    public Boolean getCreateOnlyUser() {
        return isCreateOnlyUser;
    }

    public String getDateCleared() {
        return dateCleared;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getFrequency() {
        return frequency;
    }

    public Object getFromAcountType() {
        return fromAcountType;
    }

    public String getInitiatedBy() {
        return InitiatedBy;
    }

    /**
     * Same field as getIsInitiatedFromMobile.
     */
    public Boolean getInitiatedFromMobile() {
        return isInitiatedFromMobile;
    }

    public String getInitiationDate() {
        return initiationDate;
    }

    public Boolean getIsCreateOnlyUser() {
        return isCreateOnlyUser;
    }

    public Boolean getIsInitiatedFromMobile() {
        return isInitiatedFromMobile;
    }

    public String getMemo() {
        return memo;
    }

    public String getOriginatingAgentId() {
        return originatingAgentId;
    }

    public Boolean getPayFromAccountInActive() {
        return isPayFromAccountInActive;
    }

    public String getPayFromAccountName() {
        return payFromAccountName;
    }

    public String getPayeeFromAccountName() {
        return payeeFromAccountName;
    }

    public Integer getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public PaymentKey getPaymentKey() {
        return paymentKey;
    }

    public Object getPaymentMethod() {
        return paymentMethod;
    }

    public Integer getPaymentsToBeMade() {
        return paymentsToBeMade;
    }

    public Integer getPaymentsToGenerate() {
        return paymentsToGenerate;
    }

    public Object getPermissionType() {
        return permissionType;
    }

    public Object getRoutingNumber() {
        return routingNumber;
    }

    public String getStatus() {
        return status;
    }

    public Object getTraceNumber() {
        return traceNumber;
    }

    public String getTranscationType() {
        return transcationType;
    }

    public String getWithDrawlDate() {
        return withDrawlDate;
    }

    /**
     * Returns false whenever the response omitted "IsOpenEnded".
     */
    public boolean isOpenEnded() {
        return IsOpenEnded;
    }

    public void setAccountIndex(Integer accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCanApproveOrReject(Boolean canApproveOrReject) {
        this.canApproveOrReject = canApproveOrReject;
    }

    public void setCanCancelTransaction(Boolean canCancelTransaction) {
        CanCancelTransaction = canCancelTransaction;
    }

    public void setCanEditTransaction(Boolean canEditTransaction) {
        this.canEditTransaction = canEditTransaction;
    }

    public void setCancelAction(String cancelAction) {
        this.cancelAction = cancelAction;
    }

    public void setCancelActionText(String cancelActionText) {
        this.cancelActionText = cancelActionText;
    }

    public void setClearedDate(String clearedDate) {
        this.clearedDate = clearedDate;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    /**
     * Writes the same field as setIsCreateOnlyUser, so whichever setter runs last wins.
     */
    public void setCreateOnlyUser(Boolean isCreateOnlyUser) {
        this.isCreateOnlyUser = isCreateOnlyUser;
    }

    public void setDateCleared(String dateCleared) {
        this.dateCleared = dateCleared;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFromAcountType(Object fromAcountType) {
        this.fromAcountType = fromAcountType;
    }

    public void setInitiatedBy(String initiatedBy) {
        InitiatedBy = initiatedBy;
    }

    /**
     * Same field as setIsInitiatedFromMobile; the last call wins.
     */
    public void setInitiatedFromMobile(Boolean isInitiatedFromMobile) {
        this.isInitiatedFromMobile = isInitiatedFromMobile;
    }

    public void setInitiationDate(String initiationDate) {
        this.initiationDate = initiationDate;
    }

    public void setIsCreateOnlyUser(Boolean isCreateOnlyUser) {
        this.isCreateOnlyUser = isCreateOnlyUser;
    }

    public void setIsInitiatedFromMobile(Boolean isInitiatedFromMobile) {
        this.isInitiatedFromMobile = isInitiatedFromMobile;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOpenEnded(boolean openEnded) {
        IsOpenEnded = openEnded;
    }

    public void setOriginatingAgentId(String originatingAgentId) {
        this.originatingAgentId = originatingAgentId;
    }

    public void setPayFromAccountInActive(Boolean isPayFromAccountInActive) {
        this.isPayFromAccountInActive = isPayFromAccountInActive;
    }

    public void setPayFromAccountName(String payFromAccountName) {
        this.payFromAccountName = payFromAccountName;
    }

    public void setPayeeFromAccountName(String payeeFromAccountName) {
        this.payeeFromAccountName = payeeFromAccountName;
    }

    public void setPayeeId(Integer payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPaymentKey(PaymentKey paymentKey) {
        this.paymentKey = paymentKey;
    }

    public void setPaymentMethod(Object paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentsToBeMade(Integer paymentsToBeMade) {
        this.paymentsToBeMade = paymentsToBeMade;
    }

    public void setPaymentsToGenerate(Integer paymentsToGenerate) {
        this.paymentsToGenerate = paymentsToGenerate;
    }

    public void setPermissionType(Object permissionType) {
        this.permissionType = permissionType;
    }

    public void setRoutingNumber(Object routingNumber) {
        this.routingNumber = routingNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTraceNumber(Object traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setTranscationType(String transcationType) {
        this.transcationType = transcationType;
    }

    public void setWithDrawlDate(String withDrawlDate) {
        this.withDrawlDate = withDrawlDate;
    }
}
