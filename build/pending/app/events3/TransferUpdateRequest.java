package app.events3;

import com.welriren.mobilebanking.model.transfer.TransferActivityModel;

/**
 * Same constructors as TransferFetchRequest, forwarded unchanged to TransferRequest.
 */
/** Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public final class TransferUpdateRequest extends TransferRequest{

    public TransferUpdateRequest(int code, TransferActivityModel transfer) {
        super(code, transfer);
    }

    public TransferUpdateRequest(int code) {
        super(code);
    }

    public TransferUpdateRequest(int code, String message) {
        super(code, message);
    }

    public TransferUpdateRequest(int code, boolean b) {
        super(code, b);
    }
}
