/*
 * Click handler for the barcode analysis screen, where the action code picks the behavior: 0 sends
 * a back press to the hosting activity, and any other value opens help.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import com.lanlazo.misnap.workflow.R
import androidx.navigation.fragment.NavHostFragment

class BarcodeAnalysisClickListener(
    private val fragment: BarcodeAnalysisFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // A navigation failure is not rethrown but posted to the view model as a
                // NavigationError carrying the exception, the fragment class and its hash code.
                try {
                    NavHostFragment.findNavController(fragment).navigate(R.id.navigateHelp)
                } catch (e: Exception) {
                    fragment.viewModel.postEvent(
                        NavigationError(
                            e,
                            BarcodeAnalysisFragment::class.java,
                            fragment.hashCode(),
                            BarcodeOption.FIRST
                        )
                    )
                }
            }
        }
    }
}
