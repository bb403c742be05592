package com.welriren.mobilebanking.model.billpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public class BillPayObject implements Serializable {

    /**
     * The counts arrive apart from the lists and are nullable; a missing key leaves null, so
     * unboxing one to int can throw.
     */
    @SerializedName("PendingTransactionCount")
    @Expose
    private Integer pendingTransactionCount;
    @SerializedName("ScheduledTransactionCount")
    @Expose
    private Integer scheduledTransactionCount;
    /**
     * The empty-list defaults survive only while the key is absent. An explicit JSON null, or a
     * null setter argument, replaces them with null.
     */
    @SerializedName("PostedPaymentList")
    @Expose
    private List<BillPayPaymentModel> postedPaymentList  = new ArrayList<>();
    @SerializedName("ScheduledPaymentList")
    @Expose
    private List<BillPayPaymentModel> scheduledPaymentList = new ArrayList<>();
    @SerializedName("PendingPaymentList")
    @Expose
    private List<BillPayPaymentModel> pendingPaymentList = new ArrayList<>();

    /**
     * Counts posted payments only, taken from the list itself rather than a count field, and
     * throws if postedPaymentList has been set to null.
     */
    public int getHistoryBillPayCounts() {
        return postedPaymentList.size();
    }

    public List<BillPayPaymentModel> getPendingPaymentList() {
        return pendingPaymentList;
    }

    public Integer getPendingTransactionCount() {
        return pendingTransactionCount;
    }

    public List<BillPayPaymentModel> getPostedPaymentList() {
        return postedPaymentList;
    }

    public List<BillPayPaymentModel> getScheduledPaymentList() {
        return scheduledPaymentList;
    }

    public Integer getScheduledTransactionCount() {
        return scheduledTransactionCount;
    }

    public void setPendingPaymentList(List<BillPayPaymentModel> pendingPaymentList) {
        this.pendingPaymentList = pendingPaymentList;
    }

    public void setPendingTransactionCount(Integer pendingTransactionCount) {
        this.pendingTransactionCount = pendingTransactionCount;
    }

    public void setPostedPaymentList(List<BillPayPaymentModel> postedPaymentList) {
        this.postedPaymentList = postedPaymentList;
    }

    public void setScheduledPaymentList(List<BillPayPaymentModel> scheduledPaymentList) {
        this.scheduledPaymentList = scheduledPaymentList;
    }

    public void setScheduledTransactionCount(Integer scheduledTransactionCount) {
        this.scheduledTransactionCount = scheduledTransactionCount;
    }
}
