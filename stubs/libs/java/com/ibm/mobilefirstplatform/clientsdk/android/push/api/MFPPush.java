/*
 * Stand-in for the MobileFirst push client (com.ibm.mobilefirstplatform.clientsdk.android.push, not served), with the
 * members the app calls: h() the instance, i(context) to set it up, o the listener and register(). Registration talks
 * to the push service of the MobileFirst server (imfpush/v1/apps/<appId>) with WLResourceRequests for the scope
 * "push.mobileclient", so the MobileFirst client adds the access token: it reads the FCM sender id from the push
 * settings, looks the device up, and registers it or updates its token. FCM itself is not rebuilt: the device token
 * it would give for the sender id is made here once and kept in the app's preferences.
 */
package com.ibm.mobilefirstplatform.clientsdk.android.push.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.worklight.common.Logger;
import com.worklight.common.WLConfig;
import com.worklight.common.security.WLDeviceAuthManager;
import com.worklight.wlclient.api.WLClient;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResourceRequest;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.net.URL;
import java.util.UUID;

public class MFPPush {
    private static final Logger LOG = Logger.getInstance("MFPPush");
    private static final String SCOPE = "push.mobileclient";
    private static final MFPPush INSTANCE = new MFPPush();

    /** Told how the registration that register() starts ends. */
    public MFPPushResponseListener o;

    private Context context;
    private String appUrl;

    public static MFPPush h() {
        return INSTANCE;
    }

    /** Sets the client up for the push service of the MobileFirst server the app is configured for. */
    public void i(Context context) {
        this.context = context.getApplicationContext();
        URL server = WLClient.getInstance().getServerUrl();
        this.appUrl = server.getProtocol() + "://" + server.getAuthority() + "/imfpush/v1/apps/"
                + WLConfig.getInstance().getAppId();
    }

    /** Registers this device with the push service, in the background; o is told the outcome. */
    public void register() {
        LOG.info("MFPPush:register() - Retrieving senderId from MFPPush server.");
        send("GET", "/settings/gcmConfPublic", null, new Step() {
            @Override
            void done(WLResponse response) throws JSONException {
                String senderId = response.getResponseJSON().optString("senderId", "");
                if (senderId.isEmpty()) {
                    fail("MFPPush:register() - SenderId is not configured in the backend application.");
                } else {
                    verify(senderId);
                }
            }
        });
    }

    private void verify(String senderId) {
        final String deviceId = WLDeviceAuthManager.getInstance().getDeviceUUID(context);
        final JSONObject device = new JSONObject();
        try {
            device.put("deviceId", deviceId);
            device.put("token", token(senderId));
            device.put("platform", "G");
        } catch (JSONException e) {
            fail(e.toString());
            return;
        }
        send("GET", "/devices/" + deviceId, null, new Step() {
            @Override
            void done(WLResponse response) throws JSONException {
                if (device.getString("token").equals(response.getResponseJSON().optString("token"))) {
                    registered(deviceId);
                } else {
                    send("PUT", "/devices/" + deviceId, device, saved(deviceId));
                }
            }

            @Override
            void failed(WLFailResponse response) {
                if (response.getStatus() == 404) {
                    send("POST", "/devices", device, saved(deviceId));
                } else {
                    super.failed(response);
                }
            }
        });
    }

    private Step saved(final String deviceId) {
        return new Step() {
            @Override
            void done(WLResponse response) {
                registered(deviceId);
            }
        };
    }

    private void registered(String deviceId) {
        preferences().edit().putString("deviceId", deviceId).apply();
        LOG.info("MFPPush:register() - Successfully registered device " + deviceId);
        if (o != null) o.notifyLoginSuccessFallback();
    }

    private void fail(String message) {
        LOG.error(message);
        if (o != null) o.notifyLoginSuccess();
    }

    /** The FCM token for the sender id: made once, then kept. */
    private String token(String senderId) {
        SharedPreferences preferences = preferences();
        String token = preferences.getString("token." + senderId, null);
        if (token == null) {
            token = senderId + ":" + UUID.randomUUID();
            preferences.edit().putString("token." + senderId, token).apply();
        }
        return token;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("MFPPush", Context.MODE_PRIVATE);
    }

    private void send(String method, String path, JSONObject body, Step step) {
        try {
            WLResourceRequest request = new WLResourceRequest(new URI(appUrl + path), method, SCOPE);
            if (body == null) {
                request.send(step);
            } else {
                request.send(body, step);
            }
        } catch (Exception e) {
            fail("MFPPush: request to the push server failed. Reason: " + e);
        }
    }

    /** One request of the registration: its success goes on, its failure ends the registration. */
    private abstract class Step implements WLResponseListener {
        abstract void done(WLResponse response) throws JSONException;

        void failed(WLFailResponse response) {
            fail("MFPPush: push server answered " + response.getStatus() + " " + response.getErrorMsg()
                    + " " + response.getResponseText());
        }

        @Override
        public void onSuccess(WLResponse response) {
            try {
                done(response);
            } catch (JSONException | RuntimeException e) {
                fail("MFPPush: unexpected answer of the push server: " + e);
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            failed(response);
        }
    }
}
