/*
 * Turns RSA-wrapped service replies for codes 903, 907 and 910 into sticky Payload events on the
 * bus. onEvent dispatches on the reply's status: success goes to handleSuccessResponse, failed
 * goes to handleErrorResponse, and error posts the raw message under 902, 906 or 909. A failure
 * whose status code is 40166 starts an RSA question challenge instead. Its BccRsaCallback routes
 * the outcome back into the same two handlers. The public eventBus field is never assigned in this
 * class, so a caller has to set it before replies arrive. After any of the three codes is handled,
 * the object unregisters itself.
 */
package com.welriren.mobilebanking.businesslogic.bcc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.bcc.SpendLimitViewListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.Payload;
import app.events3.RsaResultEvent;

import unnamed.ErrorLogger;

import app.logging.Logger;

public final class BccBusinessLogic {

    public EventBus eventBus;
    public final Logger logger = Logger.initLogger("BccBusinessLogic");

    /**
     * This is the request code handed to RSACallBackNotifier when a challenge starts. It stays 0
     * unless a caller changes it.
     */
    public int requestCode = 0;

    public final void handleErrorResponse(RsaResultEvent eventObj) {
        // A null or empty message posts nothing at all.
        if (!TextUtils.isEmpty(eventObj.message)) {
            Gson gson = new Gson();
            ErrorModel errorModel = gson.fromJson(eventObj.message, ErrorModel.class);
            String errMsg = errorModel.getUserMessage();
            // Asterisks and double quotes are stripped from the user message, so "*Limit
            // exceeded*" becomes Limit exceeded.
            errMsg = errMsg.replace("*", "");
            errMsg = errMsg.replace("\"", "");
            int statusCode = errorModel.getMTBStatusCode();
            // this status code asks for an RSA challenge question first
            if (statusCode == 40166) {
                // No failure payload is posted on this path. The BccRsaCallback later sends the
                // challenge outcome back into handleErrorResponse or handleSuccessResponse.
                new RSACallBackNotifier(RSACallBackNotifier.RSAType.QUESTION,
                        requestCode, this, new BccRsaCallback(this));
                return;
            }
            // Each failure is posted under a code two below its request code (903 to 901, 907 to
            // 905, 910 to 908), carrying the status code and the cleaned message. Any other code
            // posts nothing.
            switch (eventObj.code) {
                case 903:
                    eventBus.postSticky(new Payload(901, statusCode, errMsg));
                    break;

                case 907:
                    eventBus.postSticky(new Payload(905, statusCode, errMsg));
                    break;

                case 910:
                    eventBus.postSticky(new Payload(908, statusCode, errMsg));
                    break;
            }
        }
    }

    public final void handleSuccessResponse(RsaResultEvent eventObj) {
        Payload payLoadObj;
        Gson gson;

        // Only 903 carries data: its message is a JSON array of spend-limit rows. 907 posts an
        // empty Payload, and 910 or any other code posts nothing on success.
        switch (eventObj.code) {
            case 903:
                gson = new Gson();
                // The TypeToken subclass keeps the list's element type, which Gson needs to build
                // SpendLimitViewListModel items rather than generic maps.
                Type listType = new SpendLimitViewListToken().getType();
                ArrayList<SpendLimitViewListModel> ebccGetlist = gson.fromJson(eventObj.message, listType);
                payLoadObj = new Payload(ebccGetlist);
                eventBus.postSticky(payLoadObj);
                break;

            case 907:
                eventBus.postSticky(new Payload());
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(RsaResultEvent eventObj) {
        // Events with any other code are ignored and leave the subscription in place.
        switch (eventObj.code) {
            case 903:
            case 907:
            case 910:
                switch (eventObj.status) {
                    case failed:
                        Logger.log("Method:onEvent(), Type:Pay bill service failed: Event Result: " + eventObj.message);
                        handleErrorResponse(eventObj);
                        break;

                    case success:
                        handleSuccessResponse(eventObj);
                        break;

                    case error:
                        ErrorLogger.logWithValue("Method:onEvent(), Type:Pay bill service error: Event Result: ",
                                eventObj.message, logger);
                        // An error is posted under a code one below its request code (903 to 902,
                        // 907 to 906, 910 to 909) with the unparsed message.
                        switch (eventObj.code) {
                            case 903:
                                eventBus.postSticky(new Payload(902, eventObj.message));
                                break;

                            case 907:
                                eventBus.postSticky(new Payload(906, eventObj.message));
                                break;

                            case 910:
                                eventBus.postSticky(new Payload(909, eventObj.message));
                                break;
                        }
                        break;
                }
                // After the first matching reply the object leaves the bus, so later replies are
                // not received unless it is registered again.
                eventBus.unregister(this);
                break;

        }
    }

}
