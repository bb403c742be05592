package com.welriren.mobilebanking.controllers;

import app.events3.RsaResultEvent;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public interface RSACallBackInterface {
    void onRSAResult(RsaResultEvent event);

    void onRSASuccess(RsaResultEvent event);

    void onRSAFailure(RsaResultEvent event);
}
