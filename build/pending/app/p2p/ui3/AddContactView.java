package app.p2p.ui3;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class AddContactView {
    public final void submitContact() {
    }
}
