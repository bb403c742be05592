/*
 * Stand-in for the capture SDK's NFC antenna utility (a vendor's, not served): where this device's NFC antenna sits,
 * which its NFC screen's animations and instructions follow. The SDK's table of devices is not rebuilt: a device
 * without NFC has the antenna UNAVAILABLE, any other has it at an UNKNOWN place.
 */
package com.lanlazo.misnap.nfc.util

import android.content.Context
import android.nfc.NfcAdapter

object NfcDeviceAntennaUtil {
    enum class Location { TOP, MIDDLE, BOTTOM, UNKNOWN, UNAVAILABLE }

    @JvmStatic
    fun getNfcAntennaLocation(context: Context?): Location =
        if (context == null || NfcAdapter.getDefaultAdapter(context) == null) Location.UNAVAILABLE else Location.UNKNOWN
}
