/*
 * Handles the answer to a contextual help (tooltip) request, code 3, and posts it as a
 * ToolTipResult. It uses a plain, non-sticky post, so only subscribers registered at that moment
 * receive it. Ordinal 0 parses a ToolTipModel and logs a tooltip event keyed by toolTipKey.
 * Ordinal 1 posts the ErrorModel's cleaned user message tagged 1, and ordinal 3 posts a generic
 * text tagged 2. Both failure paths send tooltipFailed with an empty tooltip id, and the instance
 * unregisters after its one code 3 result.
 */
package com.welriren.mobilebanking.businesslogic;

import app.events3.ServiceResult;
import app.events3.ToolTipResult;
import app.logging.Logger;
import app.prefs2.AnalyticsSender;
import unnamed.ErrorLogger;
import app.ui.AppUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.ToolTipModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * pageName and toolTipKey must be set before a code 3 result arrives, because both feed the
 * analytics event.
 */
public final class ContextualHelpBusinessLogic {
    public static ContextualHelpBusinessLogic instance = null;
    public final Logger LOGGER = Logger.initLogger("ContextualHelpBusinessLogic");
    public int requestType;
    /**
     * Must be assigned, and this instance registered on it, before the code 3 result arrives.
     */
    public EventBus eventBus;
    public String pageName, toolTipKey;

    /**
     * Unlike the check image helper, the page field is always pageName, and section goes into the
     * tooltip id. Callers therefore pass toolTipKey on success and an empty string on failure.
     */
    public final void logAnalytics(String action, String section) {
        try {
            AnalyticsEvent event = new AnalyticsEvent(
                    pageName, action, "", "", "");
            event.setToolTipId(section);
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
        // 3: contextual help (tooltip) service
        if (serviceResult.code == 3) {
            final int service_status;
            service_status = serviceResult.status.ordinal();
            final String message = serviceResult.message;
            switch (service_status) {
                case 0:
                    try {
                        Gson gsonResponse = new Gson();
                        ToolTipModel result = gsonResponse.fromJson(message, ToolTipModel.class);
                        // The analytics call follows the post, so if parsing or posting throws, no
                        // tooltip event is sent and nothing is posted either.
                        eventBus.post(new ToolTipResult(result));
                        logAnalytics("tooltip", toolTipKey);
                    } catch (Exception ex) {
                        Map<String, String> customArgMap = AppUtils.regionZones;
                    }
                    break;
                case 1:
                    logAnalytics("tooltipFailed", "");
                    Gson gsonResponseFail = new Gson();
                    // Uses the same cleanup as the feedback handler: asterisks and double quotes
                    // are stripped, so *Try again* becomes Try again.
                    ErrorModel error = gsonResponseFail.fromJson(message, ErrorModel.class);
                    String errorMessage = error.getUserMessage()
                            .replace("*", "").replace("\"", "");
                    eventBus.post(new ToolTipResult(1, errorMessage));
                    break;
                case 3:
                    logAnalytics("tooltipFailed", "");
                    // Code 2 marks the generic unavailable text, which lets subscribers tell it
                    // apart from a server message tagged 1.
                    eventBus.post(new ToolTipResult(2,
                            "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                    break;
            }
            // Reached only for code 3 results, so results of other requests leave the instance
            // subscribed.
            eventBus.unregister(this);
        }
    }

}
