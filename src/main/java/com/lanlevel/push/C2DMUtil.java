/*
 * Bridges the web layer to C2DM push messaging. execute dispatches JavaScript actions that read
 * stored push state, start registration or deregistration, and switch notifications on or off.
 * Static fields hold the sender id, the JavaScript callback name and the latest plugin instance.
 * C2DMService calls back into sendRegistration and sendEvent, so events reach JavaScript only
 * after execute has run at least once and before onDestroy clears the plugin.
 */
package com.lanlevel.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C2DMUtil extends CordovaPlugin {

	private static final String TAG = "C2DMUtil";
	
	/**
	 * Preferences file shared with C2DMService, which keeps regid, message, enabled and backoff
	 * under this name.
	 */
	static final String PREFS_NAME = "clairmailpushprefs";
	
    static final String ACTION_ENABLE = "enable";
    static final String ACTION_DISABLE = "disable";
    static final String ACTION_REGISTER = "register";
    static final String ACTION_DEREGISTER = "deregister";
    static final String ACTION_LOAD = "load";
    static final String EVENT_DEREGISTERED = "deregistered";
    static final String EVENT_REGISTERED = "registered";
    static final String EVENT_MESSAGE = "message";
    static final String EVENT_ERROR = "error";

    /**
     * Stays empty until a register action sets it, so a RETRY-driven sendRegistration sends
     * whatever value this static holds at that moment.
     */
    private static String senderId = "";
    private static String callbackName = "";
    private static CordovaPlugin plugin = null;
    
	/**
	 * Used both by the register action and by C2DMService when a RETRY broadcast arrives; the
	 * "app" extra is a broadcast PendingIntent that identifies this application.
	 */
	static void sendRegistration(Context context) {
		
		Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
		
		// Sets the app name in the intent		
		registrationIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
	
		// Sender id
		registrationIntent.putExtra("sender", senderId);
		context.startService(registrationIntent);
	}

    /**
     * Builds a call to the stored callback name, e.g. callbackName "onPush" with
     * {"event":"registered","regid":"x"} gives
     * javascript:onPush({"event":"registered","regid":"x"}); with no plugin the event is dropped.
     */
    static void sendEvent(JSONObject event) {
    	if (plugin != null) {
    		plugin.webView.sendJavascript("javascript:" + callbackName + "(" + event.toString() + ")");
    	}
    }
    
    @Override
    public boolean execute(String action, JSONArray data,CallbackContext callbackContext) throws JSONException {
        // Keeps this instance so the static sendEvent can reach its webView.
        plugin = this;
        
        Log.d(TAG, "Execute - " + action + data.toString());

        if (ACTION_LOAD.equals(action)) {
            Log.d(TAG, "C2DM Plugin loaded");

            JSONObject json = new JSONObject();
            
            String regid = C2DMService.getRegId(cordova.getActivity());
            String message = C2DMService.getLastMessage(cordova.getActivity());
            String enabled = C2DMService.isEnabled(cordova.getActivity());

            json.put("regid", regid);
            json.put("lastnotification", message);
            json.put("isenabled", enabled);
            callbackContext.success(json);

        } else if (ACTION_REGISTER.equals(action)) {
        	// Trims the array's outer brackets, e.g. [{"senderID":"a","eventCBName":"cb"}] becomes
        	// {"senderID":"a","eventCBName":"cb"}; this parses only when args holds exactly one
        	// object.
        	String dataStr = data.toString().substring(1, data.toString().length() - 1);
           	JSONObject message = new JSONObject(dataStr);

           	// JSONObject.get throws JSONException when the key is absent, and the cast fails when
           	// the value is not a string.
           	senderId = (String) message.get("senderID");
            callbackName = (String) message.get("eventCBName");
            
            Context context = cordova.getActivity();
            C2DMUtil.sendRegistration(context);
            Log.d(TAG, "Registration Request sent to Google");
            callbackContext.success();
            
        } else if (ACTION_DEREGISTER.equals(action)) {
            Context context = cordova.getActivity();
            Intent unregIntent = new Intent("com.google.android.c2dm.intent.UNREGISTER");
            unregIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
            context.startService(unregIntent);
            Log.d(TAG, "Deregistration request sent to Google");
            callbackContext.success();
            
        } else if (ACTION_ENABLE.equals(action)) {
            
            String dataStr = data.toString().substring(1, data.toString().length() - 1);
            JSONObject message = new JSONObject(dataStr);
            callbackName = (String) message.get("eventCBName");
            C2DMService.enable(cordova.getActivity());
            Log.d(TAG, "Push alerts enabled");
            callbackContext.success();
            
        } else if (ACTION_DISABLE.equals(action)) {
            
            String dataStr = data.toString().substring(1, data.toString().length() - 1);
            JSONObject message = new JSONObject(dataStr);
            callbackName = (String) message.get("eventCBName");
            C2DMService.disable(cordova.getActivity());
            Log.d(TAG, "Push alerts disabled");
            callbackContext.success();
            
        } else {
            Log.e(TAG, "Unknown action request received : " + action);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
    	// Clearing the reference stops sendEvent from writing to this instance's webView after it
    	// is destroyed.
    	plugin = null;
    }
    
}
