package com.welriren.mobilebanking.businesslogic.p2p;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class P2PServiceManager {
    public static P2PServiceManager getInstance() {
        return new P2PServiceManager();
    }

    public final void register(int callBackId) {
    }

    public final void deleteRecipient(String recipientName, String payeeId) {
    }
}
