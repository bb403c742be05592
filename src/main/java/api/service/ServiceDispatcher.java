/*
 * Runs one request: execute wraps `request` in a new ServiceCall, registers itself as its observer
 * and asks ServiceHelper for an access token with a CallbackAdapter around that call. When the
 * call publishes a ServiceResult, update hands it to a UiCallback on the UI thread and
 * unregisters. `request` must be set before execute, and each execute replaces `call`.
 */
package api.service;

import com.google.gson.Gson;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;
import java.util.Observer;

import app.events3.ServiceResult;
import core.AppContext;
import app.logging.Logger;
import app.network2.ServiceHelper;
import app.camera.UiCallback;

/**
 * A class that executes service calls
 */
public final class ServiceDispatcher implements Observer {

    public ServiceRequest request;

    public ServiceCall call;

    /**
     * Non-ServiceResult values are ignored. After a result, this dispatcher is removed from the
     * call, so it sees at most one result per call. A current activity that is not a BaseActivity
     * throws ClassCastException, which the catch absorbs, so no UiCallback is posted.
     */
    @Override
    public void update(Observable observable, Object result) {
        try {
            if (result instanceof ServiceResult) {
                BaseActivity baseActivity = (BaseActivity) AppContext.getInstance().currentActivity;

                if (baseActivity != null) {
                    baseActivity.runOnUiThread(new UiCallback(19, result));
                    call.deleteObserver(this);
                } else {
                    // With no current activity the result is posted to the main thread and the
                    // observer is removed before the error is raised and caught below.
                    new Handler(Looper.getMainLooper()).post(new UiCallback(19, result));
                    call.deleteObserver(this);
                    throw new RuntimeException("Context returned from MFPInitializer is null. Error while calling getContext method in APIServiceTask.");
                }
            }
        } catch (Exception e) {
            Logger.initLogger("ServiceGateway");
        }
    }

    public final void execute() {

        Logger.initLogger("ServiceExecutor");

        new Gson().toJson(this.request);

        this.call = new ServiceCall(this.request);
        this.call.addObserver(this);

        ServiceHelper serviceHelper = ServiceHelper.getInstance();
        serviceHelper.getAccessToken(new CallbackAdapter(call));
    }

    /**
     * Behaves exactly like execute.
     */
    public final void send() {
        execute();
    }
}
