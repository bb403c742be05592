/*
 * Dialog callbacks for one transaction. The positive button posts a sticky P2PRequest: action 0
 * posts type 3052 with the transaction id and memo, and any other action posts type 3096 with the
 * id only. The negative button does nothing.
 */
package app.actions;

import android.text.TextUtils;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.model.p2p.Transaction;

import org.greenrobot.eventbus.EventBus;

import app.events3.P2PRequest;

public final class TransactionDialogAction implements DialogActionListener {
    public final int         action;
    public final Transaction transaction;

    private final void onDismissStub() {
    }

    private final void onCancelStub() {
    }

    //ON POSITIVE ACTION
    public final void onPositiveAction() {
        switch (this.action) {
            case 0: {
                final Transaction transaction = this.transaction;
                // A null or empty memo is sent as "", so the request never carries a null memo.
                EventBus.getDefault().postSticky(new P2PRequest(3052, transaction.getId(),
                        !TextUtils.isEmpty(transaction.getMemo()) ? transaction.getMemo() : ""));
                return;
            }
            default:
                // The transaction must be non-null here, because getId is called on it.
                EventBus.getDefault().postSticky(new P2PRequest(3096, this.transaction.getId()));
        }
    }

    /**
     * No action value has a negative-button effect.
     */
    public final void onNegativeAction() {
        switch (this.action) {
            default:
        }
    }

    public TransactionDialogAction(Transaction transaction, int action) {
        super();
        this.action = action;
        this.transaction = transaction;
    }
}
