/*
 * Loads the remote feature flags when none are stored, then chains a preview team request. load
 * returns at once when ConfigStore already holds remoteConfig. Otherwise it registers a fresh
 * instance on the default EventBus and sends the remote config request tagged 601. On a 601
 * success, onEvent parses an array of RemoteConfigModel, stores it under remoteConfig as a map
 * keyed by setting name, clears AppSession.sessionActive and starts a PreviewTeamBusinessLogic
 * request tagged 603. A sticky ResponseCode(1) follows whenever sessionActive is false at the end
 * of the chosen status branch. The instance then unregisters.
 */
package com.welriren.mobilebanking.businesslogic;

import com.google.gson.Gson;
import com.welriren.mobilebanking.model.RemoteConfigModel;

import config.ConfigStore;
import app.events3.ResponseCode;
import app.events3.ServiceResult;
import app.holder.TaggedHolder;
import app.logging.Logger;
import app.adapter.CallbackAdapter;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.prefs.AppSession;
import unnamed.ErrorLogger;
import app.ui.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class FeatureFlagBusinessLogic {
    public final Logger LOGGER = Logger.initLogger(FeatureFlagBusinessLogic.class.getSimpleName());
    public EventBus eventBus;
    /**
     * load sets this to 601 and passes it to the request, but onEvent compares against the literal
     * 601 instead of this field.
     */
    public int requestCode;

    /** Asks the bank for the remote feature flags (601) when this session has none yet. */
    public static void load() {
        // Any stored value skips the whole request, so flags are fetched only while remoteConfig
        // is absent.
        if (ConfigStore.getValue("remoteConfig") != null) {
            return;
        }
        FeatureFlagBusinessLogic logic = new FeatureFlagBusinessLogic();
        logic.eventBus = EventBus.getDefault();
        // Registration happens before execute, so the subscriber is already in place when the 601
        // result is posted.
        logic.eventBus.register(logic);
        logic.requestCode = 601;
        CallbackAdapter serviceRequest = new CallbackAdapter(ServiceModule.featureFlag, ServiceEndpoint.remoteConfig);
        serviceRequest.setRequestCode(logic.requestCode);
        serviceRequest.build().execute();
    }

    @Subscribe
    public void onEvent(ServiceResult serviceResult) {
        // 601: feature flag service
        if (601 == serviceResult.code) {
            int service_status;
            service_status = serviceResult.status.ordinal();
            final String message = serviceResult.message;
            switch (service_status) {
                case 0:
                    try {
                        if (serviceResult.code == 601) {
                            Gson gsonResponse = new Gson();
                            RemoteConfigModel[] result = gsonResponse.fromJson(message,
                                    RemoteConfigModel[].class);
                            // Gson returns null for an empty body or the JSON literal null. That
                            // case stores no map and marks the session active.
                            if (result != null) {
                                Map<String, RemoteConfigModel> remoteConfigMap =
                                        new HashMap<>();
                                for (RemoteConfigModel settings : result) {
                                    // Keyed by setting name. When two entries share a name, the
                                    // later one in the array wins, and a null name becomes the
                                    // HashMap's null key.
                                    remoteConfigMap.put(settings.getConfigSettingName(), settings);
                                }
                                // Setting this to false makes the check after the try post
                                // ResponseCode(1). It is set before the store and the 603 request,
                                // so an exception in either still leaves it false and the post
                                // still happens.
                                AppSession.getInstance().sessionActive = false;
                                // If the holder's store is not a ConfigStore, the cast throws into
                                // the catch below, with sessionActive already false.
                                ConfigStore configStore = (ConfigStore) TaggedHolder.getInstance().store;
                                configStore.putMap("remoteConfig",
                                        remoteConfigMap);
                                // Follow up with the preview team request (request code 603)
                                PreviewTeamBusinessLogic previewTeamLogic = new PreviewTeamBusinessLogic();
                                // Follows the same register-before-execute order as load, using
                                // its own instance and request code 603.
                                previewTeamLogic.eventBus = EventBus.getDefault();
                                previewTeamLogic.eventBus.register(previewTeamLogic);
                                previewTeamLogic.requestCode = 603;
                                CallbackAdapter serviceRequest = new CallbackAdapter(ServiceModule.featureFlag,
                                        ServiceEndpoint.previewTeam);
                                serviceRequest.setRequestCode(previewTeamLogic.requestCode);
                                serviceRequest.build().execute();
                            } else {
                                // A null array marks the session active, so the check after the
                                // try posts no ResponseCode.
                                AppSession.getInstance().sessionActive = true;
                            }
                        } else {
                            AppSession.getInstance().sessionActive = true;
                            LOGGER.logMessage("Class: FeatureFlagBusinessLogic, " +
                                    "Method:handleSuccessResponse(), executing default case..");
                        }
                    } catch (Exception e) {
                        // A parse error is caught before sessionActive is touched, so whether
                        // ResponseCode(1) is posted then depends on the value it held before this
                        // result.
                        ErrorLogger.logError(e, new StringBuilder("Method:handleAlertsSuccess(), " +
                                "Type:JSON conversion error: "));
                        Map<String, String> customArgMap = AppUtils.regionZones;
                    }
                    // This goes to the default bus rather than the eventBus field, and it is
                    // sticky, so a screen that subscribes later still sees it.
                    if (!AppSession.getInstance().sessionActive) {
                        ResponseCode responseCode = new ResponseCode(1);
                        EventBus.getDefault().postSticky(responseCode);
                    }
                    break;
                case 1:
                // Ordinals 1 and 3 share one path. Ordinal 2 falls to default and posts nothing,
                // though the instance still unregisters.
                case 3:
                    LOGGER.logMessage("Method:onEvent(), Type:feature flag service failed: " +
                            "Event Result: " + message);
                    // A failure does not change sessionActive, so ResponseCode(1) is posted only
                    // if the flag was already false.
                    if (!AppSession.getInstance().sessionActive) {
                        ResponseCode errorCode = new ResponseCode(1);
                        EventBus.getDefault().postSticky(errorCode);
                    }
                    break;
                default:
                    break;
            }
            // This sits inside the 601 check, so results of other requests, including the chained
            // 603, leave this instance registered until its own answer arrives.
            eventBus.unregister(this);
        }
    }
}
