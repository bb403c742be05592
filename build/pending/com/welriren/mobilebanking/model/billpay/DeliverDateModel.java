package com.welriren.mobilebanking.model.billpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
/**
 * Keys must match the response spelling exactly, including "IsDevliveyDelayed". The Java field
 * names can change freely because the annotations carry the keys.
 */
public class DeliverDateModel implements Serializable {

    @SerializedName("IsDevliveyDelayed")
    @Expose
    private Boolean isDevliveyDelayed;
    @SerializedName("DaysToProcess")
    @Expose
    private Integer daysToProcess;
    @SerializedName("WithdrawalDate")
    @Expose
    private String withdrwalDate;
    /**
     * All fields are boxed, so each getter returns null when its key is missing. DaysToProcess is
     * not checked against the two dates.
     */
    @SerializedName("DeliveryDate")
    @Expose
    private String deliveryDate;

    public Integer getDaysToProcess() {
        return daysToProcess;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Boolean getIsDevliveyDelayed() {
        return isDevliveyDelayed;
    }

    public String getWithdrwalDate() {
        return withdrwalDate;
    }

    public void setDaysToProcess(Integer daysToProcess) {
        this.daysToProcess = daysToProcess;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setIsDevliveyDelayed(Boolean isDevliveyDelayed) {
        this.isDevliveyDelayed = isDevliveyDelayed;
    }

    public void setWithdrwalDate(String withdrwalDate) {
        this.withdrwalDate = withdrwalDate;
    }

}
