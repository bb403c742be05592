package com.dynatrace.android.norlavo.core.executor.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Messenger
import androidx.localbroadcastmanager.content.a_2
import session.SdkRuntime

/**
 * Service that hands out a Messenger binder to its clients.
 */
class MessengerService : Service() {

    /**
     * Called when a client binds to the service. A new Messenger is created for every bind,
     * its handler being backed by the SDK runtime.
     * @param intent The intent that binds to the service.
     * @return An IBinder for communication with the service.
     */
    override fun onBind(intent: Intent): IBinder {
        // Clients send their messages through this binder to the handler built around the SDK
        // runtime.
        return Messenger(a_2(SdkRuntime.runtime)).binder
    }
}
