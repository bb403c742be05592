package com.lanlazo.misnap.workflow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lanlazo.misnap.nfc.MiSnapNfcReader
import com.lanlazo.misnap.voice.MiSnapVoiceProcessor
import com.lanlazo.misnap.workflow.WorkflowResult as ResultBase
import com.lanlazo.misnap.workflow.fragment.BarcodeAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.DocumentAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.FaceAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.NfcEventHandler
import com.lanlazo.misnap.workflow.fragment.NfcReaderErrorHandler
import com.lanlazo.misnap.workflow.fragment.NfcReaderResultHandler
import com.lanlazo.misnap.workflow.fragment.VoiceProcessorEventHandler
import com.lanlazo.misnap.workflow.fragment.VoiceResultHandler
import com.lanlazo.misnap.workflow.view.TorchView

/**
 * One observer type serves many targets. The kind picks how target and each value are cast, so
 * both must match the kind given.
 */
class DispatchObserver<T>(
    private val kind: Int,
    private val target: Any,
) : Observer<T> {

    override fun onChanged(value: T) {
        when (kind) {
            0 -> (target as ListUpdateHandler)(value as List<ResultBase>?)
            1 -> (target as StepSelectedHandler)(value as MiSnapWorkflowStep?)
            2 -> (target as AppendStepHandler)(value as MiSnapFinalResult?)
            3 -> (target as AppendResultHandler)(value as WorkflowErrorResult?)
            /* Not compiled (README, Stand-ins, capscreens): kinds 4 to 6 need the screens' controller and handleFrame with
               ResourceDrawables.create (a frame from a controller state and bytes), kind 12 TorchView.setTorchOn,
               kind 13 relay.ValueRelay, the others cleanup.LifecycleCleanup and common.LifecycleCleanupObserver:
               in no file (the screens and the torch view are stand-ins here).
            4 -> {
                // For kinds 4 to 6, a frame is dropped while the fragment's controller is null,
                // and a value that is not a ByteArray throws ClassCastException.
                val bytes = value as ByteArray
                (target as BarcodeAnalysisFragment).let {
                    val state = it.controller
                    if (state != null) {
                        it.handleFrame(ResourceDrawables.create(state, bytes))
                    }
                }
            }
            5 -> {
                val bytes = value as ByteArray
                (target as DocumentAnalysisFragment).let {
                    val state = it.controller
                    if (state != null) {
                        it.handleFrame(ResourceDrawables.create(state, bytes))
                    }
                }
            }
            6 -> {
                val bytes = value as ByteArray
                (target as FaceAnalysisFragment).let {
                    val state = it.controller
                    if (state != null) {
                        it.handleFrame(ResourceDrawables.create(state, bytes))
                    }
                }
            }
            */
            7 -> (target as NfcReaderErrorHandler)(value as MiSnapNfcReader.Error?)
            8 -> (target as NfcEventHandler)(value as MiSnapNfcReader.Event?)
            9 -> (target as NfcReaderResultHandler)(value as MiSnapNfcReader.Result?)
            10 -> (target as VoiceProcessorEventHandler)(value as MiSnapVoiceProcessor.Event?)
            11 -> (target as VoiceResultHandler)(value as MiSnapVoiceProcessor.Result?)
            /* Not compiled (see above).
            // A null value throws here, because it is cast to a non-null Boolean.
            12 -> (target as TorchView).setTorchOn(value as Boolean)
            13 -> (target as ValueRelay).accept(value)
            else -> {
                // Any kind outside 0 to 13 treats target as a LifecycleCleanup and attaches it to
                // the owner's lifecycle; a null owner is ignored.
                val owner = value as LifecycleOwner?
                val cleanup = target as LifecycleCleanup
                if (owner != null) {
                    owner.lifecycle.addObserver(LifecycleCleanupObserver(cleanup))
                }
            }
            */
        }
    }
}
