/*
 * Passes RSA callback outcomes to a LoginBusinessLogic. A success event is cast to ServiceResult
 * and handed to handleLoginResult. The result and failure callbacks both pass only the event's
 * message to handleLoginError.
 */
package com.welriren.mobilebanking.businesslogic;

import com.welriren.mobilebanking.controllers.RSACallBackInterface;

import app.events3.RsaResultEvent;
import app.events3.ServiceResult;

public final class RsaCallbackAdapter implements RSACallBackInterface {
    final LoginBusinessLogic loginBusinessLogic;

    public RsaCallbackAdapter(LoginBusinessLogic loginBL) {
        loginBusinessLogic = loginBL;
    }


    @Override
    public final void onRSAResult(RsaResultEvent rsaResult) {
        loginBusinessLogic.handleLoginError(rsaResult.message);
    }

    @Override
    public final void onRSASuccess(RsaResultEvent rsaResult) {
        loginBusinessLogic.handleLoginResult((ServiceResult) rsaResult);
    }

    @Override
    public final void onRSAFailure(RsaResultEvent rsaResult) {
        loginBusinessLogic.handleLoginError(rsaResult.message);
    }
}
