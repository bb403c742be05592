/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the help screen, which
 * the app never shows (it runs single check-capture steps). It holds what the tree's shared dialog handlers use: the
 * back callback that DialogClickListener disables before handing the back press on, and the companion that
 * SimpleDialogClickListener reads; for the tree's CameraResultHandler (capscreens), the shared workflow view model,
 * the key of the screen's settings and the rebinding of its help content after the camera check (the SDK's help
 * pages are not rebuilt: the layout is left as it is).
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lanlazo.misnap.core.MiSnapSettings

class HelpFragment : Fragment() {
    /** Asks for the permission the screen needs (the tree's RationaleDismissListener launches it when its rationale dialog closes). */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    val viewModel: WorkflowViewModel by lazy(HelpViewModelLazy(this))

    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read at each call (null off a navigation graph). */
    fun destinationLabel(): String? = HelpTextProvider(this)()

    companion object {
        @JvmField
        val companion: Any = this

        @JvmStatic
        fun workflowViewModel(fragment: HelpFragment): WorkflowViewModel = fragment.viewModel

        /** The key of the screen's settings in the step's workflow parameters: its destination's label. */
        @JvmStatic
        fun workflowSettings(fragment: HelpFragment): String? = HelpTextProvider(fragment)()

        @JvmStatic
        fun bindHelpContent(fragment: HelpFragment, layout: FrameLayout, settings: MiSnapSettings, settingsKey: String?) {}
    }
}
