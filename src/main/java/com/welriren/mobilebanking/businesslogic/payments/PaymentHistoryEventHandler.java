package com.welriren.mobilebanking.businesslogic.payments;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.lpea.PaymentsActivityModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.events3.FlagResult;
import app.events3.ServiceResult;
import app.events3.ValueResult;
import unnamed.ErrorLogger;

/**
 * Asks the bank for a page of the external loan payments (LPEA paymentActivity) and posts the answer sticky for the
 * payments list's tabs: the scheduled tab's request 311 is answered with FlagResult 314 (the page), 317 (the bank's
 * message) or 320 (no answer); the history tab's 313 with ValueResult 316, 319 or 322. The callers register it on
 * the bus and set the code of the request they start; it leaves the bus once no request is under way.
 */
public final class PaymentHistoryEventHandler {
    public static PaymentHistoryEventHandler instance;
    public EventBus eventBus;
    /** The request code of the scheduled tab's pages (handleEvent). */
    public int eventCode;
    /** The request code of the history tab's pages (fetchDataFromDb). */
    public int requestCode;
    public int pendingRequests;

    /** Asks for the page of scheduled payments at offset under eventCode. */
    public final void handleEvent(int offset, String trans) {
        request(offset, trans, eventCode);
    }

    /** Asks for the page of past payments at offset under requestCode. */
    public final void fetchDataFromDb(int offset, String trans) {
        request(offset, trans, requestCode);
    }

    private void request(int offset, String trans, int code) {
        CallbackAdapter cb = new CallbackAdapter(ServiceModule.LPEA, ServiceEndpoint.paymentActivity);
        cb.setRequestCode(code);
        cb.setRequestParam("Trans", trans);
        cb.setRequestParam("offset", "" + offset);
        cb.setRequestParam("limit", "50");
        pendingRequests++;
        cb.createHolder().execute();
    }

    @Subscribe
    public void onEvent(ServiceResult result) {
        boolean scheduled = result.code == 311;
        if (!scheduled && result.code != 313) {
            return;
        }
        String json = result.message;
        Object event = null;
        try {
            switch (result.status) {
                case success:
                    PaymentsActivityModel model = new Gson().fromJson(json, PaymentsActivityModel.class);
                    event = scheduled ? new FlagResult(314, model) : new ValueResult(316, model);
                    break;
                case failed:
                    if (!TextUtils.isEmpty(json)) {
                        String message = new Gson().fromJson(json, ErrorModel.class).getUserMessage().replace("*", "").replace("\"", "");
                        event = scheduled ? new FlagResult(317, message) : new ValueResult(319, message);
                    }
                    break;
                case error:
                    event = scheduled ? new FlagResult(320, json) : new ValueResult(322, json);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:onEvent(), Type:Gson conversion error: "));
        }
        if (event != null) {
            eventBus.postSticky(event);
        }
        if (--pendingRequests <= 0) {
            pendingRequests = 0;
            eventBus.unregister(this);
        }
    }
}
