package com.welriren.mobilebanking.views.billpay;

import java.util.concurrent.Callable;

class ThrowingIntegerCallable implements Callable<Integer> {
    ThrowingIntegerCallable() {
    }

    @Override
    public final Integer call() throws Exception {
        throw null;
    }
}
