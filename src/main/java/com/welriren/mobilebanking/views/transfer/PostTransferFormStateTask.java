package com.welriren.mobilebanking.views.transfer;

import java.util.concurrent.Callable;

import app.events3.TransferFormState;

/**
 * Posts the stored id and recurring flag as a sticky event, so subscribers registering later still
 * receive it.
 */
class PostTransferFormStateTask implements Callable {

    public final TransferDetailView owner;

    public PostTransferFormStateTask(TransferDetailView transferDetailView) {
        this.owner = transferDetailView;
    }

    @Override
    public final Object call() {
        owner.eventBus.postSticky(new TransferFormState(owner.transactionId, owner.recurring));
        return 1;
    }
}
