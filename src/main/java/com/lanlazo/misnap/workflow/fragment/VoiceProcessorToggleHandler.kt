/*
 * Responds to a boolean toggle for voice processing. True cancels any current processor and swaps
 * the pending timeout for a delayed restart. False starts processing again with the stored
 * settings, workflow state and restart flag.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.voice.MiSnapVoiceProcessor
import kotlin.jvm.internal.Lambda

class VoiceProcessorToggleHandler(
    private val fragment: VoiceProcessorFragment,
    private val settings: MiSnapSettings,
    private val restart: Boolean,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            val processor: MiSnapVoiceProcessor? = fragment.voiceProcessor()
            processor?.cancel()
            // The pending timeout is removed first so it cannot fire during the one-second wait
            // before the restart task runs.
            VoiceProcessorFragment.timeoutHandler(fragment).removeCallbacks(VoiceProcessorFragment.timeoutTask(fragment))
            VoiceProcessorFragment.timeoutHandler(fragment).postDelayed(VoiceProcessorFragment.restartTask(fragment), 1000L)
        } else {
            VoiceProcessorFragment.startVoiceProcessing(
                fragment,
                settings,
                VoiceProcessorFragment.workflowState(fragment),
                restart
            )
        }
    }
}
