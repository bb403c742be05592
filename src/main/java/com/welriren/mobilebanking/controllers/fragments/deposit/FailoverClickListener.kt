/*
 * Handles the three buttons of the capture failover screen and picks its behaviour from the action
 * code it was built with. RETRY finishes the hosting workflow activity. RETRY_MANUAL and CANCEL
 * first rewrite the capture mode in the fragment's shared workflow settings, then navigate to a
 * manual or an auto session.
 */
package com.welriren.mobilebanking.controllers.fragments.deposit

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.CaptureMode
import com.lanlazo.misnap.workflow.MiSnapWorkflowActivity
import com.mtb.mbanking.sc.retail.prod.R

class FailoverClickListener(
        private val fragment: MiSnapCustomFailoverFragment,
        private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any action value other than the three constants does nothing.
        when(action) {
            RETRY -> {
                (fragment.requireActivity() as MiSnapWorkflowActivity).finish()
            }
            RETRY_MANUAL -> {
                // The settings object is changed in place and passed back through applySettings.
                // When no settings are loaded, navigation still happens and the mode is left as it
                // was.
                val settings: MiSnapSettings? = fragment.settingsModel.settingsLiveData.value
                if (settings != null) {
                    settings.analysis.document.captureMode = CaptureMode.MANUAL
                    fragment.settingsModel.applySettings(settings)
                }
                NavHostFragment.findNavController(fragment).navigate(R.id.navigateManualSession)
            }
            CANCEL -> {
                val settings: MiSnapSettings? = fragment.settingsModel.settingsLiveData.value
                if (settings != null) {
                    settings.analysis.document.captureMode = CaptureMode.AUTO
                    fragment.settingsModel.applySettings(settings)
                }
                NavHostFragment.findNavController(fragment).navigate(R.id.navigateAutoSession)
            }
        }
    }

    companion object {
        const val RETRY = 0
        const val CANCEL = 1
        const val RETRY_MANUAL = 2
    }
}
