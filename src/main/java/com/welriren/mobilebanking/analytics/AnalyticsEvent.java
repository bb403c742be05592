package com.welriren.mobilebanking.analytics;

/**
 * One analytics record, sent as JSON: the page, the action on it, a description, extra parameters and a category,
 * with the optional details some screens add.
 */
public class AnalyticsEvent {
    public String page;
    public String action;
    public String description;
    public String params;
    public String category;
    public String deliveryChannel;
    public String amount;
    public String productCodeFrom;
    public String memo;
    public String toolTipId;
    public String contactType;
    public String checkNumber;
    public String alertFrequency;
    public String mffOptions;
    public String productCodeTo;
    public String payeeId;
    public String payeeName;

    public AnalyticsEvent(String page, String action, String description, String params, String category) {
        this.page = page;
        this.action = action;
        this.description = description;
        this.params = params;
        this.category = category;
    }

    /** The amount, delivery channel and the product codes of the two accounts of a money movement. */
    public void loadTransferData(String amount, String deliveryChannel, String productCodeFrom, String productCodeTo) {
        this.amount = amount;
        this.deliveryChannel = deliveryChannel;
        this.productCodeFrom = productCodeFrom;
        this.productCodeTo = productCodeTo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String location;
    public String filter;
    public String instaSelectedAccounts;

    public void setInstaSelectedAccounts(String instaSelectedAccounts) {
        this.instaSelectedAccounts = instaSelectedAccounts;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setToolTipId(String toolTipId) {
        this.toolTipId = toolTipId;
    }
}
