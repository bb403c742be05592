/*
 * Forwards an RSA challenge outcome to a BillPayBusinessLogic instance. onRSAResult goes to its
 * handleFailure method and onRSASuccess goes to handleSuccess.
 */
package com.welriren.mobilebanking.businesslogic.billpay;

import com.welriren.mobilebanking.controllers.RSACallBackInterface;

import app.events3.RsaResultEvent;

import app.logging.Logger;

public final class PayBillRsaCallback
        implements RSACallBackInterface {

    final BillPayBusinessLogic businessLogic;

    public PayBillRsaCallback(BillPayBusinessLogic businessLogic) {
        this.businessLogic = businessLogic;
    }

    @Override
    public final void onRSAResult(RsaResultEvent eventObj) {
        businessLogic.handleFailure(eventObj);
    }

    @Override
    public final void onRSASuccess(RsaResultEvent eventObj) {
        businessLogic.handleSuccess(eventObj);
    }

    @Override
    public final void onRSAFailure(RsaResultEvent eventObj) {
        // A lockout calls no business-logic method, so the instance is never told of it and only
        // the message is logged.
        Logger.log("Method:callRSANotifier(), Type:RSA LOCKOUT: " + eventObj.message);
    }
}
