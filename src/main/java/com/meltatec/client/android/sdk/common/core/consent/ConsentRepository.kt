/*
 * Keeps an integer consent status per consent type in the private "ConsentPrefs" SharedPreferences
 * file and tells the subscribed listener after each update; subscribing again replaces the earlier
 * listener.
 */
package com.meltatec.client.android.sdk.common.core.consent

import android.content.Context

class ConsentRepository {

    private var listener: ConsentStatusChangedListener? = null

    fun getConsentStatus(context: Context, consentType: String): Int {
        val sharedPrefs = context.getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE)
        // A consent type never written reads as 0.
        return sharedPrefs.getInt(consentType, 0)
    }

    fun subscribeConsentStatusChangedListener(listener: ConsentStatusChangedListener) {
        this.listener = listener
    }

    fun updateConsentStatus(context: Context, consentType: String, status: Int) {
        val sharedPrefs = context.getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE)
        sharedPrefs.edit().putInt(consentType, status).apply()
        // apply() updates the in-memory preferences at once, so a listener reading back sees the
        // new status.
        listener?.onConsentStatusChanged(consentType, status)
    }

    interface ConsentStatusChangedListener {
        fun onConsentStatusChanged(consentType: String, status: Int)
    }
}
