/*
 * Holds one pending payment activity as Gson reads it from JSON. Each field is bound to a
 * capitalised key by @SerializedName and marked @Expose, so it is kept even by a Gson set to use
 * exposed fields only. Every field is a String or a boxed type, so a key absent from the JSON
 * leaves the field null rather than 0 or false. The accessors only store and return values, with
 * no checks or conversions.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingActivity implements Serializable {

    @SerializedName("ActivityType")
    @Expose
    private String activityType;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    /**
     * Both times stay as the raw strings from the JSON; nothing here parses or compares them.
     */
    @SerializedName("DeliveryTime")
    @Expose
    private String deliveryTime;
    @SerializedName("InitiationTime")
    @Expose
    private String initiationTime;
    /**
     * Null when IsRealTime is missing, so unboxing it into a boolean without a null check throws.
     */
    @SerializedName("IsRealTime")
    @Expose
    private Boolean isRealTime;
    /**
     * An Integer here, while TokenPendingActivityModel.Payment keeps its PaymentId as a String.
     */
    @SerializedName("PaymentId")
    @Expose
    private Integer paymentId;
    @SerializedName("RecipientName")
    @Expose
    private String recipientName;
    @SerializedName("SenderName")
    @Expose
    private String senderName;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getInitiationTime() {
        return initiationTime;
    }

    public void setInitiationTime(String initiationTime) {
        this.initiationTime = initiationTime;
    }

    public Boolean getIsRealTime() {
        return isRealTime;
    }

    public void setIsRealTime(Boolean isRealTime) {
        this.isRealTime = isRealTime;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
