/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the document (check) session.
 * It first has the SDK's licence verifier check the step's licence and ends the step with the
 * SDK's LicenseError when it refuses. Past that it shows the back camera through CameraX (served)
 * and captures a JPEG on the capture button, which it hands on as a DocumentSession with the
 * session's DocumentSessionInfo. The SDK's automatic frame analysis is not stood in for. For the tree's cancel and
 * start handlers (capscreens): the screen's capture view, the analysis timer and its timeout (never scheduled, as no
 * frame analysis runs), the capture behaviour (the step's) and the capture start, which is the camera's once the
 * licence check passes.
 */
package com.lanlazo.misnap.workflow.fragment

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.lanlazo.misnap.core.CameraSource
import com.lanlazo.misnap.core.DocumentSessionInfo
import com.lanlazo.misnap.core.LicenseException
import com.lanlazo.misnap.core.LicensingLoader
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.MibiDataManager
import com.lanlazo.misnap.workflow.DocumentSession
import com.lanlazo.misnap.workflow.MiSnapFinalResult
import com.lanlazo.misnap.workflow.MiSnapWorkflowBehaviorFactory
import com.lanlazo.misnap.workflow.NoneBehavior
import com.lanlazo.misnap.workflow.WorkflowBehavior
import com.lanlazo.misnap.workflow.view.MiSnapView
import com.lanlazo.misnap.workflow.LicenseError
import com.lanlazo.misnap.workflow.R

class DocumentAnalysisFragment : Fragment(R.layout.misnap_fragment_document_analysis) {
    val viewModel by lazy { ViewModelProvider(requireActivity())[WorkflowViewModel::class.java] }
    private val startTime = SystemClock.elapsedRealtime()

    /** The screen's views that the tree's handlers reach: the capture view. */
    class Binding(val miSnapView: MiSnapView)

    private var views: Binding? = null

    fun binding(): Binding = views ?: Binding(MiSnapView(requireContext())).also { views = it }

    /** Times the session's frame analysis out. */
    val analysisTimer = Handler(Looper.getMainLooper())

    /** What the analysis timeout does: nothing is scheduled, as no frame analysis runs here. */
    val timeoutCallback = Runnable {}

    /** The step's behaviour after its capture. */
    fun captureBehavior(): WorkflowBehavior =
        viewModel.settingsLiveData.value?.let { MiSnapWorkflowBehaviorFactory().createBehavior(it) } ?: NoneBehavior

    /** The capture starts with the screen's camera once the licence check passes (onViewCreated); nothing more here. */
    fun startCapture(viewModel: WorkflowViewModel, settings: MiSnapSettings, behavior: WorkflowBehavior,
                     result: MiSnapFinalResult) {}
    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read at each call (null off a navigation graph). */
    fun destinationLabel(): String? = runCatching { findNavController().currentDestination?.label?.toString() }.getOrNull()
    /** Asks for the permission the screen needs (the tree's RationaleDismissListener launches it when its rationale dialog closes). */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    /** The back callback that the tree's DialogClickListener (kind 0) disables before handing the back press on. */
    val onBackPressedCallback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = viewModel.settingsLiveData.value ?: return
        try {
            LicensingLoader.licenseVerifier.verify(settings.license)
        } catch (e: LicenseException) {
            viewModel.postError(requireContext(), LicenseError(e.message.orEmpty()))
            return
        }
        startCamera(view, settings)
    }

    private fun startCamera(view: View, settings: MiSnapSettings) {
        val executor = ContextCompat.getMainExecutor(requireContext())
        val capture = ImageCapture.Builder().build()
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(view.requireViewById<PreviewView>(R.id.cameraView).surfaceProvider)
            val selector = if (settings.camera.cameraSource == CameraSource.FACE_FRONT_CAMERA)
                CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            providerFuture.get().bindToLifecycle(viewLifecycleOwner, selector, preview, capture)
        }, executor)
        view.requireViewById<View>(R.id.captureButton).setOnClickListener {
            capture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    val buffer = image.planes[0].buffer
                    val jpeg = ByteArray(buffer.remaining()).also { buffer.get(it) }
                    image.close()
                    postResult(settings, jpeg)
                }

                override fun onError(exception: ImageCaptureException) {}
            })
        }
    }

    private fun postResult(settings: MiSnapSettings, jpeg: ByteArray) {
        // "CHECK_FRONT" is reported as "Check_Front"
        val docType = settings.analysis.document.quality.documentType?.name
            ?.split('_')?.joinToString("_") { it.lowercase().replaceFirstChar(Char::uppercase) }
        MibiDataManager.addSessionInfo(
            DocumentSessionInfo(
                docType = docType,
                mode = settings.analysis.document.captureMode?.name,
                totalDuration = SystemClock.elapsedRealtime() - startTime,
            )
        )
        viewModel.postResult(DocumentSession(jpeg, MibiDataManager.createMibiData(requireContext())))
    }

    companion object {
        /** The companion that the tree's SimpleDialogClickListener (kind 0) reads. */
        @JvmField
        val companion: Any = this
    }
}
