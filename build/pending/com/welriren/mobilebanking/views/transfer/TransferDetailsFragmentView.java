package com.welriren.mobilebanking.views.transfer;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class TransferDetailsFragmentView {
    public final void handleClick() {
    }
}
