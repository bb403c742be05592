/*
 * Wraps one HTTP request's state: the request description, the response status, the copied
 * response headers and a flag for whether security headers were added. Before sending,
 * addAuthHeaders adds generated security headers for matching URLs. When a response arrives,
 * ServiceResponseListener sets statusCode, then calls copyResponseHeaders, logJsonBody,
 * notifyResult and analyzeResponse. notifyResult turns status and body into a ServiceResult and
 * pushes it to Observable observers. Headers also feed the shared session store and the static
 * AppUtils.region. The log builders read that store and AppContext.userId.
 */
package api.service;

import android.text.TextUtils;

import com.apiguard3.APIGuard;
import com.worklight.wlclient.api.WLResourceRequest;
import com.worklight.wlclient.api.WLResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.ErrorLogger;
import app.events3.ResultStatus;
import app.events3.ServiceResult;
import core.AppContext;
import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.AppUtils;

public final class ServiceCall extends Observable {

    /**
     * Supplies the URL, body, error code and header-extraction flag that every instance method
     * here reads.
     */
    public final ServiceRequest config;

    /**
     * Stays null unless copyResponseHeaders runs for a header-extractable config, and a null map
     * makes a success result carry no headers.
     */
    public HashMap responseHeaders;

    public final AppSession sessionStore;

    public boolean headersAdded;

    /**
     * Holds 0 until the listener copies the response status, and 0 matches none of the named
     * codes, so notifyResult treats it as a non-success status.
     */
    public int statusCode;

    public static final Logger LOGGER = Logger.initLogger(ServiceCall.class.getSimpleName());

    /**
     * The session store is fetched once here; the same store receives the session id and server
     * date and is read by both log builders.
     */
    public ServiceCall(ServiceRequest config) {
        this.config = config;
        sessionStore = AppSession.getInstance();
    }

    /**
     * Null headers or a non-extractable config leave responseHeaders and the session store
     * untouched. Otherwise responseHeaders is replaced by a new map, so a second call drops
     * entries from the first.
     */
    public static void copyResponseHeaders(ServiceCall serviceCall, Map<String, List<String>> headers) {

        if (headers != null) {
            if (serviceCall.config.isHeaderExtractable()) {
                serviceCall.responseHeaders = new HashMap();
                for (String key : headers.keySet()) {
                    // Header names match case-insensitively, and each value overwrites SESSION_ID,
                    // so for values ["a","b"] the stored id is "b".
                    if (key.equalsIgnoreCase("MTBToken")) {
                        List<String> values = headers.get(key);
                        if (values != null) {
                            for (String value : values) {
                                serviceCall.sessionStore.putString("SESSION_ID", value);
                            }
                        }
                    }
                    if (key.equalsIgnoreCase("ServerDate")) {
                        List<String> values = headers.get(key);
                        if (values != null) {
                            for (String value : values) {
                                // The same value goes to the static AppUtils.region and to
                                // SERVER_DATE, so both are visible app-wide and the last value
                                // wins.
                                AppUtils.region = value;
                                serviceCall.sessionStore.putString("SERVER_DATE", value);
                            }
                        }
                    }
                    try {
                        // Only the first value of each header is kept and empty lists are skipped;
                        // for ["x","y"] the map gets "x".
                        if (headers.get(key) != null && !headers.get(key).isEmpty())
                            serviceCall.responseHeaders.put(key, headers.get(key).get(0));
                    } catch (Exception e) {
                        Map sharedMap = AppUtils.sharedMap;
                    }
                }
            }
        }
    }

