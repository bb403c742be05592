package com.welriren.mobilebanking.p2p.presentation.adapter;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class P2PActivityAdapter$PastSentViewHolder {
    public final void clickOnP2PCard() {
    }
}
