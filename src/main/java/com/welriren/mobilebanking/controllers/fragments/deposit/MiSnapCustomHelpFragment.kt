package com.welriren.mobilebanking.controllers.fragments.deposit

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.h0_2
import com.lanlazo.misnap.workflow.fragment.n1_2
import com.welriren.mobilebanking.databinding.FragmentMisnapCustomHelpBinding
import com.mtb.mbanking.sc.retail.prod.R
import viewbinding.FragmentViewBindingDelegate
import workflow.WorkflowUtils

class MiSnapCustomHelpFragment : Fragment(R.layout.fragment_misnap_custom_help) {

    private val binding by FragmentViewBindingDelegate(this, FragmentMisnapCustomHelpBinding::bind)
    val settingsModel by lazy { ViewModelProvider(requireActivity()).get(n1_2::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When settings are null the skip check is not made and help is always shown.
        val settings: MiSnapSettings? = settingsModel.f.d() as MiSnapSettings?
        if (settings != null) {
            val appContext = requireContext().applicationContext
            // Help is skipped only when recreated from saved state, never on first creation, and
            // only if skipping is allowed.
            if (WorkflowUtils.shouldSkipHelp(appContext, settings) && savedInstanceState != null) {
                findNavController().navigate(R.id.navigateContinue)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings: MiSnapSettings? = settingsModel.f.d() as MiSnapSettings?
        val mode: h0_2? = settings?.d?.a?.g
        if (mode == h0_2.AUTO) {
            binding.helpImage.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.misnap_tutorial_auto, null)
            )
        } else if (mode == h0_2.MANUAL) {
            binding.helpImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.misnap_help_check_front_horizontal_landscape_device,
                    null
                )
            )
        }
        binding.cancelButton.setOnClickListener(MiSnapHelpClickListener(this, 0))
        binding.continueButton.setOnClickListener(MiSnapHelpClickListener(this, 1))
    }
}
