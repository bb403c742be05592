/*
 * Sends one Worklight resource request described by the held MultiAdapter and hands the reply to a
 * ResponseHandler in mode 0, which writes statusCode back into this task. execute parses the URL,
 * takes the HTTP verb from request.target, and sends no body for GET and an empty JSON object for
 * any other verb.
 */
package service.wl;

import com.worklight.wlclient.api.WLResourceRequest;

import app.bridge.MultiAdapter;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.ui.AppUtils;

import unnamed.ErrorLogger;

import app.logging.Logger;

import core.AppContext;

public final class GenericServiceTask {
    public static final Logger LOG = Logger.initLogger(GenericServiceTask.class.getSimpleName());
    public final MultiAdapter request;
    public int retryCount = 0;
    public int statusCode;

    public GenericServiceTask(MultiAdapter multiAdapter) {
        this.request = multiAdapter;
    }

    /**
     * Joins a label, the current AppContext.userId and a text, turning a null userId into an empty
     * one: formatMessage("Failure response ", "x") gives "Failure response  , UserID: , Message
     * :x".
     */
    public static String formatMessage(String message, String text) {
        String uuid = AppContext.userId;
        if (uuid == null) {
            uuid = "";
        }
        return message + " , UserID: " + uuid + ", Message :" + text;
    }

    /**
     * Strings over 4000 characters are cut into 4000-character pieces by recursing on the rest: a
     * 9000-character string takes three calls, which handle 4000, 4000 and then 1000 characters.
     */
    public static void logLongMessage(String str) {
        if (str.length() <= 4000) {
            LOG.getClass();
            return;
        }
        str.substring(0, 4000);
        LOG.getClass();
        logLongMessage(str.substring(4000));
    }

    public final void execute(String str) {
        URI uri;
        try {
            uri = new URI(str);
        } catch (URISyntaxException e) {
            LOG.logMessage("Method:execute(), Type:URI Syntax error: " + e.getMessage());
            Map ignored = AppUtils.values;
            uri = null;
            return;
        }
        // request.target must be an HttpMethod or the cast throws; the constant names are
        // lower-case, so post is sent as "POST".
        WLResourceRequest wlResourceRequest = new WLResourceRequest(uri, ((HttpMethod) request.target).toString().toUpperCase());
        wlResourceRequest.setQueryParameter("params", "[]");
        wlResourceRequest.setTimeout(100000);
        if (((HttpMethod) request.target).toString().toUpperCase().equals("GET")) {
            wlResourceRequest.send(new ResponseHandler(0, this));
            return;
        }
        try {
            wlResourceRequest.send(new JSONObject("{}"), new ResponseHandler(0, this));
        } catch (Exception e2) {
            ErrorLogger.logException(e2, new StringBuilder("Method:execute(), Type:Service invocation error "), LOG);
            Map ignored = AppUtils.values;
        }
    }

    public final EventBus eventBus = EventBus.getDefault();
}
