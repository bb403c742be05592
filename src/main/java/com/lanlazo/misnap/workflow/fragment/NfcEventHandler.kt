/*
 * Forwards each non-null NFC reader event to the fragment's handleEvent and drops null events.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.nfc.MiSnapNfcReader

class NfcEventHandler(
    private val fragment: NfcReaderFragment,
) : (MiSnapNfcReader.Event?) -> Unit {
    override fun invoke(event: MiSnapNfcReader.Event?) {
        event?.also(fragment::handleEvent)
    }
}
