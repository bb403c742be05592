/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the failover screen (manual capture offered after the automatic one times out), which
 * the app never shows (it runs single check-capture steps). It holds what the tree's shared dialog handlers use: the
 * back callback that DialogClickListener disables before handing the back press on, and the companion that
 * SimpleDialogClickListener reads.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

class FailoverFragment : Fragment() {
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read once (null off a navigation graph). */
    val destinationLabelLazy: Lazy<String?> = lazy(FailoverTextSupplier(this))

    companion object {
        @JvmField
        val companion: Any = this
    }
}
