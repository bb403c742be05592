/*
 * Shows voice phrases in a RecyclerView. Each row is inflated from the phrase list item layout,
 * wrapped in a binding that holds its label, and shown by a VoicePhraseViewHolder whose click is
 * handed to the fragment.
 */
package com.lanlazo.misnap.workflow.fragment

import accessibility.AccessibilityHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.R
import app.binding.ProgressIndicatorBinding

class VoicePhraseAdapter(
        val fragment: VoicePhraseSelectionFragment,
        private val phrases: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = phrases.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates VoicePhraseViewHolder instances.
        val viewHolder = holder as VoicePhraseViewHolder

        viewHolder.binding.labelView.setText(phrases[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.misnap_voice_phrase_list_item, parent, false
        )
        // Fails fast, naming the missing id's resource, when the layout lacks the label view.
        val labelTextView = view.findViewById<MaterialTextView>(R.id.textView)
                ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.textView)}"
                )
        // The layout's root is expected to be a FrameLayout, and another root type would fail this
        // cast.
        val viewBinding = ProgressIndicatorBinding(view as FrameLayout, labelTextView)
        AccessibilityHelper.markAccessible(viewBinding.labelView)

        return VoicePhraseViewHolder(this, viewBinding)
    }
}
