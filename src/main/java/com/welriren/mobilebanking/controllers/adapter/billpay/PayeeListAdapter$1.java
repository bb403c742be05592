/*
 * Deferred favourite-toggle action that, when run, posts a BillPayFormState with the tapped row
 * index plus the favourite count and favourite flag the adapter staged just before scheduling it.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import java.util.concurrent.Callable;

import app.events3.BillPayFormState;

class FavCallable implements Callable {
    public final PayeeListAdapter adapter;
    public final int payeeIndex;

    public FavCallable(PayeeListAdapter adapter, int payeeIndex) {
        this.adapter = adapter;
        this.payeeIndex = payeeIndex;
    }

    @Override
    public Object call() {
        adapter.eventBus.post(new BillPayFormState(this.payeeIndex, adapter.favouriteCount, adapter.pendingFavorite.getIsFavorite()));
        return 1;
    }
}
