/*
 * Forwards each non-null NFC reader error to the fragment's handleError and drops null values.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.nfc.MiSnapNfcReader

class NfcReaderErrorHandler(private val fragment: NfcReaderFragment) : (MiSnapNfcReader.Error?) -> Unit {

    override operator fun invoke(error: MiSnapNfcReader.Error?) {
        if (error != null) {
            fragment.handleError(error)
        }
    }
}
