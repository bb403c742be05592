package app.p2p.ui3;

import app.binding.payments.AddContactBaseBinding;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class AddContactView {
    public AddContactBaseBinding binding;
    public String value, displayName;

    public final void submitContact() {
    }
}
