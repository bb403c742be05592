/*
 * Row holder for voice phrases. Its click goes to ClickRouter with code 6 and this holder, and
 * saveTypedPhrase copies the row's label into the voice settings.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.recyclerview.widget.RecyclerView
import app.actions.ClickRouter
import app.binding.ProgressIndicatorBinding

class VoicePhraseViewHolder(
        adapter: VoicePhraseAdapter,
        val binding: ProgressIndicatorBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    init {
        binding.rootView.setOnClickListener(ClickRouter(adapter.fragment, 6, this))
    }

    companion object {

        /**
         * Stores the tapped phrase as the voice prompt and resubmits the settings once a mode is set.
         */
        @JvmStatic
        fun saveTypedPhrase(
                fragment: VoicePhraseSelectionFragment,
                holder: VoicePhraseViewHolder
        ) {
            // Does nothing while no settings or no voice settings are loaded. Without a mode, the
            // prompt is still updated in place but is not submitted.
            val voiceWorkflowSettings = fragment.viewModel.settingsLiveData.value?.voice
            if (voiceWorkflowSettings != null) {
                voiceWorkflowSettings.prompt = holder.binding.labelView.text.toString()
                if (voiceWorkflowSettings.mode != null) {
                    fragment.submitSettings(fragment.viewModel)
                }
            }
        }
    }
}
