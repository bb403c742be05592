package com.welriren.mobilebanking.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
/**
 * Groups a transfers response into posted, scheduled, pending and processing lists, plus two
 * counts. The counts are stored as received and are never derived from the list sizes, so they may
 * disagree or be null.
 */
public class TransfersModel implements Serializable {

    @Expose
    @SerializedName("PendingTransactionCount")
    private Integer pendingTransactionCount;

    @Expose
    @SerializedName("ScheduledTransactionCount")
    private Integer scheduledTransactionCount;

    /**
     * Each list starts empty, so a missing key still yields an empty list. A JSON null, or a null
     * passed to a setter, replaces the list with null. Getters return the stored list itself, so
     * callers that modify it change the model.
     */
    @Expose
    @SerializedName("PostedTransactionList")
    private List<TransferTransactionModel> PostedTransactionList = new ArrayList<>();

    /**
     * Despite its name, this field holds the ScheduledTransactionList key, and its accessors are
     * getTransferTransactionModel and setTransferTransactionModel. It shares its name with its
     * element type, which compiles because the type appears only in type positions.
     */
    @Expose
    @SerializedName("ScheduledTransactionList")
    private List<TransferTransactionModel> TransferTransactionModel = new ArrayList<>();

    @Expose
    @SerializedName("PendingTransactionList")
    private List<TransferTransactionModel> PendingTransactionList = new ArrayList<>();

    @Expose
    @SerializedName("ProcessingTransactionList")
    private List<TransferTransactionModel> ProcessingTransactionList = new ArrayList<>();



    public Integer getPendingTransactionCount() {
        return pendingTransactionCount;
    }

    public List<TransferTransactionModel> getPendingTransactionList() {
        return PendingTransactionList;
    }

    public List<TransferTransactionModel> getPostedTransactionList() {
        return PostedTransactionList;
    }

    public List<TransferTransactionModel> getProcessingTransactionList() {
        return ProcessingTransactionList;
    }

    public Integer getScheduledTransactionCount() {
        return scheduledTransactionCount;
    }

    public List<TransferTransactionModel> getTransferTransactionModel() {
        return TransferTransactionModel;
    }

    public void setPendingTransactionCount(Integer pendingTransactionCount) {
        this.pendingTransactionCount = pendingTransactionCount;
    }

    public void setPendingTransactionList(List<TransferTransactionModel> pendingTransactionList) {
        PendingTransactionList = pendingTransactionList;
    }

    public void setPostedTransactionList(List<TransferTransactionModel> postedTransactionList) {
        PostedTransactionList = postedTransactionList;
    }

    public void setProcessingTransactionList(List<TransferTransactionModel> processingTransactionList) {
        ProcessingTransactionList = processingTransactionList;
    }

    public void setScheduledTransactionCount(Integer scheduledTransactionCount) {
        this.scheduledTransactionCount = scheduledTransactionCount;
    }

    public void setTransferTransactionModel(List<TransferTransactionModel> transferTransactionModel) {
        TransferTransactionModel = transferTransactionModel;
    }
}
