package com.welriren.mobilebanking.controllers;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class RSACallBackNotifier {
    public enum RSAType {
        QUESTION,
        OTP
    }

    public RSACallBackNotifier(RSAType type, int requestId, Object owner, RSACallBackInterface listener) {
    }
}
