package app.events3;

import com.welriren.mobilebanking.model.transfer.TransferActivityModel;

/** Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
abstract public class TransferRequest {
    public final int code;
    public               TransferActivityModel activity;
    public String                      message;
    public boolean                     success;

    public TransferRequest(int code) {
        this.code = code;
    }

    /**
     * Calling with (int, null) does not compile, since the String and TransferActivityModel
     * overloads both match. Cast the null.
     */
    public TransferRequest(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public TransferRequest(int code, TransferActivityModel transfer) {
        this.code = code;
        this.activity = transfer;
    }

    public TransferRequest(int code, boolean success) {
        this.code = code;
        this.success = success;
    }

}
