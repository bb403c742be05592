package com.welriren.mobilebanking.model.p2p;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class P2PActivityRequestModel {
    public void setForReceivedRequest(boolean forReceivedRequest) {
    }
}
