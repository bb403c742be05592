/*
 * Routes RSA challenge outcomes back into MCDBusinessLogic: results go to handleDepositFailed,
 * successes to handleDepositSuccess, and lockouts are only logged.
 */
package com.welriren.mobilebanking.businesslogic.deposit;

import android.os.Handler;

import com.welriren.mobilebanking.controllers.RSACallBackInterface;

import app.events3.RsaResultEvent;

public final class DepositRsaCallback implements RSACallBackInterface {

    final MCDBusinessLogic mcdBusinessLogic;

    public DepositRsaCallback(MCDBusinessLogic mcdBusinessLogic) {
        this.mcdBusinessLogic = mcdBusinessLogic;
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        handler = new Handler();
    }

    @Override
    public final void onRSAResult(RsaResultEvent serviceResult) {
        mcdBusinessLogic.handleDepositFailed(serviceResult);
    }

    @Override
    public final void onRSASuccess(RsaResultEvent serviceResult) {
        mcdBusinessLogic.handleDepositSuccess(serviceResult);

    }

    @Override
    public final void onRSAFailure(RsaResultEvent serviceResult) {
        mcdBusinessLogic.logger.logMessage("Method:callRSANotifier(), Type:RSA LOCKOUT: " + serviceResult.message);
    }

    Handler handler;
}
