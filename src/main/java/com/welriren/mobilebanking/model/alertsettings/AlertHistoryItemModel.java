/*
 * Gson maps one sent alert from a JSON record into these fields through the @SerializedName keys,
 * with a nested Status carrying an id and a description. The constructor fills every field except
 * status. Status has no setter, so on an object built with the constructor getStatus returns null.
 * The other fields can be changed afterwards through setters.
 */
package com.welriren.mobilebanking.model.alertsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertHistoryItemModel {

    @SerializedName("Id")
    @Expose
    private int id;

    @SerializedName("SentDate")
    @Expose
    private String sentDate;

    /**
     * The JSON key "AccountName" fills the field named account.
     */
    @SerializedName("AccountName")
    @Expose
    private String account;

    @SerializedName("ToAddress")
    @Expose
    private String toAddress;

    @SerializedName("Subject")
    @Expose
    private String subject;

    @SerializedName("Content")
    @Expose
    private String content;

    @SerializedName("Status")
    @Expose
    private Status status;


    public AlertHistoryItemModel(int id,
                                 String sentDate,
                                 String account,
                                 String toAddress,
                                 String subject,
                                 String content) {
        this.id = id;
        this.sentDate = sentDate;
        this.account = account;
        this.toAddress = toAddress;
        this.subject = subject;
        this.content = content;
    }

    public String getAccount() {
        return account;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getSentDate() {
        return sentDate;
    }

    public Status getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * A non-static inner class, so each Status holds a reference to its enclosing item; getStatus
     * returns the text from the "Description" key and getId the numeric id.
     */
    public class Status {

        @SerializedName("Id")
        @Expose
        private int id;

        @SerializedName("Description")
        @Expose
        private String status;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
