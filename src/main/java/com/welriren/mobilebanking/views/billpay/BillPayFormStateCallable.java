/*
 * When called, posts a BillPayFormState event on the detail view's EventBus, built from the view's
 * transaction id and recurring flag plus this object's own recurring flag, and returns 1.
 */
package com.welriren.mobilebanking.views.billpay;

import java.util.concurrent.Callable;

import app.events3.BillPayFormState;

class BillPayFormStateCallable implements Callable {
    public final BillPayDetailView detailView;
    public boolean recurring;

    public BillPayFormStateCallable(BillPayDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final Object call() {
        BillPayDetailView view = this.detailView;

        view.eventBus.post(new BillPayFormState(view.transactionId, view.recurring, recurring));
        return 1;
    }

}