    /**
     * The outcome depends on status and body. With 200 or 201, a body containing "HttpStatus"
     * gives failed, and any other body gives success. 504 gives failed with the text "Timeout"
     * replacing the body. 401, or any other status whose non-empty body contains
     * "DeveloperMessage", gives failed. Every remaining case gives error with a fixed user-facing
     * message.
     */
    public static void notifyResult(ServiceCall serviceCall, String body) {
        try {
            ServiceResult serviceResult;
            // The request's error code is carried unchanged into every result, whatever branch is
            // taken.
            int errorCode = serviceCall.config.errorCode;

            if (serviceCall.statusCode == HttpsURLConnection.HTTP_OK
                    || serviceCall.statusCode == HttpsURLConnection.HTTP_CREATED) {
                // A plain substring test, not a JSON parse: a 200 body with the text anywhere,
                // even inside a value, counts as failed.
                if (body.contains("HttpStatus")) {
                    serviceResult = new ServiceResult(ResultStatus.failed, body, errorCode);
                } else {
                    if (serviceCall.responseHeaders != null)
                        serviceResult = new ServiceResult(ResultStatus.success, body, errorCode, serviceCall.responseHeaders);
                    else
                        serviceResult = new ServiceResult(ResultStatus.success, body, errorCode);
                }
            } else if (serviceCall.statusCode == HttpsURLConnection.HTTP_GATEWAY_TIMEOUT) {
                serviceResult = new ServiceResult(ResultStatus.failed, "Timeout", errorCode);
            } else {
                // A 401 fails even with a null or empty body; for other statuses, isEmpty keeps a
                // null body from reaching contains.
                if ((!TextUtils.isEmpty(body) && body.contains("DeveloperMessage"))
                        || serviceCall.statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                    serviceResult = new ServiceResult(ResultStatus.failed, body, errorCode);
                } else {
                    serviceResult = new ServiceResult(ResultStatus.error, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", errorCode);
                }
            }
            // java.util.Observable delivers to observers only after setChanged, so without this
            // line notifyObservers would do nothing.
            serviceCall.setChanged();
            serviceCall.notifyObservers(serviceResult);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Exception while notifying observers: "), LOGGER);
        }
    }

    /**
     * Null or empty bodies skip parsing. Malformed JSON is logged here instead of being thrown to
     * the listener.
     */
    public static void logJsonBody(ServiceCall serviceCall, String body) {
        try {
            if (!TextUtils.isEmpty(body)) {
                // parsing only reports a malformed JSON body
                Object json = new JSONTokener(body).nextValue();
                if (json instanceof JSONObject) //you have an object
                    body = new JSONObject(body).toString();
                else if (json instanceof JSONArray) //you have an array
                    body = new JSONArray(body).toString();
            }
        } catch (JSONException e) {
            LOGGER.logMessage("Print Log - Json Exception: " + e.getMessage());
            Map sharedMap = AppUtils.sharedMap;
        }
    }

    /**
     * Only URLs containing "auth" or "touch" anywhere get a 60-second timeout and generated
     * headers. Existing headers, method name and body bytes go to the APIGuard shared instance.
     * Any generated header whose name is not already on the request is then added. Any exception,
     * including one from buildUrl, is swallowed and the request keeps its headers.
     */
    public final void addAuthHeaders(WLResourceRequest jsonRequest) {
        try {
            if (config.buildUrl().contains("auth") || config.buildUrl().contains("touch")) {

                jsonRequest.setTimeout(60_000);

                // stringify request headers
                HashMap<String, List<String>> reqHeaders = new HashMap<>();
                // Each value replaces the list for its key with a new one-item list, so a header
                // with values [a,b] ends up as [b].
                for (String key : jsonRequest.getAllHeaders().keySet()) {
                    for (String item : jsonRequest.getAllHeaders().get(key)) {
                        List<String> values = new ArrayList<>();
                        values.add(item);
                        reqHeaders.put(key, values);
                    }
                }

                // obtain appguard auth headers
                byte[] payload = null;
                // The payload stays null for a null or empty body.
                if (!TextUtils.isEmpty(config.body)) {
                    payload = config.body.getBytes();
                }
                Map<String, String> authHeaders = APIGuard.getSharedInstance().
                        generateHeaders(config.buildUrl(), config.getReqType().name(), reqHeaders, payload);

                // add appguard headers to request headers
                for (String header : authHeaders.keySet()) {
                    // A generated header whose name already exists is appended to that list; a new
                    // name gets a fresh LinkedList.
                    List<String> items = reqHeaders.get(header);
                    if (items == null) {
                        items = new LinkedList<>();
                        reqHeaders.put(header, items);
                    }
                    items.add(authHeaders.get(header));
                }

                // add request headers and appguard headers to API request
                for (String key : reqHeaders.keySet()) {
                    // Names already on the request are skipped, so generated values never override
                    // existing headers, and only the first value of each list is added.
                    if (jsonRequest.getAllHeaders().get(key) != null)
                        continue;
                    // Set only if at least one header was added; analyzeResponse runs only then.
                    headersAdded = true;
                    jsonRequest.addHeader(key, reqHeaders.get(key).get(0));
                }
            }
        }catch (Exception e) {
            Logger.initLogger("g");
        }
    }

    /**
     * Does nothing unless headersAdded is true. It keeps the first value of each response header
     * and passes URL, headers, body bytes and statusCode to APIGuard, so statusCode must be set
     * before this runs. Exceptions are swallowed.
     */
    public final void analyzeResponse(WLResponse response) {
        try {
            HashMap<String, List<String>> resHeaders;
            if (headersAdded) {
                resHeaders = new HashMap<>();
                for (String key : response.getHeaders().keySet()) {
                    List<String> values = new ArrayList<>();
                    values.add(response.getHeaders().get(key).get(0));
                    resHeaders.put(key, values);
                }
                APIGuard.getSharedInstance().analyzeResponse(config.buildUrl(), resHeaders, response.getResponseText().getBytes(), statusCode);
            }
        } catch (Exception e) {
            Logger.initLogger("g");
        }
    }

    /**
     * For a null userId, a stored session id, status 500 and message "m", the result reads "...:
     * UserID: , SessionID: ****, URL: <built url>, Response Code: 500, Message: m".
     */
    public final String buildFailureLog(String message, String responseContent) {

        String userId = AppContext.userId != null ? AppContext.userId : "";
        // only the presence of a session token is logged, never its value
        String keySession = sessionStore.getString("SESSION_ID") != null ? "****" : "";

        return message + ": UserID: " + userId + ", SessionID: " + keySession + ", URL: " + config.buildUrl() + ", Response Code: " +
                statusCode + ", Message: " + responseContent;
    }

    /**
     * Uses the resource path instead of buildUrl, so no string-resource lookup is needed; version
     * "v1" and endpoint "acct" give "Resource: /v1/acct".
     */
    public final String buildLogMessage(String extra) {
        String userId = AppContext.userId != null ? AppContext.userId : "";
        // only the presence of a session token is logged, never its value
        String keySession = sessionStore.getString("SESSION_ID") != null ? "****" : "";
        String resourcePath = config.getResourcePath();
        HttpMethod reqType = config.getReqType();

        return extra + ": UserID: " + userId + ", SessionID: " + keySession + ", Resource: " + resourcePath + ", Request Type: " + reqType;
    }
}
