package com.welriren.mobilebanking.businesslogic.deposit;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class MCDBusinessLogic {
    public int requestCode;

    public static MCDBusinessLogic getInstance() {
        return new MCDBusinessLogic();
    }

    public final void beginRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public final void requestTierDetails() {
    }
}
