package com.lanlazo.misnap.workflow.fragment

import android.view.View
import com.lanlazo.misnap.workflow.Ids
import util.FragmentHelper

class BarcodeAnalysisClickListener(
    private val fragment: BarcodeAnalysisFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 goes back through the activity's back dispatcher. Any other value opens the
        // help screen.
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                try {
                    FragmentHelper.findNavController(fragment).navigate(Ids.navigateHelp)
                } catch (e: Exception) {
                    fragment.viewModel.postEvent(
                        FragmentErrorEvent(
                            e,
                            BarcodeAnalysisFragment::class.java,
                            fragment.hashCode(),
                            FragmentErrorType.first
                        )
                    )
                }
            }
        }
    }
}
