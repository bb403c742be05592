/*
 * Turns the result of a check image request into a sticky AccountDetailResult and records a
 * matching analytics event. Requests come from account detail (code 800) or deposits history (code
 * 804). onEvent ignores every other request code. For 800 and 804 it switches on the status
 * ordinal: ordinal 0 parses a CheckImageModel, ordinal 1 parses an ErrorModel, and ordinal 3
 * passes the raw message on tagged 803. logAnalytics builds each event, serializes it with Gson
 * and hands it to AnalyticsSender. The instance unregisters after its one matching result, so
 * eventBus must be set and the instance registered before each request.
 */
package com.welriren.mobilebanking.businesslogic;

import android.text.TextUtils;

import app.events3.AccountDetailResult;
import app.events3.ServiceResult;
import app.logging.Logger;
import app.prefs2.AnalyticsSender;
import unnamed.ErrorLogger;
import app.ui.AppUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.model.CheckImageModel;
import com.welriren.mobilebanking.model.ErrorModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class CheckImageBusinessLogic {
    public static CheckImageBusinessLogic instance = null;
    public final Logger LOGGER = Logger.initLogger("CheckImageBusinessLogic");
    public int requestCode;
    /**
     * Delivers results to onEvent and receives the sticky AccountDetailResult. It must be set
     * before a matching result arrives.
     */
    public EventBus eventBus;

    /**
     * Puts section in the event's first field and action in the second, then sends the JSON under
     * PageAnalytics. Exceptions are logged and not rethrown, so analytics cannot interrupt the
     * result handling that follows each call.
     */
    public final void logAnalytics(String action, String section) {
        try {
            AnalyticsEvent event = new AnalyticsEvent(
                    section, action, "", "", "");
            Gson transJson = new Gson();
            String jsonString = transJson.toJson(event);
            AnalyticsSender.send(jsonString, "PageAnalytics");
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:logLoginAnalytics(), " +
                    "Type:Gson conversion error: "), LOGGER);
            Map<String, String> customArgMap = AppUtils.regionZones;
        }
    }

    @Subscribe
    public void onEvent(ServiceResult serviceResult) {
        int responseCode = serviceResult.code;
        // 800: check image from account detail, 804: check image from deposits history
        if (responseCode == 800 || responseCode == 804) {
            // Ordinal 2 has no case in this switch: a result with that status posts nothing, but
            // the instance still unregisters.
            int service_status = serviceResult.status.ordinal();
            final String message = serviceResult.message;
            final int code = serviceResult.code;
            switch (service_status) {
                case 0:
                    try {
                        // The request code picks the analytics section: 804 logs viewCheck under
                        // depositsHistory and 800 logs it under accountDetail.
                        switch (code) {
                            case 804:
                                logAnalytics("viewCheck", "depositsHistory");
                                break;
                            case 800:
                                logAnalytics("viewCheck", "accountDetail");
                                break;
                        }
                        // An empty or null body on the success path posts no AccountDetailResult
                        // at all. The screen then gets no event, though analytics has already been
                        // sent.
                        if (!TextUtils.isEmpty(message)) {
                            Gson gsonResponse = new Gson();
                            // A parse exception is caught below, so a malformed body posts the generic
                            // unavailable text tagged 803 and the handler still unregisters.
                            CheckImageModel result = gsonResponse.fromJson(message, CheckImageModel.class);
                            eventBus.postSticky(new AccountDetailResult(result));
                        }
                    } catch (Exception ex) {
                        ErrorLogger.logException(ex, new StringBuilder("Method:onEvent(), " +
                                "Type:Gson conversion error: "), LOGGER);
                        eventBus.postSticky(new AccountDetailResult(803, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                        Map<String, String> customArgMap = AppUtils.regionZones;
                    }
                    break;
                case 1:
                    try {
                        switch (code) {
                            case 804:
                                logAnalytics("viewCheckFailed", "depositsHistory");
                                break;
                            case 800:
                                logAnalytics("viewCheckFailed", "accountDetail");
                                break;
                        }
                        // A failed result's body is parsed as an ErrorModel and wrapped as is; no
                        // asterisk or quote cleanup happens here. If parsing throws, the catch
                        // posts the generic 803 text instead.
                        if (!TextUtils.isEmpty(message)) {
                            Gson gsonResponse = new Gson();
                            ErrorModel result = gsonResponse.fromJson(message, ErrorModel.class);
                            eventBus.postSticky(new AccountDetailResult(result));
                        }
                    } catch (Exception ex) {
                        ErrorLogger.logException(ex, new StringBuilder("Method:onEvent(), " +
                                "Type:Gson conversion error: "), LOGGER);
                        eventBus.postSticky(new AccountDetailResult(803, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                        Map<String, String> customArgMap = AppUtils.regionZones;
                    }
                    break;
                case 3:
                    try {
                        // Ordinal 3 logs the same viewCheckFailed action as ordinal 1, split by
                        // the same 800/804 sections.
                        switch (code) {
                            case 804:
                                logAnalytics("viewCheckFailed", "depositsHistory");
                                break;
                            case 800:
                                logAnalytics("viewCheckFailed", "accountDetail");
                                break;
                        }
                        // On this path the raw message itself becomes the 803 text shown to the
                        // user. An empty or null message posts nothing.
                        if (!TextUtils.isEmpty(message)) {
                            eventBus.postSticky(new AccountDetailResult(803, message));
                        }
                    } catch (Exception ex) {
                        Map<String, String> customArgMap = AppUtils.regionZones;
                    }
                    break;
            }
            // Reached only inside the 800/804 branch, so results of other requests leave this
            // instance registered until its own answer comes.
            eventBus.unregister(this);
        }
    }

}
