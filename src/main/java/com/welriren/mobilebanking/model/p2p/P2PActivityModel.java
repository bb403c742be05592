/*
 * Wraps a list of transactions read from JSON together with a HasMoreRecords flag, which the
 * response sets to say whether further records exist beyond this list.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class P2PActivityModel implements Serializable {

    /**
     * Six distinct int codes, 1 to 6; no field or method of this class reads them.
     */
    public static final int HEADER = 1;
    public static final int REQUEST_RECEIVED = 2;
    public static final int SENT = 3;
    public static final int RECEIVED = 4;
    public static final int NOITEMS = 5;
    public static final int FOOTER = 6;

    @Expose
    @SerializedName("HasMoreRecords")
    private Boolean hasMoreRecords;
    @Expose
    @SerializedName("Transactions")
    private List<Transaction> transactions;

    /**
     * Boxed, so it is null when the key is absent, and unboxing it without a check throws
     * NullPointerException.
     */
    public Boolean getHasMoreRecords() {
        return hasMoreRecords;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

}
