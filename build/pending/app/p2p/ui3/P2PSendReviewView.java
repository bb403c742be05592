package app.p2p.ui3;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class P2PSendReviewView {
    public final void checkForKnownRecipient() {
    }
}
