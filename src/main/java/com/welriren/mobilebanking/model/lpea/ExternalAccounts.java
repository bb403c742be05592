/*
 * Wraps one external account's details together with its scheduled and past payments, as Gson maps
 * them from the ExternalAccountDetails, ScheduleExternalPaymentCount, ScheduleExternalPaymentList,
 * HistoryExternalPaymentCount and HistoryExternalPaymentList keys. Each payment list holds
 * LPEATransactionModel entries, and each count is a separate field beside its list.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExternalAccounts implements Serializable {
    @SerializedName("ExternalAccountDetails")
    @Expose
    private ExternalAccountDetails externalAccountDetails;
    /**
     * The counts are stored as the server sends them, and this class never checks them against the
     * list sizes, so a count of 3 may sit beside a list of 2 or a null list.
     */
    @SerializedName("HistoryExternalPaymentCount")
    @Expose
    private Integer historyExternalPaymentCount;
    @SerializedName("ScheduleExternalPaymentCount")
    @Expose
    private Integer scheduleExternalPaymentCount;
    @SerializedName("ScheduleExternalPaymentList")
    @Expose
    private List<LPEATransactionModel> scheduleExternalPaymentList = null;
    @SerializedName("HistoryExternalPaymentList")
    @Expose
    private List<LPEATransactionModel> historyExternalPaymentList = null;

    public ExternalAccountDetails getExternalAccountDetails() {
        return externalAccountDetails;
    }

    public Integer getHistoryExternalPaymentCount() {
        return historyExternalPaymentCount;
    }

    public List<LPEATransactionModel> getHistoryExternalPaymentList() {
        return historyExternalPaymentList;
    }

    public Integer getScheduleExternalPaymentCount() {
        return scheduleExternalPaymentCount;
    }

    public List<LPEATransactionModel> getScheduleExternalPaymentList() {
        return scheduleExternalPaymentList;
    }

    public void setExternalAccountDetails(ExternalAccountDetails externalAccountDetails) {
        this.externalAccountDetails = externalAccountDetails;
    }

    public void setHistoryExternalPaymentCount(Integer historyExternalPaymentCount) {
        this.historyExternalPaymentCount = historyExternalPaymentCount;
    }

    public void setHistoryExternalPaymentList(List<LPEATransactionModel> historyExternalPaymentList) {
        this.historyExternalPaymentList = historyExternalPaymentList;
    }

    public void setScheduleExternalPaymentCount(Integer scheduleExternalPaymentCount) {
        this.scheduleExternalPaymentCount = scheduleExternalPaymentCount;
    }

    public void setScheduleExternalPaymentList(List<LPEATransactionModel> scheduleExternalPaymentList) {
        this.scheduleExternalPaymentList = scheduleExternalPaymentList;
    }

}
