/*
 * Receives Worklight responses for one ServiceCall. Each callback records status and headers on
 * the call, logs, notifies observers through notifyResult and passes the response to
 * analyzeResponse. For callbackType 0, those steps run inside try blocks and notifyResult is still
 * called after a failing step. Any other type runs them unguarded.
 */
package api.service;

import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import com.worklight.common.Logger.LEVEL;

import java.util.Date;
import java.util.Map;

import unnamed.ErrorLogger;
import app.logging.Logger;
import app.ui.AppUtils;

public final class ServiceResponseListener implements WLResponseListener {

    /**
     * 0 selects the guarded paths; every other value takes the default branches.
     */
    public final int callbackType;

    public final ServiceCall service;

    public ServiceResponseListener(ServiceCall service, int type) {
        this.callbackType = type;
        this.service = service;
    }

    @Override
    public void onSuccess(WLResponse wlResponse) {

        switch (callbackType) {

            case 0:
                // Tracks whether observers were already notified, so an exception after
                // notifyResult does not notify a second time.
                boolean notified = false;
                try {
                    // Headers are copied before statusCode is set; copyResponseHeaders never reads
                    // statusCode, so that order is harmless here.
                    ServiceCall.copyResponseHeaders(service, wlResponse.getHeaders());
                    service.statusCode = wlResponse.getStatus();
                    ServiceCall.logJsonBody(service, wlResponse.getResponseText());
                    Logger.analytics.doLog(LEVEL.LOG, service.buildLogMessage("Service response ") + ", Status code: "
                            + service.statusCode, new Date().getTime(), null, null);
                    ServiceCall.notifyResult(service, wlResponse.getResponseText());
                    notified = true;
                    service.analyzeResponse(wlResponse);
                } catch (Exception e) {
                    ErrorLogger.logException(e,
                            new StringBuilder("Method:MTBHttpResponseListener onSuccess(), Type:Incorrect stream "),
                            ServiceCall.LOGGER);
                    // An exception before notifyResult still notifies observers, with null, as the
                    // failure path does.
                    Map sharedMap = AppUtils.sharedMap;
                    if (!notified) {
                        // A null body cannot match "DeveloperMessage". If the exception came
                        // before statusCode was set on a fresh call, the status is 0 and the
                        // result is the generic error; an earlier 401 would instead give failed.
                        ServiceCall.notifyResult(service, null);
                    }
                }
                break;

            default:
                // No try here, so an exception from any step leaves onSuccess and skips the steps
                // after it, possibly before observers are notified.
                service.statusCode = wlResponse.getStatus();
                String fullResponse = wlResponse.getResponseText();
                ServiceCall.copyResponseHeaders(service, wlResponse.getHeaders());
                ServiceCall.logJsonBody(service, fullResponse);
                Logger.analytics.doLog(LEVEL.LOG, service.buildLogMessage("Service response ") + ", Status code: "
                        + service.statusCode, new Date().getTime(), null, null);
                ServiceCall.notifyResult(service, fullResponse);
                service.analyzeResponse(wlResponse);
        }
    }

    @Override
    public void onFailure(WLFailResponse wlFailResponse) {

        switch (callbackType) {

            case 0:
                // Starts null, so if reading fails before the text is obtained, the finally block
                // notifies with a null body.
                String message = null;
                try {
                    ServiceCall.copyResponseHeaders(service, wlFailResponse.getHeaders());
                    service.statusCode = wlFailResponse.getStatus();
                    message = wlFailResponse.getResponseText();
                    Logger.analytics.doLog(LEVEL.LOG, service.buildLogMessage("Service response ") + ", Status code: " +
                            service.statusCode + ", Response: " + message, new Date().getTime(), null, null);
                    Logger.logMessage(service.buildFailureLog("Failure response ", message));
                    // On this path analyzeResponse runs before notification, which happens only in
                    // the finally block, the reverse of the success path.
                    service.analyzeResponse(wlFailResponse);
                } catch (Exception e) {
                    Logger.logMessage("Method:MTBHttpResponseListener onFailure(), Type:Incorrect stream " + e.getMessage());
                    wlFailResponse.getErrorMsg();
                    Map sharedMap = AppUtils.sharedMap;
                } finally {
                    // Runs once whether or not the logging steps threw, so observers still get a
                    // result.
                    ServiceCall.notifyResult(service, message);
                }
                break;

            default:
                // Status is set first so the failure log and notifyResult both see the response
                // code.
                service.statusCode = wlFailResponse.getStatus();
                ServiceCall.copyResponseHeaders(service, wlFailResponse.getHeaders());
                String responseMessage = wlFailResponse.getResponseText();
                Logger.analytics.doLog(LEVEL.LOG, service.buildLogMessage("Service response ") + ", Status code: " +
                        service.statusCode + ", Response: " + responseMessage, new Date().getTime(), null, null);
                Logger.logMessage(service.buildFailureLog("Failure response ", responseMessage));
                // The platform's error message is logged separately from the response text and
                // never reaches observers.
                Logger.logMessage("Error message " + wlFailResponse.getErrorMsg());
                ServiceCall.notifyResult(service, responseMessage);
                service.analyzeResponse(wlFailResponse);
        }
    }

}
