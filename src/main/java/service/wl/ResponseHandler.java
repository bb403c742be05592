/*
 * Receives Worklight replies and routes them by mode. For a service request it stores the HTTP
 * status in the owning GenericServiceTask. On success and failure alike, it then posts a
 * StartPreviewRunnable carrying the task and the response text to the current activity's UI
 * thread. For the reachability check it reports SUCCESS or FAILURE to the owning AppContext. On
 * success it goes on to register challenge handlers and an OkHttp interceptor before starting the
 * login to AuthSecurityCheck.
 */
package service.wl;

import android.app.Activity;
import android.text.TextUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.lanvotro.instrument.LanvoTro;
import com.worklight.wlclient.api.WLAuthorizationManager;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import tasks.StartPreviewRunnable;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.adapter.CallbackAdapter;

import app.ui.AppUtils;

import app.events3.ResponseCode;

import unnamed.ErrorLogger;

import app.logging.Logger;

import core.AppContext;

import adapters.SecurityCheckHandler;
import adapters.ResultState;

import challenge.RealmChallengeHandler;
import challenge.AppAuthChallengeHandler;

// mode 0 answers a GenericServiceTask request; any other mode answers the MFP reachability check
public final class ResponseHandler implements WLResponseListener {
    /**
     * Selects the branch in both callbacks and fixes what owner must be, a GenericServiceTask for
     * 0 and an AppContext otherwise; any other pairing makes the casts throw.
     */
    public final int mode;
    public final Object owner;

    public ResponseHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFailure(WLFailResponse wlFailResponse) {
        switch (this.mode) {
            case 0:
                GenericServiceTask wlServiceRequestandler = (GenericServiceTask) this.owner;
                wlServiceRequestandler.statusCode = wlFailResponse.getStatus();
                String responseText = wlFailResponse.getResponseText();
                GenericServiceTask.LOG.logMessage(GenericServiceTask.formatMessage("Failure response ", responseText));
                GenericServiceTask.LOG.logMessage(GenericServiceTask.formatMessage("Failure  response code ", "" + wlServiceRequestandler.statusCode));
                GenericServiceTask.LOG.logMessage("Error message: " + wlFailResponse.getErrorMsg());
                // The current activity must be a BaseActivity. If none is set, the failure cannot
                // be delivered, and a RuntimeException is thrown on the callback's thread instead.
                Activity context = (BaseActivity) AppContext.getInstance().currentActivity;
                if (context != null) {
                    context.runOnUiThread(new StartPreviewRunnable(wlServiceRequestandler, responseText, 13, false));
                    return;
                }
                throw new RuntimeException("Context returned from MFPInitializer is null. Error while calling getContext method in GenericServiceTask.");
            default:
                Logger.logMessage(ErrorLogger.newMessage("MFPInitializer", "Reach failed : ").append(wlFailResponse.getErrorMsg()).toString());
                AppContext.notifyResult((AppContext) this.owner, ResultState.FAILURE, wlFailResponse);
                return;
        }
    }

    @Override
    public final void onSuccess(WLResponse wlResponse) {
        Object obj = this.owner;
        switch (this.mode) {
            case 0:
                GenericServiceTask wlServiceRequestandler = (GenericServiceTask) obj;
                wlServiceRequestandler.statusCode = wlResponse.getStatus();
                String responseText = wlResponse.getResponseText();
                try {
                    if (!TextUtils.isEmpty(responseText)) {
                        // The first token only decides whether the text is an object, an array or
                        // a bare value, and the parsed results are discarded. A malformed body is
                        // caught below, so the reply still reaches the UI.
                        Object nextValue = new JSONTokener(responseText).nextValue();
                        if (nextValue instanceof JSONObject) {
                            new JSONObject(responseText).toString();
                            GenericServiceTask.LOG.getClass();
                        } else if (nextValue instanceof JSONArray) {
                            new JSONArray(responseText).toString();
                            GenericServiceTask.LOG.getClass();
                        } else {
                            GenericServiceTask.LOG.getClass();
                        }
                    }
                } catch (JSONException e) {
                    String jsonMessage = "Print Log - Json Exception: " + e.getMessage();
                    GenericServiceTask.LOG.getClass();
                    Logger.logMessage(jsonMessage);
                    Map ignored = AppUtils.values;
                }
                GenericServiceTask.formatMessage("Success Response ", responseText);
                GenericServiceTask.LOG.getClass();
                GenericServiceTask.formatMessage("Success Response code ", "" + wlServiceRequestandler.statusCode);
                // statusCode is set before the runnable is posted, so the task it receives already
                // carries the status. Success and failure post it with the same arguments, 13 and
                // false.
                Activity context = (BaseActivity) AppContext.getInstance().currentActivity;
                if (context != null) {
                    context.runOnUiThread(new StartPreviewRunnable(wlServiceRequestandler, responseText, 13, false));
                    return;
                }
                throw new RuntimeException("Context returned from MFPInitializer is null. Error while calling getContext method in GenericServiceTask.");
            default:
                Logger.initLogger("MFPInitializer");
                AppContext appContext = (AppContext) obj;
                // SUCCESS is reported before the client check, so listeners hear of a successful
                // reach even when the 1006 CLIENT_INSTANCE_NULL error follows.
                AppContext.notifyResult(appContext, ResultState.SUCCESS, null);
                if (appContext.client == null) {
                    appContext.notifyError(new ResponseCode(1006, "CLIENT_INSTANCE_NULL"));
                    return;
                }
                RealmChallengeHandler realmChallengeHandler = new RealmChallengeHandler("wl_remoteDisableRealm");
                AppAuthChallengeHandler appAuthChallengeHandler = new AppAuthChallengeHandler("appAuthenticity");
                Logger.initLogger(SecurityCheckHandler.class.getSimpleName());
                // All three handlers and the interceptor are attached before login is called. That
                // way the AuthSecurityCheck login can be answered by the SecurityCheckHandler
                // registered under the same name.
                appContext.client.registerChallengeHandler(realmChallengeHandler);
                appContext.client.registerChallengeHandler(appAuthChallengeHandler);
                appContext.client.registerChallengeHandler(new SecurityCheckHandler("AuthSecurityCheck"));
                appContext.client.addOkHttpInterceptor(LanvoTro.getOkHttp3Interceptor());
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("username", "ExampleBank");
                } catch (JSONException e2) {
                    Map ignored = AppUtils.values;
                }
                // The login outcome goes to CallbackAdapter in mode 28 with this AppContext as
                // owner, and onSuccess returns right after starting it.
                WLAuthorizationManager.getInstance().login("AuthSecurityCheck", jSONObject, new CallbackAdapter(28, appContext));
                return;
        }
    }
}
