package app.events3;

import com.welriren.mobilebanking.model.transfer.TransferActivityModel;

/**
 * Forwards every constructor to TransferRequest unchanged. Only the class type differs from
 * TransferUpdateRequest.
 */
/** Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public final class TransferFetchRequest extends TransferRequest{

    public TransferFetchRequest(int code, TransferActivityModel transfer) {
        super(code, transfer);
    }

    public TransferFetchRequest(int code) {
        super(code);
    }

    public TransferFetchRequest(int code, String message) {
        super(code, message);
    }

    public TransferFetchRequest(int code, boolean b) {
        super(code, b);
    }
}
