/*
 * Opens a card self-service page in the app's web view activity, pointing it at
 * CardSelfService/GetService under the base URL resource. The service to show is chosen by the
 * ServiceName header rather than by the URL. The session id and a device print travel as headers
 * alongside it.
 */
package com.welriren.mobilebanking.controllers.activities.cardselfservice;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.HashMap;

import app.prefs.AppSession;

import app.ui.UiUtils;

public class CardSelfServiceUIHelper {
    public static void openService(Activity activity, String serviceName) {
        Intent intent = new Intent(activity, MNTMBWebViewActivity.class);
        intent.putExtra("url", activity.getResources().getString(R.string.baseCSSURL) + "CardSelfService/GetService");
        intent.putExtra("showCloseButton", false);
        intent.putExtra("showMenuButton", true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("MTBToken", AppSession.getInstance().getString("SESSION_ID"));
        headers.put("ServiceName", serviceName);
        // The device print is Base64-encoded without line breaks so that it fits in a single
        // header value.
        headers.put("DeviceInfo", Base64.encodeToString(UiUtils.getDevicePrint(activity).getBytes(), Base64.NO_WRAP));
        intent.putExtra("extraHeaders", headers);
        activity.startActivity(intent);
    }
}
