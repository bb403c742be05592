package app.p2p.ui3;

import android.view.View;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class P2PReviewRequestView {
    public View rootView;
}
