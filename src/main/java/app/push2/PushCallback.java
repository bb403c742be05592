/*
 * Listener for push-server responses, used in two roles picked by kind: kind 0 for fetching the
 * sender id, and any other kind for device registration. onScanComplete runs the error path for
 * both roles: it logs, stores response.toString() on the push object and calls notifyLoginSuccess.
 * onScanFailed runs the success path. For kind 0 it parses and saves the sender id and starts a
 * registration task on a new thread. For other kinds it saves the device id and calls
 * notifyLoginSuccessFallback.
 */
package app.push2;

import android.content.Context;

import app.util.StepResult;

import com.ibm.mobilefirstplatform.clientsdk.android.push.api.MFPPush;

import org.json.JSONException;
import org.json.JSONObject;

import app.push3.PushRegistrationTask;
import wifi.WifiResponse;
import wifi.WifiScanListener;

public final class PushCallback implements WifiScanListener
{
    public final int kind;
    public final MFPPush push;

        public PushCallback(
            MFPPush push,
            int kind
    )
    {
        this.kind = kind;
        this.push = push;
    }

    @Override
    public final void onScanComplete(WifiResponse response)
    {
        switch (kind)
        {
            case 0:
            {
                MFPPush.w.error("MFPPush: getSenderIdFromServerAndRegisterInBackground() - Error while getting senderId from push server.", null);
                push.l = null;
                push.l = response.toString();
                new PushException(push.l);
                // Both error branches end in the same notification call, so the caller is told
                // about a failed sender-id fetch and a failed registration in the same way.
                push.o.notifyLoginSuccess();
                return;
            }
            default:
            {
                MFPPush.w.error("MFPPush:updateTokenCallback() - Failure during device registration.", null);
                push.l = null;
                push.l = response.toString();
                new PushException(push.l);
                push.o.notifyLoginSuccess();
                return;
            }
        }
    }

    @Override
    public final void onScanFailed(WifiResponse response)
    {
        switch (kind)
        {
            case 0:
            {
                MFPPush.w.debug("MFPPush: getSenderIdFromServerAndRegisterInBackground() - success retrieving senderId from server", null);
                String senderId = null;
                try
                {
                    final Object object = response.tag;
                    // Malformed JSON, or JSON with no senderId key, is caught below and leaves
                    // senderId null; get throws on a missing key rather than returning null.
                    final JSONObject jO = new JSONObject((String) object);
                    senderId = (String) jO.get("senderId");
                } catch (final JSONException e)
                {
                    MFPPush.w.error("MFPPush: getSenderIdFromServerAndRegisterInBackground() - Failure while parsing JSON object for retrieving senderId", null);
                    e.printStackTrace();
                }
                // A null sender id stops registration: a message is stored and the caller is
                // notified instead of a task being started.
                if (senderId == null)
                {
                    push.l = "MFPPush: getSenderIdFromServerAndRegisterInBackgound() - SenderId is not configured in the backend application.";
                    new PushException(push.l);
                    push.o.notifyLoginSuccess();
                } else
                {
                    final Context context = MFPPush.t;
                    // The sender id is saved through StepResult under the key senderId before the
                    // registration task is created.
                    StepResult.putString(push.j, "senderId", senderId, context);
                    // value unused
                    final Object logger = PushRegistrationTask.logger;
                    // The task is given the MFPPush context and the register action, then run on
                    // its own thread, so this callback returns without waiting for registration.
                    final PushRegistrationTask task = new PushRegistrationTask();
                    task.context = MFPPush.t;
                    task.action = "register";
                    new Thread(task).start();
                }
                return;
            }
            default:
            {
                push.p = false;
                // This assignment has to come before the save, because the value written under
                // deviceId is read from the field just assigned.
                push.g = push.i;
                final Context context = MFPPush.t;
                StepResult.putString(push.j, "deviceId", push.g, context);
                MFPPush.w.info("MFPPush:updateTokenCallback() - Successfully registered device.");
                push.o.notifyLoginSuccessFallback();
            }
        }
    }
 }
