/*
 * Passes each non-null voice processor event to the fragment's handleVoiceEvent, so the fragment
 * never receives null.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.voice.MiSnapVoiceProcessor

class VoiceProcessorEventHandler(private val fragment: VoiceProcessorFragment) : (MiSnapVoiceProcessor.Event?) -> Unit {

    override fun invoke(event: MiSnapVoiceProcessor.Event?) {
        if (event != null) {
            fragment.handleVoiceEvent(event)
        }
    }
}
