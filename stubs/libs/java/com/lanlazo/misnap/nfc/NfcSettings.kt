/*
 * Stand-in for part of the capture SDK's NFC module (a vendor's, not served): the document type an NFC step's settings
 * name, which must be set.
 */
package com.lanlazo.misnap.nfc

import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.`MiSnapSettings$Nfc$Advanced$DocType` as DocType

object NfcSettings {
    @JvmStatic
    fun requireDocType(nfc: MiSnapSettings.Nfc): DocType =
        requireNotNull(nfc.advanced.docType) { "The NFC settings name no document type" }
}
