/*
 * Handles clicks on the document analysis screen by a fixed action code: 0 goes back through the
 * activity's back dispatcher, and any other code navigates to help, each inside a TraceHelper
 * begin/end pair.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.network.TraceHelper

class DocumentClickListener(
    private val fragment: DocumentAnalysisFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> {
                TraceHelper.begin(view)
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } finally {
                    TraceHelper.end()
                }
            }
            else -> {
                TraceHelper.begin(view)
                try {
                    try {
                        NavHostFragment.findNavController(fragment).navigate(com.lanlazo.misnap.workflow.R.id.navigateHelp)
                    } catch (e: Exception) {
                        // Navigation failures are not rethrown but posted to the view model as a
                        // NavigationError tagged with this fragment's class and hash.
                        fragment.viewModel.postEvent(NavigationError(e, DocumentAnalysisFragment::class.java, fragment.hashCode(), TextOption.SECOND))
                    }
                } finally {
                    TraceHelper.end()
                }
            }
        }
    }
}
