/*
 * Handles taps on a help screen shown inside the MiSnap capture workflow. The mode given at
 * construction picks one of two actions: end the workflow activity, or store the workflow's
 * current settings and move on to the next navigation destination.
 */
package com.welriren.mobilebanking.controllers.fragments.deposit

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.workflow.SettingsStore
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapWorkflowActivity
import com.lanlazo.misnap.workflow.fragment.WorkflowViewModel
import com.mtb.mbanking.sc.retail.prod.R

/**
 * Mode 0 only closes the activity from requireActivity(), which must be a MiSnapWorkflowActivity or the cast
 * throws. Any other mode saves the settings and then continues.
 */
class MiSnapHelpClickListener(val fragment: MiSnapCustomHelpFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 ->
                (fragment.requireActivity() as MiSnapWorkflowActivity).finish()
            else -> {
                val mWorkflowViewModel: WorkflowViewModel = fragment.settingsModel
                // The live data can have no value yet. In that case nothing is saved, but the
                // navigation below still runs.
                val misnapSettings: MiSnapSettings? = mWorkflowViewModel.settingsLiveData.value
                if (null != misnapSettings) {
                    SettingsStore.save(
                        fragment.requireContext().applicationContext,
                        misnapSettings, true
                    )
                }
                // findNavController throws if the fragment is not hosted inside a navigation host.
                NavHostFragment.findNavController(fragment).navigate(R.id.navigateContinue)
            }
        }
    }
}
