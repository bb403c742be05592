package core;

import android.app.Activity;
import android.content.Context;

import com.worklight.wlclient.api.WLAccessTokenListener;
import com.worklight.wlclient.api.WLAuthorizationManager;
import com.worklight.wlclient.api.WLClient;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResourceRequest;

import org.greenrobot.eventbus.EventBus;

import java.net.URI;
import java.util.HashMap;

import adapters.ResultState;
import app.events3.ResponseCode;
import service.wl.ResponseHandler;

/**
 * The app's state shared by all screens (the screen in front, the MobileFirst client and its access token, the
 * logged-in user) and its MobileFirst start-up: connect() checks that the server is reachable, after which
 * ResponseHandler registers the challenge handlers and logs in to the app's security check. Each step's outcome is
 * posted on the EventBus as a ResultState (and an error as a ResponseCode), where the launcher waits for it.
 */
public final class AppContext {
    public static AppContext instance;

    public static String userId;
    public static String userType;
    public static String sessionId;
    public static String mTBToken;
    public static String webRelationshipId;
    public static String authInternalId;
    public static String cachedPageName;
    public static String cachedSection;
    public static String cachedAction;
    public static String cachedTarget;
    public static String cachedLabel;

    /** The screen in front; BaseActivity sets it on create and resume. */
    public Activity currentActivity;
    public Object accessToken;
    public WLClient client;
    public Object push;
    /** The "update required" message kept while the launcher shows, for the login screen to show. */
    public boolean updatePending;
    public Object errorMessage;
    public final HashMap<String, Object> sessionData = new HashMap<>();
    public ResultState state;
    public WLFailResponse failResponse;

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public static AppContext get() {
        return getInstance();
    }

    public static Context getContext() {
        return getInstance().client.getContext();
    }

    /**
     * Starts the MobileFirst start-up: the server's reachability check, answered in ResponseHandler. It is a plain
     * request, so no security check runs before ResponseHandler has registered the app's challenge handlers.
     */
    public void connect() {
        new WLResourceRequest(URI.create(client.getServerUrl().toString()), WLResourceRequest.GET)
                .send(new ResponseHandler(1, this));
    }

    /** Gets an access token of the app's scope for the caller, logging in to the security check if need be. */
    public static void requestToken(String appName, WLAccessTokenListener callback) {
        WLAuthorizationManager.getInstance().obtainAccessToken("push.mobileclient", callback);
    }

    public static void notifyResult(AppContext appContext, ResultState state, WLFailResponse failResponse) {
        appContext.state = state;
        appContext.failResponse = failResponse;
        EventBus.getDefault().post(state);
    }

    public static void setResult(AppContext appContext, ResultState state, WLFailResponse failResponse) {
        notifyResult(appContext, state, failResponse);
    }

    public void notifyError(ResponseCode code) {
        EventBus.getDefault().post(code);
    }

    public void reportError(ResponseCode code) {
        notifyError(code);
    }

    public void setSessionData(String key, Object value) {
        sessionData.put(key, value);
    }
}
