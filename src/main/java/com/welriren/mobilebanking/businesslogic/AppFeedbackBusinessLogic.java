/*
 * Turns the result of the app feedback request into a sticky CodedMessage on the EventBus for the
 * screen to read. onEvent switches on the ordinal of the result status. Ordinal 0 with a message
 * of "true" posts code 102 and sends a feedbackSubmitted analytics event. Ordinal 1 posts the
 * server's cleaned user message as 103, or a generic text as 105. Ordinals 2 and 3 post the raw
 * message as 105. onEvent never checks serviceResult.code, so while registered it takes the first
 * ServiceResult of any request as the feedback answer, and it unregisters after that one result.
 */
package com.welriren.mobilebanking.businesslogic;

import android.text.TextUtils;

import app.events3.CodedMessage;
import app.events3.ServiceResult;
import app.logging.Logger;
import app.prefs2.AnalyticsSender;
import unnamed.ErrorLogger;
import app.ui.AppUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.model.ErrorModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class AppFeedbackBusinessLogic {
    public static final Logger LOGGER = Logger.initLogger("AppFeedbackBusinessLogic");

    public static AppFeedbackBusinessLogic instance = null;
    /**
     * Carries both the incoming result and the outgoing sticky CodedMessage. It must be assigned
     * and this instance registered before a result arrives, because onEvent uses it without a
     * check.
     */
    public EventBus eventBus;

    @Subscribe
    public void onEvent(ServiceResult serviceResult) {
        int service_status;
        // The switch uses the enum ordinal rather than the constant, so the cases follow the
        // status enum's declaration order. The log texts below treat 1 as failed, 2 as cancelled
        // and 3 as error.
        service_status = serviceResult.status.ordinal();
        final String message = serviceResult.message;
        switch (service_status) {
            case 0:
                // Only the text "true", in any letter case, counts as submitted feedback. Any
                // other message on ordinal 0 posts nothing, though the handler still unregisters.
                // On this path the message must not be null.
                if (message.equalsIgnoreCase("true")) {
                    CodedMessage appFeedbackResult = new CodedMessage(102, message);
                    // A sticky post is kept by the bus, so a screen that subscribes after this
                    // point still receives code 102.
                    eventBus.postSticky(appFeedbackResult);
                    // Any analytics exception is caught here, so a serialization problem cannot
                    // keep the unregister at the end from running.
                    try {
                        AnalyticsEvent appFeedback = new AnalyticsEvent(
                                "feedback", "feedbackSubmitted", "", "", "");
                        Gson gson = new Gson();
                        String transformed = gson.toJson(appFeedback);
                        AnalyticsSender.send(transformed, "PageAnalytics");
                    } catch (Exception ex) {
                        Map<String, String> customArgMap = AppUtils.regionZones;
                    }
                }
                break;
            case 1:
                LOGGER.logMessage("Method:onEvent(), Type:AppFeedback service failed: Event Result: "
                        + message);
                // TextUtils.isEmpty is true for both null and "". Either one skips parsing and
                // posts the generic 105 text.
                if (!TextUtils.isEmpty(message)) {
                    CodedMessage messageResponse;
                    try {
                        Gson gsonResponse = new Gson();
                        ErrorModel errorModel = gsonResponse.fromJson(message, ErrorModel.class);
                        // Removes every asterisk and double quote, so *Card "locked"* becomes Card
                        // locked. A parse error or a null user message throws into the catch
                        // below, which posts the generic 105 text instead of 103.
                        String error = errorModel.getUserMessage()
                                .replace("*", "").replace("\"", "");
                        errorModel.getMTBStatusCode();
                        messageResponse = new CodedMessage(103, error);
                    } catch (Exception ex) {
                        messageResponse = new CodedMessage(105,
                                "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
                    }
                    eventBus.postSticky(messageResponse);
                } else {
                    CodedMessage messageResponse = new CodedMessage(105,
                            "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
                    eventBus.postSticky(messageResponse);
                }
                break;
            case 2:
                // The cancelled path applies no parsing or cleanup: whatever the message holds,
                // including null, is posted with code 105.
                ErrorLogger.logResult("Method:onEvent(), Type:AppFeedback service cancelled: " +
                        "Event Result: ", message, LOGGER);
                CodedMessage cancelResponse = new CodedMessage(105, message);
                eventBus.postSticky(cancelResponse);
                break;
            case 3:
                ErrorLogger.logResult("Method:onEvent(), Type:AppFeedback service error: " +
                        "Event Result: ", message, LOGGER);
                CodedMessage errorResponse = new CodedMessage(105, message);
                eventBus.postSticky(errorResponse);
                break;
            default:
                break;
        }
        // Runs after every status, including ones that reach default, so each instance handles
        // exactly one result and a new request needs a fresh registration.
        eventBus.unregister(this);
    }
}
