/*
 * Builds notification text and settings from an FCM message bundle, using the service's
 * application context. Each key is looked up under its short "gcm.n." form, with a fallback to the
 * "gcm.notification." form. Text comes straight from the bundle, or else from a string resource
 * named by a "_loc_key" entry and formatted with JSON "_loc_args". Manifest meta-data is cached
 * once it is found, and icon resources are checked against the running API level.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;

public final class NotificationBuilder {

    /**
     * Shared by all instances and seeded with milliseconds since boot cast to int, so after long
     * uptime the seed wraps and can be negative.
     */
    public static final AtomicInteger notificationIdSource =
            new AtomicInteger((int) SystemClock.elapsedRealtime());

    public final Context context;

    /**
     * Stays null until getMetaData finds meta-data, and is reused by every later call.
     */
    public Bundle cachedMetaData;

    public NotificationBuilder(FirebaseMessagingService firebaseMessagingService) {
        this.context = firebaseMessagingService.getApplicationContext();
    }

    /**
     * Tries the key as given, then with "gcm.n." replaced. For example, "gcm.n.title" falls back
     * to "gcm.notification.title". Only a null result triggers the fallback, so an empty string is
     * returned as it is, and null is returned if neither key exists.
     */
    public static String getNotificationString(String longKey, Bundle bundle) {
        String string = bundle.getString(longKey);
        return string == null ? bundle.getString(longKey.replace("gcm.n.", "gcm.notification.")) : string;
    }

    /**
     * Copies only keys starting with "google.c.a." plus "from", each as a String extra.
     */
    public static void copyIntentExtras(Intent intent, Bundle bundle) {
        for (String key : bundle.keySet()) {
            if ((key.startsWith("google.c.a.") || key.equals("from"))) {
                intent.putExtra(key, bundle.getString(key));
            }
        }
    }

    public final Bundle getMetaData() {
        Context appContext = this.context;
        Bundle bundle = this.cachedMetaData;
        if (bundle != null) {
            return bundle;
        }
        ApplicationInfo applicationInfo = null;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is required for
            // ApplicationInfo.metaData to be filled in.
            applicationInfo = appContext.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            // falls back to an empty bundle below
        }
        // When the lookup fails or there is no meta-data, Bundle.EMPTY is returned and nothing is
        // cached, so the lookup repeats on the next call.
        if (!(applicationInfo == null || (bundle = applicationInfo.metaData) == null)) {
            cachedMetaData = bundle;
            return bundle;
        }
        return Bundle.EMPTY;
    }

    // On API 26 adaptive icons are not accepted.
    public final boolean isValidIcon(int i) {
        boolean valid = true;
        if (Build.VERSION.SDK_INT != 26) {
            return true;
        }
        try {
            if ((context.getResources().getDrawable(i, null) instanceof AdaptiveIconDrawable)) {
                valid = false;
            }
            return valid;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the plain string for key if it is non-empty. Otherwise it resolves key+"_loc_key" to
     * a string resource and formats that resource with key+"_loc_args". It returns null when there
     * is no loc key, the resource name is unknown, or the arguments don't fit the format.
     */
    public final String getLocalizedMessage(String key, Bundle bundle) {
        Object[] args;
        String notificationString = getNotificationString(key, bundle);
        if (!TextUtils.isEmpty(notificationString)) {
            return notificationString;
        }
        String locKey = getNotificationString(key.concat("_loc_key"), bundle);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        Context appContext = this.context;
        Resources resources = appContext.getResources();
        // getIdentifier returns 0 when no string resource with this name exists in the app
        // package.
        int identifier = resources.getIdentifier(locKey, "string", appContext.getPackageName());
        if (identifier == 0) {
            String substring = key.concat("_loc_key").substring(6);
            new StringBuilder(String.valueOf(locKey).length() + String.valueOf(substring).length() + 49);
            return null;
        }
        String locArgs = getNotificationString(key.concat("_loc_args"), bundle);
        if (!TextUtils.isEmpty(locArgs)) {
            try {
                // Each JSON element is passed through unchanged as one format argument, so ["abc",
                // 3] gives two arguments.
                JSONArray jsonArray = new JSONArray(locArgs);
                Object[] argStrings = new Object[jsonArray.length()];
                for (int i = 0; i < argStrings.length; i++) {
                    argStrings[i] = jsonArray.opt(i);
                }
                args = argStrings;
            } catch (JSONException e) {
                String substring2 = key.concat("_loc_args").substring(6);
                new StringBuilder(String.valueOf(locArgs).length() + String.valueOf(substring2).length() + 41);
                args = null;
            }
        } else {
            args = null;
        }
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            String arrays = Arrays.toString(args);
            new StringBuilder(String.valueOf(arrays).length() + String.valueOf(locKey).length() + 58);
            return null;
        }
    }
}
