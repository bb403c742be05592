package app.events3;

import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Transfer event. Fixed codes are 933 for text plus submission and 926 for a list; the other
 * constructors take the code from the caller (with the server's status code as priority).
 */
public final class PaymentEvent {
    public final int code;
    public ArrayList items;
    public TransferSubmissionModel submission;
    public int priority;
    public String message;
    public Serializable payload;
    public String text;

    public PaymentEvent(int type, String data) {
        this.code = type;
        this.text = data;
    }

    /**
     * A String argument resolves to the more specific (int, String) overload, which sets text, not
     * payload.
     */
    public PaymentEvent(int type, Serializable payload) {
        this.code = type;
        this.payload = payload;
    }

    public PaymentEvent(int type, TransferSubmissionModel submission) {
        this.code = type;
        this.submission = submission;
    }

    public PaymentEvent(String data, TransferSubmissionModel submission) {
        this.code = 933;
        this.text = data;
        this.submission = submission;
    }

    public PaymentEvent(int type, int code, String message) {
        this.code = type;
        this.priority = code;
        this.message = message;
    }

    public PaymentEvent(ArrayList list) {
        this.code = 926;
        this.items = list;
    }
}
