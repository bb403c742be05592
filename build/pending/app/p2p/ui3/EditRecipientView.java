package app.p2p.ui3;

import app.binding.payments.ContactEditBaseBinding;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class EditRecipientView {
    public ContactEditBaseBinding binding;
    public String savedNickName;
}
