/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the failover screen (manual capture offered after the automatic one times out), which
 * the app never shows (it runs single check-capture steps). It holds what the tree's shared dialog handlers use: the
 * back callback that DialogClickListener disables before handing the back press on, and the companion that
 * DialogClickListener2 reads as Y0.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

class FailoverFragment : Fragment() {
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    companion object {
        @JvmField
        val Y0: Any = this
    }
}
