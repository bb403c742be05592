/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the review screen (the captured image shown for acceptance), which
 * the app never shows (it runs single check-capture steps). It holds what the tree's shared dialog handlers use: the
 * back callback that DialogClickListener disables before handing the back press on, and the companion that
 * SimpleDialogClickListener and ReviewButtonListener read, with the continue and retake buttons' handlers that
 * ReviewButtonListener calls.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lanlazo.misnap.workflow.R
import common.FragmentCompanion

class ReviewFragment : Fragment() {
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read once (null off a navigation graph). */
    val destinationLabelLazy: Lazy<String?> = lazy(ReviewTextLambda(this))

    companion object {
        @JvmField
        val companion = FragmentCompanion()

        /** The continue button: the step goes on past the review. */
        @JvmStatic
        fun onContinue(fragment: ReviewFragment) {
            NavHostFragment.findNavController(fragment).navigate(R.id.navigateContinue)
        }

        /** The retake button: back to the capture. */
        @JvmStatic
        fun onRetake(fragment: ReviewFragment) {
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
