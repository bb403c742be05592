package com.welriren.mobilebanking.controllers;

import app.events3.RsaResultEvent;

/** How a step-up challenge (RSA question or one-time code) that a call ran into ended. */
public interface RSACallBackInterface {
    /** The challenge closed with another outcome: the original call's failure to handle. */
    void onRSAResult(RsaResultEvent result);

    /** The challenge was passed: the original call's answer. */
    void onRSASuccess(RsaResultEvent result);

    /** The challenge locked the user out. */
    void onRSAFailure(RsaResultEvent result);
}
