/*
 * On a screen-off broadcast, sets MemoryTrimmer.isTrimmed while a session id is stored, which
 * makes BaseActivity.logout skip launching LogOutActivity. Other actions, and screen-off without a
 * session, change nothing. A null intent throws at the !! check.
 */
package com.welriren.mobilebanking.controllers.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import core.AppContext
import app.prefs.AppSession
import app.session4.MemoryTrimmer

class ScreenOffReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent!!.action != null) {
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                try {
                    AppContext.getInstance()
                } catch (e: Exception) {

                }


                // Flag the active session when the screen turns off
                if (!AppSession.getString("SESSION_ID").isEmpty()) {
                    MemoryTrimmer.getInstance().isTrimmed = true
                }
            }
        }
    }
}
