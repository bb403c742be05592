/*
 * Handles the two clicks of the face analysis screen, chosen by kind: 0 sends a back press through
 * the activity's dispatcher, and any other value opens the help destination. Each click is wrapped
 * in TraceHelper start and end calls, and the end call runs on both the normal and the throwing
 * path, so every start is closed.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import app.network.TraceHelper
import com.lanlazo.misnap.workflow.R

class FaceAnalysisClickListener(private val fragment: FaceAnalysisFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                TraceHelper.onClickStart(v)
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    TraceHelper.onClickEnd()
                } catch (e: Throwable) {
                    TraceHelper.onClickEnd()
                    throw e
                }
            }
            else -> {
                TraceHelper.onClickStart(v)
                try {
                    try {
                        fragment.findNavController().navigate(R.id.navigateHelp)
                    } catch (e: Exception) {
                        // A failed navigate is posted to the view model as a NavigationError event
                        // instead of being rethrown from the click.
                        fragment.viewModel().postEvent(NavigationError(e, FaceAnalysisFragment::class.java, fragment.hashCode(), ImageOption.SECOND))
                    }
                    TraceHelper.onClickEnd()
                } catch (e: Throwable) {
                    TraceHelper.onClickEnd()
                    throw e
                }
            }
        }
    }
}
