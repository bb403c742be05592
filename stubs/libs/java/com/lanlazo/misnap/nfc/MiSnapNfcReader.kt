/*
 * Stand-in for the capture SDK's NFC chip reader (a vendor's, not served; a device reader, which is not rebuilt): the
 * results, errors and events its screen's handlers receive, as plain data. Nothing here reads a chip.
 */
package com.lanlazo.misnap.nfc

import com.lanlazo.misnap.core.MiSnapMibiData
import kotlinx.serialization.Serializable

class MiSnapNfcReader {
    /** The data read from a document's chip, which the NFC session result carries. */
    @Serializable
    class ChipData

    /** A finished read: the chip's data, the session metadata and whether the licence had expired. */
    class Result(val chipData: ChipData, val misnapMibiData: MiSnapMibiData, val licenseExpired: Boolean)

    /** A failed read. */
    class Error

    /** A step of a read in progress. */
    class Event
}
