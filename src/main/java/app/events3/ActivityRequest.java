/*
 * Request holder for activity screens whose final type comes from the caller, except in the
 * no-argument form. Each constructor fills only its own fields and leaves the rest at null, false
 * or zero, so readers must check type before using a field.
 */
package app.events3;

import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.search.SearchCriteria;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;

import java.util.ArrayList;

public final class ActivityRequest {
    public final int type;
    public boolean firstOption;
    public boolean secondOption;
    public BillPayActivityModel billPayActivity;
    public int subType;
    public String message;
    public ArrayList accounts;
    public SearchCriteria searchCriteria;
    public TransferActivityModel transferActivity;

    /**
     * Delegates to the (type, subType) constructor, giving type 805 and subType 811.
     */
    public ActivityRequest() {
        this(805, 811);
    }

    public ActivityRequest(int type, int subType) {
        this.type = type;
        this.subType = subType;
    }

    /**
     * A bare null second argument is ambiguous here among the String, ArrayList and two model
     * overloads, so callers must cast it.
     */
    public ActivityRequest(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public ActivityRequest(int type, ArrayList accounts) {
        this.type = type;
        this.accounts = accounts;
    }

    public ActivityRequest(int type, TransferActivityModel transferActivity) {
        this.type = type;
        this.transferActivity = transferActivity;
    }

    public ActivityRequest(int type, BillPayActivityModel billPayActivity) {
        this.type = type;
        this.billPayActivity = billPayActivity;
    }

    public ActivityRequest(int type, SearchCriteria searchCriteria, int subType) {
        this.type = type;
        this.searchCriteria = searchCriteria;
        this.subType = subType;
    }

    public ActivityRequest(int type, boolean firstOption, boolean secondOption) {
        this.type = type;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }
}
