/*
 * Stand-in for the capture SDK's NFC document utility (a vendor's, not served): on which side of a passport its chip
 * sits, which its NFC screen's animations and instructions follow. The SDK's table of issuing countries is not
 * rebuilt: with an MRZ the side is UNKNOWN, without one there is none.
 */
package com.lanlazo.misnap.nfc.util

import android.content.Context
import com.lanlazo.misnap.core.Mrz

object NfcDocumentUtil {
    enum class ChipLocation { FRONT, BACK, UNKNOWN }

    @JvmStatic
    fun getNfcDocumentChipLocation(context: Context?, mrz: Mrz?): ChipLocation? = if (mrz == null) null else ChipLocation.UNKNOWN
}
