/*
 * Reacts to torch on/off values for one of three analysis fragments: kind 0 is
 * BarcodeAnalysisFragment, 1 is DocumentAnalysisFragment, and any other value is
 * FaceAnalysisFragment. Each branch passes the value to MiSnapView.setVisible for that fragment's
 * preview view, writes FlashMode.ON or OFF into the settings object and hands the settings to the
 * view model.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lanlazo.misnap.core.FlashMode
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.view.MiSnapView

class FlashObserver(
    private val fragment: Fragment,
    private val settings: MiSnapSettings,
    private val viewModel: MiSnapWorkflowViewModel,
    private val kind: Int,
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind does not match the fragment's actual
                // type.
                val barcodeFragment = fragment as BarcodeAnalysisFragment
                // A null value returns early, leaving visibility and flash mode unchanged.
                val enabled = value ?: return
                MiSnapView.setVisible(barcodeFragment.binding().previewView, enabled)
                // The settings object is changed in place before applySettings, so any holder of
                // the same object sees the new mode; for example, true gives FlashMode.ON.
                settings.camera.flashMode = if (enabled) {
                    FlashMode.ON
                } else {
                    FlashMode.OFF
                }
                viewModel.applySettings(settings)
            }
            1 -> {
                val documentFragment = fragment as DocumentAnalysisFragment
                val enabled = value ?: return
                MiSnapView.setVisible(documentFragment.binding().previewView, enabled)
                settings.camera.flashMode = if (enabled) {
                    FlashMode.ON
                } else {
                    FlashMode.OFF
                }
                viewModel.applySettings(settings)
            }
            else -> {
                val faceFragment = fragment as FaceAnalysisFragment
                val enabled = value ?: return
                MiSnapView.setVisible(faceFragment.binding().previewView, enabled)
                settings.camera.flashMode = if (enabled) {
                    FlashMode.ON
                } else {
                    FlashMode.OFF
                }
                viewModel.applySettings(settings)
            }
        }
    }
}
