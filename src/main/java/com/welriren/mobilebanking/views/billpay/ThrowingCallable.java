package com.welriren.mobilebanking.views.billpay;

import java.util.concurrent.Callable;

/**
 * Every call throws a NullPointerException; call() never returns a value.
 */
class ThrowingCallable implements Callable {

    @Override
    public final Object call() {
        throw null;
    }
}
