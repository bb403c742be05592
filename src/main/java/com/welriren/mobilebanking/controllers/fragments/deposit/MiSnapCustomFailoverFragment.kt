/*
 * Shows the custom failover screen of the capture workflow. The image matches the capture mode
 * currently set in the activity-scoped WorkflowViewModel. Each of the three buttons gets a
 * FailoverClickListener with its own action code. The listeners read and change the same view
 * model through settingsModel, so they see the settings this screen was drawn from.
 */
package com.welriren.mobilebanking.controllers.fragments.deposit

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.CaptureMode
import com.lanlazo.misnap.workflow.fragment.WorkflowViewModel
import com.welriren.mobilebanking.databinding.FragmentMisnapCustomFailoverBinding
import com.mtb.mbanking.sc.retail.prod.R
import viewbinding.FragmentViewBindingDelegate

class MiSnapCustomFailoverFragment : Fragment(R.layout.fragment_misnap_custom_failover) {

    private val binding by FragmentViewBindingDelegate(this, FragmentMisnapCustomFailoverBinding::bind)
    /**
     * The view model is resolved lazily from the activity scope, so this screen, the help screen
     * and the click listeners share one settings holder. It must not be read before the fragment
     * is attached.
     */
    val settingsModel by lazy { ViewModelProvider(requireActivity()).get(WorkflowViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings: MiSnapSettings? = settingsModel.settingsLiveData.value
        // When the settings or the mode are null, or the mode is neither AUTO nor MANUAL, the
        // image from the layout is left unchanged.
        val mode: CaptureMode? = settings?.analysis?.document?.captureMode
        if (mode == CaptureMode.AUTO) {
            binding.failoverImage.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.misnap_tutorial_auto, null)
            )
        } else if (mode == CaptureMode.MANUAL) {
            binding.failoverImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.misnap_help_check_front_horizontal_landscape_device,
                    null
                )
            )
        }
        // The cancel button is bound to the CANCEL code, which restarts an auto session rather
        // than closing the workflow.
        binding.retryButton.setOnClickListener(FailoverClickListener(this, FailoverClickListener.RETRY))
        binding.cancelButton.setOnClickListener(FailoverClickListener(this, FailoverClickListener.CANCEL))
        binding.retryManualButton.setOnClickListener(FailoverClickListener(this, FailoverClickListener.RETRY_MANUAL))
    }
}
