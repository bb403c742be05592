package app.events3;

import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;

/**
 * Same constructor set as BillPayPayeeRequest. Only the class type tells the two apart.
 */
/** Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public final class BillPayActionRequest extends BillPayRequest {

    public BillPayActionRequest(int code) {
        super(code);
    }

    public BillPayActionRequest(int code, BillPayActivityModel activity) {
        super(code, activity);
    }

    public BillPayActionRequest(int code, boolean b, boolean isScheduled) {
        super(code, b, isScheduled);
    }

    public BillPayActionRequest(String payeeName) {
        super(payeeName);
    }

    public BillPayActionRequest(String payeeName, int code) {
        super(payeeName, code);
    }
}
