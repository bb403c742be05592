package com.welriren.mobilebanking.views.billpay;

import java.util.concurrent.Callable;

class PayBillFragmentView$4$1 implements Callable<Integer> {
    PayBillFragmentView$4$1() {
    }

    @Override
    public final Integer call() throws Exception {
        throw null;
    }
}
