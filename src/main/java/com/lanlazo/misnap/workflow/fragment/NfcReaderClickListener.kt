/*
 * Handles view clicks for the NFC reader screen. Action 0 starts reading, 1 passes the tapped view
 * to onTap, and any other code stops reading and then shows the error. Every branch runs inside a
 * TraceHelper begin/end pair whose end is in finally.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import app.network.TraceHelper

class NfcReaderClickListener(
    private val fragment: NfcReaderFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> {
                TraceHelper.begin(view)
                try {
                    fragment.startReading()
                } finally {
                    TraceHelper.end()
                }
            }
            1 -> {
                TraceHelper.begin(view)
                try {
                    fragment.onTap(view)
                } finally {
                    TraceHelper.end()
                }
            }
            else -> {
                TraceHelper.begin(view)
                try {
                    // Reading is stopped before the error is shown.
                    fragment.stopReading()
                    fragment.showError()
                } finally {
                    TraceHelper.end()
                }
            }
        }
    }
}
