package com.welriren.mobilebanking.businesslogic;

import com.google.gson.Gson;

import app.events3.NavigationEvent;
import app.events3.ScreenResult;
import app.events3.ServiceResult;
import app.logging.Logger;
import app.prefs2.AnalyticsSender;

import com.welriren.mobilebanking.analytics.AnalyticsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself on construction and unregisters after the first logout result of any status,
 * so each logout needs a new instance.
 */
public final class LogOutBusinessLogic {

    public final Logger LOGGER = Logger.initLogger("LogOutBusinessLogic");
    public final EventBus eventBus;

    /**
     * Constructor for LogOutBusinessLogic.
     */
    public LogOutBusinessLogic() {
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    /** Sends the logout (Logout/auth); the answer comes back to onEvent. */
    public final void logout() {
        new app.adapter.CallbackAdapter(api.service.ServiceModule.Logout, api.service.ServiceEndpoint.auth).createHolder().execute();
    }

    public final void notifyLogoutSuccess() {
        AnalyticsEvent event = new AnalyticsEvent(
                "logout", "logoffPassword", "Logout Success", "", "");
        Gson transJson = new Gson();
        String jsonString = transJson.toJson(event);
        AnalyticsSender.send(jsonString, "PageAnalytics");
        // Analytics is sent before navigating, so the logout event is recorded before the screen
        // changes.
        NavigationEvent navigationEvent = new NavigationEvent(ScreenResult.success);
        eventBus.post(navigationEvent);
    }

    @Subscribe
    public void onEvent(ServiceResult serviceResult) {
        // The logout is sent without a request code, so its result carries code 0. Results of
        // other calls on the default bus are left to their own subscribers.
        if (serviceResult.code != 0) {
            return;
        }
        switch (serviceResult.status.ordinal()) {
            case 0:
                notifyLogoutSuccess();
                eventBus.unregister(this);
                break;
            case 1:
                final String failedMessage = serviceResult.message;
                LOGGER.logMessage("Method:onEvent(), Type:Logout service failed: " +
                        "Event Result: " + failedMessage);
                NavigationEvent otherEvent = new NavigationEvent(ScreenResult.failed, 0);
                eventBus.post(otherEvent);
                eventBus.unregister(this);
                break;
            case 3:
                final String errorMessage = serviceResult.message;
                LOGGER.logMessage("Method:onEvent(), Type:Logout service error: " +
                        "Event Result: " + errorMessage);
                NavigationEvent errorEvent = new NavigationEvent(ScreenResult.error, 0);
                eventBus.post(errorEvent);
                eventBus.unregister(this);
                break;
            // Ordinal 2 and unknown ordinals unregister without posting any navigation event.
            default:
                eventBus.unregister(this);
        }
    }
}
