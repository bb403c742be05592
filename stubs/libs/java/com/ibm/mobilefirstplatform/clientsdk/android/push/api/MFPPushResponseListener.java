/*
 * Stand-in for the MobileFirst push client (not served): the listener told how a device registration ended. The
 * names are those the app's listener has: notifyLoginSuccess when the registration failed, notifyLoginSuccessFallback
 * when the device is registered (either way the app's start goes on).
 */
package com.ibm.mobilefirstplatform.clientsdk.android.push.api;

public interface MFPPushResponseListener {
    void notifyLoginSuccess();

    void notifyLoginSuccessFallback();
}
