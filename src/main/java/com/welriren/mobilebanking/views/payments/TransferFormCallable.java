/*
 * A Callable that posts a TransferFormState event built with 326 on the default EventBus and
 * returns 1.
 */
package com.welriren.mobilebanking.views.payments;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.events3.TransferFormState;

class TransferFormCallable implements Callable {
    TransferFormCallable() {
    }

    public Object call() {
        PaymentsActivityView.logger.getClass();

        EventBus.getDefault().post(new TransferFormState(326));
        return 1;
    }
}
