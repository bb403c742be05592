package app.events3;

import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;

/**
 * Subclasses only forward to these constructors.
 */
/** Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
abstract public class BillPayRequest {
    public final int code;

    public boolean            scheduled;
    public boolean            recurring;
    public String             payeeName;
    public BillPayActivityModel activity;

    public BillPayRequest(int code) {
        this.code = code;
    }

    public BillPayRequest(String name) {
        this.code = 1502;
        this.payeeName = name;
    }

    /**
     * The int only selects this overload over the one-string form. The code is 1504 instead of
     * 1502.
     */
    public BillPayRequest(String name, int code) {
        this.code = 1504;
        this.payeeName = name;
    }

    public BillPayRequest(int code, boolean isRecurring, boolean isScheduled) {
        this.code = code;
        this.recurring = isRecurring;
        this.scheduled = isScheduled;
    }

    public BillPayRequest(int code, BillPayActivityModel activity) {
        this.code = code;
        this.activity = activity;
    }
}
