/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the help screen, which
 * the app never shows (it runs single check-capture steps). It holds what the tree's shared dialog handlers use: the
 * back callback that DialogClickListener disables before handing the back press on, and the companion that
 * DialogClickListener2 reads as a1.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class HelpFragment : Fragment() {
    /** Asks for the permission the screen needs (the tree's ExecuteTask launches it when its rationale dialog closes). */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    companion object {
        @JvmField
        val a1: Any = this
    }
}
