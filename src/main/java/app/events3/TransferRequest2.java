package app.events3;

import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Transfer event. Fixed types are 933 for data plus submission and 926 for a list; the other
 * constructors take the type from the caller.
 */
public final class TransferRequest2 {
    public final int type;
    public ArrayList list;
    public TransferSubmissionModel submission;
    public int code;
    public String message;
    public Serializable payload;
    public String data;

    public TransferRequest2(int type, String data) {
        this.type = type;
        this.data = data;
    }

    /**
     * A String argument resolves to the more specific (int, String) overload, which sets data, not
     * payload.
     */
    public TransferRequest2(int type, Serializable payload) {
        this.type = type;
        this.payload = payload;
    }

    public TransferRequest2(int type, TransferSubmissionModel submission) {
        this.type = type;
        this.submission = submission;
    }

    public TransferRequest2(String data, TransferSubmissionModel submission) {
        this.type = 933;
        this.data = data;
        this.submission = submission;
    }

    public TransferRequest2(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public TransferRequest2(ArrayList list) {
        this.type = 926;
        this.list = list;
    }
}
