/*
 * Restores a screen orientation once navigation leaves a fragment's destination. Each when branch
 * casts the held fragment to the type that kind stands for. It reads that fragment's own label
 * from destinationLabel() or destinationLabelLazy.value and compares it with the new destination's
 * label as a string. On a mismatch, and only while the activity is not being recreated for a
 * configuration change, it writes the fragment's saved originalOrientation back to the activity's
 * requestedOrientation. The caller must pair kind and fragment, because nothing checks them before
 * the cast.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Reacts when navigation moves away from a fragment's own destination; [kind] selects which
 * fragment type [fragment] is. Most fragments get back the orientation they saved, unless the
 * activity is changing configurations; the NFC selection fragment runs its own handler instead.
 */
class OrientationLockListener(@JvmField val kind: Int, @JvmField val fragment: Fragment) {

    /**
     * Called on every destination change. Nothing happens while the new destination's
     * label equals the fragment's own label, so only leaving that destination acts.
     */
    fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        // Branches 0 to 10 map to fixed fragment types. Any other value, negative or above 10,
        // takes the else branch and is treated as a VoiceProcessorFragment.
        when (kind) {
            0 -> {
                val companion = BarcodeAnalysisFragment.Companion
                // Throws ClassCastException if the fragment passed with kind 0 is not a
                // BarcodeAnalysisFragment, and the same holds for every branch and its type.
                val fragment = this.fragment as BarcodeAnalysisFragment
                // A destination without a label yields null, which differs from any non-null own
                // label, so restoration runs; if both labels are null they compare equal and
                // nothing happens. Example: with own label A, a new label B continues the branch,
                // while a new label A stops it.
                if (destination.label?.toString() != fragment.destinationLabel()) {
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when the callback fires. While the activity is being recreated for a
                    // configuration change, the saved orientation is left alone, so only a real
                    // navigation away restores it.
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        // A null saved orientation means there is nothing to restore. Otherwise
                        // the value is converted with toInt and assigned unchanged, so a saved 1
                        // becomes requestedOrientation 1.
                        fragment.originalOrientation?.let {
                            fragment.requireActivity().requestedOrientation = it.toInt()
                        }
                    }
                }
            }
            1 -> {
                val companion = DocumentAnalysisFragment.Companion
                val fragment = this.fragment as DocumentAnalysisFragment
                if (destination.label?.toString() != fragment.destinationLabel()) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation?.let {
                            fragment.requireActivity().requestedOrientation = it.toInt()
                        }
                    }
                }
            }
            2 -> {
                val companion = FaceAnalysisFragment.Companion
                val fragment = this.fragment as FaceAnalysisFragment
                if (destination.label?.toString() != fragment.destinationLabel()) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation?.let {
                            fragment.requireActivity().requestedOrientation = it.toInt()
                        }
                    }
                }
            }
            3 -> {
                val companion = FailoverFragment.Companion
                val fragment = this.fragment as FailoverFragment
                // This branch reads its label through a lazy, so the first comparison also
                // computes the label and later destination changes reuse it.
                if (destination.label?.toString() != fragment.destinationLabelLazy.value) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation?.let {
                            fragment.requireActivity().requestedOrientation = it.toInt()
                        }
                    }
                }
            }
            4 -> {
                val companion = HelpFragment.Companion
                val fragment = this.fragment as HelpFragment
                if (destination.label?.toString() != fragment.destinationLabel()) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation?.let {
                            fragment.requireActivity().requestedOrientation = it.toInt()
                        }
                    }
                }
            }
            5 -> {
                val companion = NfcMrz1LineManualEntryFragment.Screen
                val fragment = this.fragment as NfcMrz1LineManualEntryFragment
                // Uses the same lazily computed label as the failover branch; only the line layout
                // of the restore call differs, not what it does.
                if (destination.label?.toString() != fragment.destinationLabelLazy.value) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation
                            ?.let {
                                fragment.requireActivity()
                                    .requestedOrientation = it.toInt()
                            }
                    }
                }
            }
            6 -> {
                val companion = NfcMrzDataManualEntryFragment.Screen
                val fragment = this.fragment as NfcMrzDataManualEntryFragment
                if (destination.label?.toString() != fragment.destinationLabelLazy.value) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation
                            ?.let {
                                fragment.requireActivity()
                                    .requestedOrientation = it.toInt()
                            }
                    }
                }
            }
            7 -> {
                val companion = NfcReaderFragment.Companion
                val fragment = this.fragment as NfcReaderFragment
                // Calls destinationLabel() anew on each destination change, unlike the lazy label
                // used by kind 3.
                if (destination.label?.toString() != fragment.destinationLabel()) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation?.let {
                            fragment.requireActivity().requestedOrientation = it.toInt()
                        }
                    }
                }
            }
            8 -> {
                // This branch has no configuration-change check and no orientation restore; any
                // label mismatch goes straight to onLeftDestination.
                val companion = NfcSelectionFragment.Companion
                val fragment = this.fragment as NfcSelectionFragment
                if (destination.label?.toString() != fragment.destinationLabelLazy.value) {
                    fragment.onLeftDestination()
                }
            }
            9 -> {
                val companion = ReviewFragment.Companion
                val fragment = this.fragment as ReviewFragment
                if (destination.label?.toString() != fragment.destinationLabelLazy.value) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation
                            ?.let {
                                fragment.requireActivity()
                                    .requestedOrientation = it.toInt()
                            }
                    }
                }
            }
            10 -> {
                val companion = VoicePhraseSelectionFragment.Companion
                val fragment = this.fragment as VoicePhraseSelectionFragment
                if (destination.label?.toString() != fragment.destinationLabelLazy.value) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation
                            ?.let {
                                fragment.requireActivity()
                                    .requestedOrientation = it.toInt()
                            }
                    }
                }
            }
            else -> {
                // Reached for kind 11 and for every value outside 0 to 10, such as 42 or -1.
                val companion = VoiceProcessorFragment.Companion
                val fragment = this.fragment as VoiceProcessorFragment
                if (destination.label?.toString() != fragment.destinationLabel()) {
                    if (fragment.requireActivity().isChangingConfigurations.not()) {
                        fragment.originalOrientation?.let {
                            fragment.requireActivity().requestedOrientation = it.toInt()
                        }
                    }
                }
            }
        }
    }
}
