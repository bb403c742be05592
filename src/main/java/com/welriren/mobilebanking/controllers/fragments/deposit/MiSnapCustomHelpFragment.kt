/*
 * Shows the custom help screen of the capture workflow, reading its settings from the
 * activity-scoped WorkflowViewModel. On first creation, onCreate may navigate straight on, without
 * showing help, when WorkflowUtils allows skipping. Otherwise onViewCreated picks the image for
 * the current capture mode and wires the cancel and continue buttons to MiSnapHelpClickListener
 * with codes 0 and 1.
 */
package com.welriren.mobilebanking.controllers.fragments.deposit

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.CaptureMode
import com.lanlazo.misnap.workflow.fragment.WorkflowViewModel
import com.welriren.mobilebanking.databinding.FragmentMisnapCustomHelpBinding
import com.mtb.mbanking.sc.retail.prod.R
import viewbinding.FragmentViewBindingDelegate
import workflow.WorkflowUtils

class MiSnapCustomHelpFragment : Fragment(R.layout.fragment_misnap_custom_help) {

    private val binding by FragmentViewBindingDelegate(this, FragmentMisnapCustomHelpBinding::bind)
    /**
     * The view model is resolved lazily from the activity scope, so the values here are the ones
     * the rest of the workflow set. It needs the fragment to be attached.
     */
    val settingsModel by lazy { ViewModelProvider(requireActivity()).get(WorkflowViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings: MiSnapSettings? = settingsModel.settingsLiveData.value
        // When no settings are loaded yet, help is always shown.
        if (settings != null) {
            val appContext = requireContext().applicationContext
            // Help is skipped only on first creation, never when recreated from saved state, and
            // only if skipping is allowed.
            if (WorkflowUtils.shouldSkipHelp(appContext, settings) && savedInstanceState == null) {
                // Navigating in onCreate replaces this screen before its view is used. The
                // saved-state check keeps a recreated instance, such as after rotation, from
                // navigating a second time.
                NavHostFragment.findNavController(this).navigate(R.id.navigateContinue)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings: MiSnapSettings? = settingsModel.settingsLiveData.value
        val mode: CaptureMode? = settings?.analysis?.document?.captureMode
        // This is the same mode-to-image choice as on the failover screen. A null or other mode
        // keeps the layout's own image.
        if (mode == CaptureMode.AUTO) {
            binding.helpImage.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.misnap_tutorial_auto, null)
            )
        } else if (mode == CaptureMode.MANUAL) {
            binding.helpImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.misnap_help_check_front_horizontal_landscape_device,
                    null
                )
            )
        }
        // The listener tells the two buttons apart only by these codes, 0 for cancel and 1 for
        // continue.
        binding.cancelButton.setOnClickListener(MiSnapHelpClickListener(this, 0))
        binding.continueButton.setOnClickListener(MiSnapHelpClickListener(this, 1))
    }
}
