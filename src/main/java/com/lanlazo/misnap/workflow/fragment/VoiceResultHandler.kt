/*
 * Passes each non-null voice processor result to the fragment's handleResult; a null result is
 * ignored.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.voice.MiSnapVoiceProcessor

class VoiceResultHandler(
    private val fragment: VoiceProcessorFragment
) : Function1<MiSnapVoiceProcessor.Result?, Unit> {
    override fun invoke(result: MiSnapVoiceProcessor.Result?) {
        result?.let { fragment.handleResult(it) }
    }
}
