/*
 * Routes a view click to one of three VoiceProcessorFragment actions, each wrapped in
 * TraceHelper.enterCallback and exitCallback.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import app.network.TraceHelper

/**
 * Click listener that forwards clicks to the [VoiceProcessorFragment] handler selected by [kind].
 */
class VoiceProcessorClickListener : View.OnClickListener {

    @JvmField
    val kind: Int
    @JvmField
    val fragment: VoiceProcessorFragment

    constructor(fragment: VoiceProcessorFragment, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    override fun onClick(view: View?) {
        val fragment = this.fragment
        // Kind 0 calls handlePrimaryClick and kind 2 calls handleSecondaryClick. Kind 1 and every
        // other value, such as 3 or -1, call handleDismissClick.
        when (kind) {
            0 -> {
                val companion = VoiceProcessorFragment.Companion
                // The finally block calls exitCallback even if the handler throws, so each
                // enterCallback here is paired with an exit, and the exception still reaches the
                // caller.
                TraceHelper.enterCallback(view)
                try {
                    VoiceProcessorFragment.handlePrimaryClick(fragment)
                } finally {
                    TraceHelper.exitCallback()
                }
            }
            1 -> {
                val companion = VoiceProcessorFragment.Companion
                TraceHelper.enterCallback(view)
                try {
                    fragment.handleDismissClick()
                } finally {
                    TraceHelper.exitCallback()
                }
            }
            2 -> {
                val companion = VoiceProcessorFragment.Companion
                TraceHelper.enterCallback(view)
                try {
                    // handlePrimaryClick and handleSecondaryClick are called on the fragment class
                    // with the fragment as argument, while handleDismissClick is called on the
                    // instance.
                    VoiceProcessorFragment.handleSecondaryClick(fragment)
                } finally {
                    TraceHelper.exitCallback()
                }
            }
            else -> {
                val companion = VoiceProcessorFragment.Companion
                TraceHelper.enterCallback(view)
                try {
                    fragment.handleDismissClick()
                } finally {
                    TraceHelper.exitCallback()
                }
            }
        }
    }
}
