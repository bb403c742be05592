/*
 * Analyzes document frames by running a default analyzer first. Unless the settings make the extra
 * check unnecessary, it then asks an MRZ detector which layout is present and reruns the frame
 * through a TD1 or one-line-MRZ analyzer. The last seen MRZ, data corners and extracted data are
 * cached across frames, so a frame without extraction still reports the latest values.
 * Construction registers a display listener on a looper, and it stays registered until reset
 * unregisters it and clears the cache.
 */
package com.lanlazo.misnap.controller.analysis

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import app.remote.DeviceOrientation
import com.lanlazo.misnap.controller.DocumentFailureWrapper
import com.lanlazo.misnap.core.DocumentData
import com.lanlazo.misnap.core.DocumentExtraction
import com.lanlazo.misnap.core.DocumentType
import com.lanlazo.misnap.core.ExtractedDataCorners
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.Mrz
import com.lanlazo.misnap.core.Requirement
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.detector.MiSnapDocumentDetector
import com.lanlazo.misnap.document.DocumentAnalysisSettings
import java.lang.ref.WeakReference

internal class DocumentController(context: Context, settings: MiSnapSettings.Analysis, license: String) :
    FrameProcessor<DocumentResult> {
    internal val settings: MiSnapSettings.Analysis
    /**
     * Starts from the device orientation at construction and is compared with the configured
     * orientation and the frame rotation to pick the detector rotation.
     */
    internal var orientation: Int
    internal val defaultAnalyzer: DocumentAnalysisController
    internal val td1Analyzer: DocumentAnalysisController
    internal val oneLineAnalyzer: DocumentAnalysisController
    internal val documentDetector: MiSnapDocumentDetector

    /**
     * Held weakly so the controller does not keep the context alive, and reset skips unregistering
     * if the context has been collected.
     */
    private val contextRef: WeakReference<Context>
    private val displayListener: SmileDisplayListener

    /**
     * These three caches keep their last non-null values across frames until a detector pass
     * overwrites all three or reset clears them.
     */
    private var lastMrz: Mrz? = null
    private var lastBounds: ExtractedDataCorners? = null
    private var lastDocument: DocumentData? = null

    init {
        val orientation = DeviceOrientation.current(context)
        // Three clones of the analysis settings are made: one left as is for the default analyzer,
        // and two with the document type set to TD1 or ONE_LINE_MRZ for the specialized analyzers.
        val defaultAnalysisSettings = settings.analysis.clone()
        val td1Settings = settings.analysis.clone()
        td1Settings.quality.setDocumentType(DocumentType.TD1)
        val oneLineMrzSettings = settings.analysis.clone()
        oneLineMrzSettings.quality.setDocumentType(DocumentType.ONE_LINE_MRZ)

        val detectors =
            arrayOf(MiSnapDocumentDetector.DetectorType.MRZ_DETECTOR)
        val documentDetector = MiSnapDocumentDetector(license, *detectors)

        this.settings = settings
        this.orientation = orientation

        this.defaultAnalyzer = DocumentAnalysisController(context, defaultAnalysisSettings, license)
        this.td1Analyzer = DocumentAnalysisController(context, td1Settings, license)
        this.oneLineAnalyzer = DocumentAnalysisController(context, oneLineMrzSettings, license)
        this.documentDetector = documentDetector

        this.contextRef = WeakReference(context)
        this.displayListener = SmileDisplayListener(this, context)
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // Callbacks run on the constructing thread's looper when it has one, otherwise on the main
        // looper, so constructing off a looper thread does not fail here.
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

        displayManager.registerDisplayListener(displayListener, handler)
    }

    override suspend fun analyze(frame: Frame): DocumentResult {
        val mainAnalysis = defaultAnalyzer.analyze(frame) as DocumentResult

        // The elvis operator keeps the previous value when this frame extracted nothing, so an MRZ
        // found on frame 1 survives frame 2 returning a null extraction.
        lastMrz = mainAnalysis.extraction?.mrz ?: lastMrz
        lastBounds = mainAnalysis.extraction?.extractedDataCorners ?: lastBounds
        lastDocument = mainAnalysis.extraction?.extractedData ?: lastDocument

        // Rotation is 0 when the device orientation, the configured orientation and the frame's
        // rotation line up, otherwise 90, and it is used only by the detector call.
        val rotation =
            if (DeviceOrientation.isAligned(
                    orientation,
                    DocumentAnalysisSettings.getOrientation(settings.analysis, orientation),
                    frame.rotationDegrees
                ))
                0
            else
                90

        // The detector pass is skipped when an MRZ is cached and neither optional-data redaction
        // nor extraction-over-quality priority is set, or whenever the required document type is
        // PASSPORT; the == true check treats an empty cache as false.
        val miCheckIsUnnecessary =
            lastMrz?.let {
                !DocumentAnalysisSettings.shouldRedactOptionalData(settings.analysis)
                        && !DocumentAnalysisSettings.shouldPrioritizeDocumentExtractionOverImageQuality(settings.analysis)
            } == true ||
                    DocumentAnalysisSettings.requireDocType(settings.analysis.quality) == DocumentType.PASSPORT


        val convergenceAnalysis =
            if (miCheckIsUnnecessary)
                mainAnalysis
            else {
                when (val detectionResult = documentDetector.findDetections(
                    frame, mainAnalysis.orientation, rotation)) {
                    is MiSnapDocumentDetector.Result.Processed -> {
                        // Only the first detection chooses the analyzer, so no detection or any
                        // other kind falls back to the default result without re-analysis.
                        when (detectionResult.detections.firstOrNull()) {
                            MiSnapDocumentDetector.Detections.TD1 -> td1Analyzer.analyze(frame) as DocumentResult
                            MiSnapDocumentDetector.Detections.ONE_LINE_MRZ -> oneLineAnalyzer.analyze(frame) as DocumentResult
                            else -> mainAnalysis
                        }.also {
                            lastMrz = it.extraction?.mrz
                            lastBounds = it.extraction?.extractedDataCorners
                            lastDocument = it.extraction?.extractedData
                        }
                    }
                    is MiSnapDocumentDetector.Result.Failure -> throw MotionStateException(DocumentFailureWrapper(detectionResult))
                    else -> mainAnalysis
                }
            }

        // MRZ_NOT_FOUND replaces NONE only when extraction is required and no MRZ is cached from
        // any frame, so NONE is withheld until an MRZ has been seen.
        val mrzNotFound =
            convergenceAnalysis.action == UserAction.NONE && lastMrz == null &&
                DocumentAnalysisSettings.getDocumentExtractionRequirement(settings.analysis) == Requirement.REQUIRED

        val action =
            if (mrzNotFound)
                UserAction.Document.MRZ_NOT_FOUND
            else
                convergenceAnalysis.action

        return DocumentResult(
            action,
            convergenceAnalysis.quality,
            convergenceAnalysis.check,
            convergenceAnalysis.orientation,
            convergenceAnalysis.captureMode,
            if (mrzNotFound) null else DocumentExtraction(lastMrz, lastDocument, lastBounds),
            convergenceAnalysis.messages
        )
    }

    override fun reset() {
        defaultAnalyzer.reset()
        oneLineAnalyzer.reset()
        td1Analyzer.reset()
        // If the context was collected, the display listener cannot be unregistered here.
        val displayManager = contextRef.get()?.run { getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }
        displayManager?.unregisterDisplayListener(displayListener)

        lastMrz = null
        lastBounds = null
        lastDocument = null
    }
}
