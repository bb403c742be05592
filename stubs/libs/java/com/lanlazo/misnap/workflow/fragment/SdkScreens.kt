/*
 * Stand-ins for part of the capture SDK (a vendor's, not served): its barcode, face, NFC-selection, voice and
 * voice-phrase screens, which the app never starts (it runs single check-capture steps). The tree's lambdas that
 * read such a screen's current destination label take them; they hold nothing else.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.fragment.app.Fragment

class BarcodeAnalysisFragment : Fragment()

class FaceAnalysisFragment : Fragment()

class NfcSelectionFragment : Fragment()

class VoiceProcessorFragment : Fragment()

class VoicePhraseSelectionFragment : Fragment()
