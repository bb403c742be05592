package com.welriren.mobilebanking.controllers.fragments.deposit

import android.view.View
import app.prefs2.AnalyticsSender
import app.workflow.SettingsStore
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapWorkflowActivity
import com.lanlazo.misnap.workflow.fragment.n1_2
import com.mtb.mbanking.sc.retail.prod.R

/**
 * Mode 0 only closes the activity from T(), which must be a MiSnapWorkflowActivity or the cast
 * throws. Any other mode saves the settings and then continues.
 */
class MiSnapHelpClickListener(val fragment: MiSnapCustomHelpFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 ->
                (fragment.T() as MiSnapWorkflowActivity).finish()
            else -> {
                val mWorkflowViewModel: n1_2 = fragment.settingsModel.value as n1_2
                val misnapSettings: MiSnapSettings? = mWorkflowViewModel.f.d() as MiSnapSettings?
                if (null != misnapSettings) {
                    SettingsStore.save(
                        fragment.U().applicationContext,
                        misnapSettings, true
                    )
                }
                AnalyticsSender.navController(fragment).navigate(R.id.navigateContinue)
            }
        }
    }
}
