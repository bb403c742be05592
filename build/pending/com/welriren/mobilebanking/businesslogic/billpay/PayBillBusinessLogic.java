package com.welriren.mobilebanking.businesslogic.billpay;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class PayBillBusinessLogic {
    public static PayBillBusinessLogic getInstance() {
        return new PayBillBusinessLogic();
    }

    public void initialize(int code) {
    }

    public void trackPaymentTransaction(int type) {
    }

    public void trackPermissions() {
    }
}
