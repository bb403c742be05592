package com.lanlazo.misnap.workflow.fragment

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import extensions.FragmentExtensions
import json.MiSnapJson
import kotlinx.coroutines.delay

/**
 * Suspends for a configured timeout, then reveals the NFC skip button and restarts the animation
 * on the fragment's animation view. The timeout comes from NFC workflow JSON under the fragment's
 * settings key, then from the skipVisibilityTimeout argument, then falls back to 20000 ms. If the
 * coroutine is cancelled during the delay, nothing after it runs.
 */
suspend fun nfcSkipTimeoutTask(fragment: NfcReaderFragment) {
    // When settings are null no delay happens: the error below is posted and execution still goes
    // on to reveal the button at once.
    fragment.viewModel().settingsLiveData.value?.run {
        val nfcWorkflowSettings = fragment.workflowSettingsKey()?.let {
            this@run.workflow.getLabelValue(it)
        }?.let {
            MiSnapJson.instance.decodeFromString(it, NfcReaderWorkflowSettings.serializer())
        }

        val timeoutMillis = (nfcWorkflowSettings?.timeoutMillis
            ?: FragmentExtensions.getIntArgument("skipVisibilityTimeout", fragment.arguments)
            ?: run {
                NfcStateBuilder.buildNfcState(fragment.requireContext(), this)
                20000
            }).toLong()

        delay(timeoutMillis)
    }
        // no settings available: report a settings state error
        ?: fragment.viewModel().postError(fragment.requireContext(), MiSnapWorkflowError.SettingState)

    // Show the visual skip clickable now!
    fragment.binding().skipButton.apply {
        visibility = View.VISIBLE
        setOnClickListener(NfcReaderClickListener(fragment, 0))
    }

    // Stopping before starting makes the animation replay from its beginning; drawables of any
    // other type are left alone.
    fragment.binding().animationView.drawable?.let { drawable ->
        when (drawable) {
            is AnimatedVectorDrawableCompat -> {
                drawable.stop()
                drawable.start()
            }
            is AnimatedVectorDrawable -> {
                drawable.stop()
                drawable.start()
            }
            else -> {}
        }
    }
}
