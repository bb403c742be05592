/*
 * Sends one of three deposit web-service requests on the MCD module, chosen by the action code
 * given at construction. Each branch first calls beginRequest on the shared MCDBusinessLogic
 * singleton, then reads its requestCode as the callback, builds the request and executes it. call
 * returns 1 on every path, whether or not the request was sent.
 */
package com.welriren.mobilebanking.controllers.fragments.deposit;

import app.adapter.CallbackAdapter;
import app.logging.Logger;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import com.welriren.mobilebanking.businesslogic.deposit.MCDBusinessLogic;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

import java.util.concurrent.Callable;

public final class DepositWsCallable implements Callable {
    /**
     * Selects the request: 0 lists destination accounts, 1 calls the enrollment endpoint, and any
     * other value, including negatives, submits a deposit.
     */
    public final int action;
    public final MCDDetailsFragment fragment;

    public DepositWsCallable(MCDDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        switch (action) {
            case 0: {
                // accounts a deposit can go to
                MCDBusinessLogic logic = MCDBusinessLogic.getInstance();
                // beginRequest must run before logic.requestCode is read on the next lines, since
                // the callback is taken from that same shared object.
                logic.beginRequest(404);
                CallbackAdapter request = new CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.accounts);
                request.setCallback(logic.requestCode);
                request.addParam("AccountListType", "To");
                request.addParam("Module", "CheckDeposit");
                request.build().execute();
                return 1;
            }
            case 1: {
                MCDBusinessLogic logic = MCDBusinessLogic.getInstance();
                logic.beginRequest(433);
                CallbackAdapter request = new CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.enrollFlahsFunds);
                request.setCallback(logic.requestCode);
                request.build().execute();
                return 1;
            }
            default: {
                MCDBusinessLogic logic = MCDBusinessLogic.getInstance();
                logic.beginRequest(408);
                try {
                    CallbackAdapter request = new CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.addDeposit);
                    request.setCallback(logic.requestCode);
                    // If building the JSON body or sending the request throws, the exception is
                    // logged below and 1 is still returned, so the return value cannot tell
                    // success from failure.
                    request.setBody(logic.buildDepositJson());
                    request.build().execute();
                } catch (Exception e) {
                    Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e,
                            new StringBuilder("Method:invokeMCDDepositWS(), Type:Json/Generic error: ")));
                }
                return 1;
            }
        }
    }
}
