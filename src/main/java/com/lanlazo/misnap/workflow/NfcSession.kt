/*
 * A serializable final result holding chip data, mibi data and a verified flag.
 */
package com.lanlazo.misnap.workflow

import com.lanlazo.misnap.core.MiSnapMibiData
import com.lanlazo.misnap.nfc.MiSnapNfcReader
import kotlinx.serialization.Serializable

@Serializable
class NfcSession(
    val nfcData: MiSnapNfcReader.ChipData,
    val misnapMibiData: MiSnapMibiData,
    val verified: Boolean,
) : MiSnapFinalResult()
