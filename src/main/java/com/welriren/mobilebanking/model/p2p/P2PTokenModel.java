/*
 * Serves two roles: a display row built through the long constructor from header, name, amount and
 * button flags, and a Gson-bound container for the "PendingActivity" and "HistoryActivity" lists.
 * Only the two lists carry @Expose and @SerializedName. A Gson instance that requires @Expose
 * therefore skips the row fields, and one with default settings writes them under their field
 * names. Accessors just read or replace fields, with no derived values.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class P2PTokenModel implements Serializable {
    private String header;
    private String headerCount;
    private String nameLogo;
    private String name;
    private String timeLabel;
    private String requestType;
    private String amount;
    private String requestLabel;

    private boolean editAmount;
    private boolean declineButton;
    private boolean sentButton;
    private int type;

    /**
     * Starts as an empty list, so a model built by the no-argument constructor, or parsed from
     * JSON that lacks the key, returns an empty list rather than null. An explicit JSON null or
     * setPendingActivity(null) still replaces it with null.
     */
    @Expose
    @SerializedName("PendingActivity")
    private List<PendingActivity> pendingActivity = new ArrayList<>();

    /**
     * Uses the same PendingActivity element type and the same empty-list default as the pending
     * list.
     */
    @Expose
    @SerializedName("HistoryActivity")
    private List<PendingActivity> historyActivity = new ArrayList<>();


    public P2PTokenModel() {
    }

    /**
     * Parameter order differs from the field order: requestLabel comes third, before timeLabel, so
     * positional arguments must follow this signature, not the field list. The two activity lists
     * keep their empty defaults.
     */
    public P2PTokenModel(String header,
                         String headerCount,
                         String requestLabel,
                         String timeLabel,
                         String nameLogo,
                         String name,
                         String requestType,
                         String amount,
                         boolean editAmount,
                         boolean declineButton,
                         boolean sentButton,
                         int type) {
        this.header = header;
        this.headerCount = headerCount;
        this.requestLabel = requestLabel;
        this.timeLabel = timeLabel;
        this.nameLogo = nameLogo;
        this.name = name;
        this.requestType = requestType;
        this.amount = amount;
        this.editAmount = editAmount;
        this.declineButton = declineButton;
        this.sentButton = sentButton;
        this.type = type;
    }


    public String getHeader() {
        return header;
    }

    public String getHeaderCount() {
        return headerCount;
    }

    public String getNameLogo() {
        return nameLogo;
    }

    public String getName() {
        return name;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isEditAmount() {
        return editAmount;
    }

    public boolean isDeclineButton() {
        return declineButton;
    }

    public boolean isSentButton() {
        return sentButton;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this model directly.
     */
    public List<PendingActivity> getPendingActivity() {
        return pendingActivity;
    }

    public List<PendingActivity> getHistoryActivity() {
        return historyActivity;
    }

    public String getRequestLabel() {
        return requestLabel;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Takes the count as text, so converting a number is up to the caller; for example,
     * String.valueOf(4) gives "4".
     */
    public void setHeaderCount(String count) {
        this.headerCount = count;
    }

    public void setNameLogo(String nameLogo) {
        this.nameLogo = nameLogo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEditAmount(boolean editAmount) {
        this.editAmount = editAmount;
    }

    public void setDeclineButton(boolean declineButton) {
        this.declineButton = declineButton;
    }

    public void setSentButton(boolean sentButton) {
        this.sentButton = sentButton;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here. Java
     * serialization of this model needs the list and its elements to be serializable.
     */
    public void setPendingActivity(List<PendingActivity> pendingActivity) {
        this.pendingActivity = pendingActivity;
    }

    public void setHistoryActivity(List<PendingActivity> historyActivity) {
        this.historyActivity = historyActivity;
    }

    public void setRequestLabel(String requestLabel) {
        this.requestLabel = requestLabel;
    }
}
