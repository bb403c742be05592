package com.lanlevel.push;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.welriren.mobilebanking.controllers.activities.SplashActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * C2DMService receives C2DM notifications either when they are sent from
 * C2DM server or from the C2DMReceiver in response to system broadcasts.
 * 
*/
public class C2DMService extends IntentService {
	
	private static PowerManager.WakeLock wakeLock;
	

	public C2DMService() {
		super("push");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d("C2DMService", "Handling C2DM intent");

		try {
			Context context = getApplicationContext();
	
			if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
			
				Log.d("C2DMService", "Registration / deregistration notification received");
	
				String registrationId = intent.getStringExtra("registration_id");
				String oldRegistrationId = getRegId(context);
				String error = intent.getStringExtra("error");
				String unregistered = intent.getStringExtra("unregistered");
	
				if (unregistered != null) {
					// Got confirmation that device is unregistered
					
					Log.d("C2DMService", "Device is deregistered: " + unregistered);
					clearRegId(context);
					
					try {
						JSONObject event = new JSONObject().put("event", C2DMUtil.EVENT_DEREGISTERED);
						C2DMUtil.sendEvent(event);
					} catch (JSONException e) {
						Log.e("C2DMService", "JSON exception: " + e.getMessage());
					}
	
				} else if (error != null) {
					// Got an error during registration
					
					Log.e("C2DMService", "Registration error: " + error);
					clearRegId(context);
					
					try {
						JSONObject event = new JSONObject().put("event", C2DMUtil.EVENT_ERROR);
						event.put("errmsg", error);
						C2DMUtil.sendEvent(event);
					} catch (JSONException e) {
						Log.e("C2DMService", "JSON exception: " + e.getMessage());
					}
					
					if ("SERVICE_NOT_AVAILABLE".equals(error)) {
	
						SharedPreferences prefs = context.getSharedPreferences(C2DMUtil.PREFS_NAME, Context.MODE_PRIVATE);
						long backoff = prefs.getLong("backoff", 30000);

						Log.d("C2DMService", "Will retry in " + backoff + "milliseconds");
	
						Intent retryIntent = new Intent("com.google.android.c2dm.intent.RETRY");
						PendingIntent retryPIntent = PendingIntent.getBroadcast(context, 0 /*requestCode*/, retryIntent, 0 /*flags*/);
	
						AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
						am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + backoff, retryPIntent);
	
						// Next retry should wait longer.
						backoff *= 2;
						
						SharedPreferences.Editor editor = prefs.edit();
						editor.putLong("backoff", backoff);
						editor.commit();
					}
	
				} else {
					// Registration was successful
					
					Log.i("C2DMService", "Registration successful. RegID: " + registrationId);
					
					try {
						JSONObject event = new JSONObject().put("event", C2DMUtil.EVENT_REGISTERED);
						event.put("regid", registrationId);
						C2DMUtil.sendEvent(event);
					} catch (JSONException e) {
						Log.e("C2DMService", "JSON exception: " + e.getMessage());
					}
					
					SharedPreferences prefs = context.getSharedPreferences(C2DMUtil.PREFS_NAME, Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("regid", registrationId);
					editor.putLong("regidchangetime", System.currentTimeMillis());
					editor.commit();

					if (!oldRegistrationId.equals("") && !oldRegistrationId.equals(registrationId)) {
						// A different registration id was stored before; notify the user of the renewal

						String msg = context.getString(R.string.c2dm_renewal);
						String title = context.getString(R.string.c2dm_title);
	
						showNotification(context, 0, context.getString(R.string.c2dm_ticker), title, msg, 0 /*badgeCount*/);
					}
				}

			} else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
				
				if (isEnabled(context).equals("yes")) {
					Log.d("C2DMService", "C2DM enabled - notifying");
					
					Log.d("C2DMService", "Message notification received");
					
					String message = intent.getStringExtra("payload");
					String messageId = intent.getStringExtra("message_id");
					String registrationId = intent.getStringExtra("registration_id");
					String ticker = intent.getStringExtra("ticker");
					String title = intent.getStringExtra("title");
					String badge = intent.getStringExtra("badge");
					
					if (!getRegId(context).equals(registrationId)) {
						Log.d("C2DMService", "Discarding message with unmatched registration id");
						
					} else {
						SharedPreferences prefs = context.getSharedPreferences(C2DMUtil.PREFS_NAME, Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("message", message);
						editor.commit();
	
						if (ticker == null) {
							ticker = context.getString(R.string.c2dm_ticker);
						}
	
						if (title == null) {
							title = context.getString(R.string.c2dm_title);
						}
	
						int badgeCount = 0;
					
						if (badge != null) {
							badgeCount = Integer.parseInt(badge);
						}
					
						if (message == null || message.equals("")) {
							if (badgeCount == 0) {
								message = context.getString(R.string.c2dm_allclear);
							} else {
								message = context.getString(R.string.c2dm_pendingalerts);
							}
						}
						showNotification(context, 1 /*id*/, ticker, title, message, badgeCount);
						
						try {
							JSONObject event = new JSONObject().put("event", C2DMUtil.EVENT_MESSAGE);
							JSONObject messageHash = new JSONObject().put("message_id", messageId);
							messageHash.put("payload", message);
							messageHash.put("badge", new Integer(badgeCount));
							event.put("message", messageHash);
							C2DMUtil.sendEvent(event);
						} catch (JSONException e) {
							Log.e("C2DMService", "JSON exception while handling message: " + e.getMessage());
						} catch (Exception e) {
							Log.e("C2DMService", "Exception while handling message: " + e.getMessage());
						}
					}
					
				} else {
					Log.d("C2DMService", "C2DM not enabled");
				}

			} else if (intent.getAction().equals("com.google.android.c2dm.intent.RETRY")) {
				
				Log.d("C2DMService", "Registration will be retried");
				C2DMUtil.sendRegistration(context);
			}

		} catch (Exception e) {
			Log.e("C2DMService", "Error while handling C2DM intent - " + e.getMessage());
			
		} finally {
			wakeLock.release();
		}
	}

	/**
	 * Retrieve registrationId (if present) from persistent storage.
	 * 
	 * @param context application's context.
	 * @return registrationId, or empty string if not present
	 */
	static String getRegId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(C2DMUtil.PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getString("regid", "");
	}

    /**
     * Get last received message
     * @param context
     * @return JSON string for the last received message
     */
	static String getLastMessage(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(C2DMUtil.PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getString("message", "");
	}
	
	/**
	 * Is C2DM notification enabled
	 * @param context
	 * @return enabled ("yes") or disabled
	 */
	static String isEnabled(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(C2DMUtil.PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getString("enabled", "");
	}
	
	
	/**
	 * Enable C2DM notifications
	 * @param context
	 */
	static void enable(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(C2DMUtil.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("enabled", "yes");
		editor.commit();
	}
	
	/**
	 * Disable C2DM notifications
	 * @param context
	 */
	static void disable(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(C2DMUtil.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("enabled", "no");
		editor.commit();
	}
	
	/**
	 * Mark the device as unregistered.
	 * 
	 * @param context application's context.
	 */
	private static void clearRegId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(C2DMUtil.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("regid", "");
		editor.putLong("regidchangetime", System.currentTimeMillis());
		editor.commit();
	}
	
	/**
	 * Display a notification in the status bar with the supplied message
	 * 
	 * @param message Message to be displayed
	 * @param badgeCount Badge count for the message
	 */
	@SuppressWarnings("deprecation")
	private void showNotification(Context context, int id, String ticker, String title, String message, int badgeCount) {
		
		Log.d("C2DMService", "Raising notification: " + message + " / badge count: " + badgeCount);
		NotificationManager notificationManager = (NotificationManager) getSystemService(
				Context.NOTIFICATION_SERVICE);
		
		notificationManager.cancel(id);

		// Intent that will be triggered when the notification is selected
		Intent selectedIntent = new Intent(this, SplashActivity.class);
		PendingIntent selectedPendingIntent = PendingIntent.getActivity(this, 0, selectedIntent, 0);

		String tickerText = ticker;
		long when = System.currentTimeMillis();
		
		Notification notification = new Notification(R.drawable.icon, tickerText, when);
		notification.setLatestEventInfo(context, title, message, selectedPendingIntent);
		
		// Dismiss the notification when it is selected
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// Set the badge if one was supplied
		if (badgeCount != 0) {
			notification.number = badgeCount;
		}

		notificationManager.notify(id, notification);
	}
	
	/**
	 * Start C2DM receiver service. Acquire a wakelock for the duration of the receiver process
	 * 
	 * @param context application's context
	 * @param intent The intent broadcast by the C2DM server
	 */
	static void startReceiverService(Context context, Intent intent) {
		Log.d("C2DMService", "Starting receiver service");
		
	    if (wakeLock == null) {
	      //  Create a new wake lock
	    	PowerManager pmgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
	    	wakeLock = pmgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "C2DMService");
	    }
	    wakeLock.acquire();
		
		intent.setClassName(context, "com.lanlevel.push.C2DMService");
		context.startService(intent);
		Log.d("C2DMService","Receiver service started");
	}

}
