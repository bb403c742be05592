/*
 * Relays the outcome of an RSA challenge to an AlertSettingsBusinessLogic instance. A result goes
 * to its handleFailure method and a success goes to handleSuccess.
 */
package com.welriren.mobilebanking.businesslogic.alertsettings;

import com.welriren.mobilebanking.controllers.RSACallBackInterface;

import app.events3.RsaResultEvent;

import app.logging.Logger;

public final class AlertSettingsRsaCallback
        implements RSACallBackInterface {

    final AlertSettingsBusinessLogic businessLogic;

    public AlertSettingsRsaCallback(AlertSettingsBusinessLogic businessLogic) {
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
        // On lockout no business-logic method is called, so the message is only written to the
        // log.
        Logger.log("Method:callRSANotifier(), Type:RSA LOCKOUT: " + eventObj.message);
    }

}
