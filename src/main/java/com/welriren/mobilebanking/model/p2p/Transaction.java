/*
 * Holds one money-transfer activity item read by Gson, plus a few derived views for display.
 * Amount, names, memo and time come straight from the JSON, Status and Type arrive as nested
 * id-and-description objects, and transactionStatus carries no JSON key annotation. The amount
 * formatter, the expiry-date builder and the initials helper each work from a stored value or an
 * argument, and none keeps state between calls.
 */
package com.welriren.mobilebanking.model.p2p;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Objects;

public class Transaction implements Serializable {

    @Expose
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("DisplayId")
    private String displayId;
    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Memo")
    private String memo;
    @Expose
    @SerializedName("RecipientName")
    private String recipientName;
    @SerializedName("RecipientToken")
    private String recipientToken;
    @Expose
    @SerializedName("SenderName")
    private String senderName;
    @Expose
    @SerializedName("Status")
    private Status status;
    @Expose
    @SerializedName("Time")
    private String time;
    /**
     * Unannotated, so a default Gson maps it under the key transactionStatus; otherwise only
     * setTransactionStatus fills it.
     */
    private String transactionStatus;
    @Expose
    @SerializedName("Type")
    private Type type;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * A null amount gives null. Formatting follows the default
     * locale, so the separator may be a comma. 5.5 gives "5.50" in a dot locale, with no digit
     * grouping.
     */
    public String getAmountValueTwoDecimalPlaces(){
        // A fresh Formatter is made on each call because format appends to its buffer, so a shared
        // one would join every result into one growing string.
        Formatter formatter = new Formatter();
        String amountValueTwoDecimalPlaces;
        amountValueTwoDecimalPlaces = null;
        if(getAmount() != null && !TextUtils.isEmpty(getAmount().toString())) amountValueTwoDecimalPlaces = formatter.format("%.2f",getAmount()).toString();
        return amountValueTwoDecimalPlaces;

    }

    public String getDisplayId() {
        return displayId;
    }

    // Expiration is 14 days after the transaction time
    @SuppressLint("SimpleDateFormat")
    public String getExpirationDate() throws ParseException {

        // parse reads from the start of getTime() and throws ParseException when the text does not
        // fit this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
        Date parsedDate = sdf.parse(getTime());
        // Date.setDate rolls over past the end of the month: day 25 of a 31-day month plus 14 is
        // day 39, which becomes day 8 of the next month.
        Objects.requireNonNull(parsedDate).setDate(parsedDate.getDate() + 14);
        // Android's DateFormat keeps only month, day and year here, so the clock time is dropped
        // from the result.
        CharSequence charSequenceDate = DateFormat.format("MM/dd/yyyy",parsedDate);
        return charSequenceDate.toString();
    }

    /**
     * Uses the argument, not the recipientName field, and the argument must not be null. The name
     * is split on single spaces and the first letters of the first and last pieces are
     * upper-cased: "ann marie lee" gives "AL", "ann" gives "A", and "" gives "".
     */
    public String getFirstInitialAndLastNameInitial(String recipientName){
        String nameInitials;
        String[] nameExtractor;

        nameInitials = "";

        if(!recipientName.isEmpty()){

            // split drops trailing empty pieces, so "ann lee " still ends on "lee".
            nameExtractor = recipientName.split(" ");

            if(nameExtractor.length == 1)
                nameInitials += nameExtractor[0].charAt(0);
            else {
                String firstName = nameExtractor[0];
                String lastName = nameExtractor[nameExtractor.length - 1];
                nameInitials += firstName.charAt(0);
                nameInitials += lastName.charAt(0);
            }

        }

        return nameInitials.toUpperCase();
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientToken() {
        return recipientToken;
    }

     public void setRecipientToken(String recipientToken) {
        this.recipientToken = recipientToken;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /** An activity item's status or type as the server sends it: its id and description. */
    public static class Status implements Serializable {
        @Expose
        @SerializedName("Id")
        private Integer id;
        @Expose
        @SerializedName("Description")
        private String desc;

        public Integer getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Adds no members; Gson fills the Id and Description fields it inherits from Status, so a Type
     * reads the same JSON shape.
     */
    public static class Type extends Status {
    }
}
