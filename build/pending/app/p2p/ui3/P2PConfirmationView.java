package app.p2p.ui3;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public abstract class P2PConfirmationView {
    public final void onConfirmationDone() {
    }
}
