package app.p2p.ui3;

import app.binding.payments.ValidateAccountBaseBinding;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class P2PValidateAccountView {
    public ValidateAccountBaseBinding binding;
}
