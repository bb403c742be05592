/*
 * When a permission rationale dialog is dismissed, requests the permission again through the
 * fragment's permissionLauncher. Kinds 0 to 3 request the camera, and any other kind requests
 * audio recording.
 */
package com.lanlazo.misnap.workflow.fragment

import android.Manifest
import android.content.DialogInterface
import androidx.fragment.app.Fragment

class RationaleDismissListener(
    private val kind: Int,
    private val fragment: Fragment,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(
        di: DialogInterface?,
    ) = when (kind) {
        0 -> with(fragment as BarcodeAnalysisFragment) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        1 -> with(fragment as DocumentAnalysisFragment) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        2 -> with(fragment as FaceAnalysisFragment) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        3 -> with(fragment as HelpFragment) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        else -> with(fragment as VoiceProcessorFragment) {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
}
