package com.welriren.mobilebanking.p2p.presentation.view;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class P2PRequestEnterAmountView {
    public final void reviewClick() {
    }
}
