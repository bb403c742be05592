package app.p2p.ui3;

import app.binding.payments.AddContactBaseBinding;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class AddContactView {
    public AddContactBaseBinding binding;

    public final void submitContact() {
    }
}
