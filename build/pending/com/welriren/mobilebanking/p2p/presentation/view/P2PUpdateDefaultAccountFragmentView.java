package com.welriren.mobilebanking.p2p.presentation.view;

import app.logging.Logger;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class P2PUpdateDefaultAccountFragmentView {
    public final Logger logger = Logger.initLogger("P2PUpdateDefaultAccountFragmentView");

    public final void handleSaveButton() {
    }
}
