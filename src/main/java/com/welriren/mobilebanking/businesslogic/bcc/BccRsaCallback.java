/*
 * Relays an RSA challenge outcome into BccBusinessLogic. onRSAResult goes to handleErrorResponse,
 * onRSASuccess goes to handleSuccessResponse, and a lockout is only logged.
 */
package com.welriren.mobilebanking.businesslogic.bcc;

import com.welriren.mobilebanking.controllers.RSACallBackInterface;

import app.events3.RsaResultEvent;

import app.logging.Logger;

public final class BccRsaCallback
        implements RSACallBackInterface {

    final BccBusinessLogic businessLogic;

    public BccRsaCallback(BccBusinessLogic businessLogic) {
        this.businessLogic = businessLogic;
    }

    @Override
    public final void onRSAResult(RsaResultEvent eventObj) {
        // A result re-enters the failure path, which can start another challenge if its status
        // code is again 40166.
        businessLogic.handleErrorResponse(eventObj);
    }

    @Override
    public final void onRSASuccess(RsaResultEvent eventObj) {
        businessLogic.handleSuccessResponse(eventObj);
    }

    @Override
    public final void onRSAFailure(RsaResultEvent eventObj) {
        Logger.log("Method:callRSANotifier(), Type:RSA LOCKOUT: " + eventObj.message);
    }

}
