package com.lanlevel.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * C2DM broadcast receiver class which gets notifications from C2DM servers.
 * This util is used in conjunction with C2DM phonegap plugin
 *
 */
public class C2DMReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    	Log.d("C2DMReceiver", "Received C2DM broadcast");
    	
        C2DMService.startReceiverService(context, intent);

        setResult(Activity.RESULT_OK, null, null);
    }
}
