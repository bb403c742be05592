package app.events3;

import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;

/**
 * Mirrors BillPayActionRequest constructor for constructor. The string forms get codes 1502 and
 * 1504 from the base.
 */
/** Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public final class BillPayPayeeRequest extends BillPayRequest {

    public BillPayPayeeRequest(int code) {
        super(code);
    }

    public BillPayPayeeRequest(int code, BillPayActivityModel activity) {
        super(code, activity);
    }

    public BillPayPayeeRequest(int code, boolean b, boolean isScheduled) {
        super(code, b, isScheduled);
    }

    public BillPayPayeeRequest(String payeeName) {
        super(payeeName);
    }

    public BillPayPayeeRequest(String payeeName, int code) {
        super(payeeName, code);
    }
}
