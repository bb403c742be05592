/*
 * Wraps a native document-quality engine behind a single analyze call that returns a sealed
 * Result. Construction resolves the document type, initializes the native wrapper with the
 * license, records the grace-period and extraction-licence flags, and can register a display
 * listener that keeps the cached rotation current. analyze normalizes the frame bytes into a
 * PixelFormat, works out whether rotation is needed, calls the native wrapper with or without
 * corners, and passes the raw output through DocumentQualityAnalyzer into Result.Processed.
 * Licence or library failures short-circuit to Result.Failure. release unregisters the listener
 * that init registered.
 */
package com.lanlazo.misnap.document

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import com.lanlazo.misnap.core.CaptureMode
import com.lanlazo.misnap.core.DocumentExtraction
import com.lanlazo.misnap.core.DocumentType
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.ImageConverterLoader
import com.lanlazo.misnap.core.LicenseException
import com.lanlazo.misnap.core.LicensingLoader
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.PixelFormat
import com.lanlazo.misnap.core.ProductFeature
import com.lanlazo.misnap.core.UxpLogger
import com.lanlazo.misnap.document.frame.DocumentFrameInfo
import com.lanlazo.misnap.document.internal.DocumentAnalyzerNativeWrapper
import display.DisplayUtils
import java.lang.ref.WeakReference

/** The MiSnap SDK Document Capture processor. */
class MiSnapDocumentAnalyzer(
    activityContext: Context,
    settings: MiSnapSettings,
    license: String,
    private var displayRotation: Int,
    autoCapture: Boolean,
    private val listenToDisplayChanges: Boolean,
    private val documentAnalyzerNativeWrapper: DocumentAnalyzerNativeWrapper,
) {

    /**
     * Inside property initializers the name settings resolves to the constructor parameter, so
     * documentType and resultProcessor are built from the caller's object. analyze reads this
     * property instead.
     */
    private val settings = settings.clone()
    private val documentType: DocumentType = requireDocType(settings.quality)
    private val resultProcessor: DocumentQualityAnalyzer = DocumentQualityAnalyzer(settings, autoCapture)
    /**
     * Held weakly so the analyzer does not keep the activity alive; the listener and release act
     * only while the context is still reachable.
     */
    private val contextRef = WeakReference(activityContext)
    private val logger = UxpLogger.create()

    // Keeps the cached display rotation up to date while the context is alive
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}

        // If the context has been collected, the previously cached rotation is kept.
        override fun onDisplayChanged(displayId: Int) {
            contextRef.get()?.let {
                displayRotation = DisplayUtils.getDisplayRotation(it)
            }
        }

        override fun onDisplayRemoved(displayId: Int) {}
    }

    /**
     * These two flags are set as side effects of the licenseError initializer below. They must be
     * declared first, because initializers run in textual order and a later false default would
     * overwrite them.
     */
    private var nativeLoaded = false
    private var withinGracePeriod = false

    // Load native lib
    private val licenseError: String? = try {
        // When initialize throws LicenseException, both flags stay false. A null exception message
        // leaves licenseError null, so analyze reports LibraryLoad rather than License.
        nativeLoaded = documentAnalyzerNativeWrapper.initialize(license, documentType)
        withinGracePeriod = LicensingLoader.isWithinGracePeriod(license)
        null
    } catch (e: LicenseException) {
        e.message
    }

    // Extraction data is only returned when the license covers the extraction feature
    private val extractionEnabled: Boolean = runCatching {
        // requireFeature throws when the feature is missing. Any exception is logged once and
        // turns the flag false; otherwise it is true.
        LicensingLoader.requireFeature(license, ProductFeature.DOCUMENT_EXTRACTION.value)
        true
    }.exceptionOrNull()
            ?.also { logger.logEvent("ODELF") }
            ?.let { false }
            ?: true

    /**
     * Derives the rotation from the context, enables auto capture unless the trigger is MANUAL,
     * always listens for display changes, and creates its own native wrapper.
     */
    public constructor(
        activityContext: Context,
        settings: MiSnapSettings,
        license: String
    ): this(
        activityContext,
        settings,
        license,
        DisplayUtils.getDisplayRotation(activityContext),
        requireTrigger(settings) != CaptureMode.MANUAL,
        true,
        DocumentAnalyzerNativeWrapper()
        )

    init {
        // Callbacks run on the constructing thread's looper, or on the main looper when that
        // thread has none.
        if (listenToDisplayChanges) {
            (activityContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
                .registerDisplayListener(displayListener, Handler(Looper.myLooper() ?: Looper.getMainLooper()))
        }
    }

    /**
     * Analyze the current still image frame, and return frame quality result.
     *
     * @param frame The [Frame] to be analyzed.
     * @param corners An optional crop quadrilateral.
     *
     * @return The analyzed result of the passed frame.
     */
    @JvmOverloads
    public fun analyze(frame: Frame, corners: IntArray? = null): Result {
        // A licence error is checked before native loading, so the licence failure wins when both
        // apply.
        return when {
            licenseError != null -> {
                logger.logEvent("EDALF")
                Result.Failure.License(licenseError)
            }
            !nativeLoaded -> {
                logger.logEvent("EDALL")
                Result.Failure.LibraryLoad
            }
            else -> when(frame.imageFormat) {
                // NV21 bytes are passed straight through without conversion.
                ImageFormat.NV21 ->
                    frame.imageBytes to PixelFormat.NV21
                ImageFormat.JPEG -> {
                    // If JPEG decoding returns null, analyze returns LibraryLoad immediately.
                    val image = ImageConverterLoader.convertJpegWrapper(frame.imageBytes, false)

                    if (image != null) {
                        image.imageBytes to PixelFormat.values().let {
                            // The converter's format number is used as an index into
                            // PixelFormat.values(), and the last constant is excluded from the
                            // range. For example, with five constants, indices 0–3 map directly,
                            // while 4 or a negative number gives UNDEFINED.
                            if (image.imageFormat in 0 until it.size - 1) it[image.imageFormat] else PixelFormat.UNDEFINED
                        }
                    } else return Result.Failure.LibraryLoad
                }
                // RGBA and GRAY are matched by their value numbers. That same number is then
                // reused as an index into the enum, with the same range rule.
                PixelFormat.RGBA.value, PixelFormat.GRAY.value  ->
                    frame.imageBytes to PixelFormat.values().let {
                        if (frame.imageFormat in 0 until it.size - 1) it[frame.imageFormat] else PixelFormat.UNDEFINED
                    }
                else -> {
                    // Unsupported formats return from analyze itself, not just from the when
                    // expression.
                    logger.logEvent("EDAIF")
                    return Result.Failure.ImageFormat
                }
            }.let { (imageBytes, format) ->
                val rotation = displayRotation
                // The rotation is read into a local once, so a listener update during the call
                // cannot give the two arguments different values.
                val needsRotation = DisplayUtils.needsRotation(
                    rotation,
                    getOrientation(settings, rotation),
                    frame.rotationDegrees
                )

                with(documentAnalyzerNativeWrapper) {
                    // Supplying corners selects the native entry point that analyzes inside the
                    // given quadrilateral; otherwise the engine works on the whole frame.
                    if (corners == null) analyzeFrame(
                        imageBytes,
                        frame.imageSize,
                        format,
                        documentType,
                        getGeo(settings.check),
                        needsRotation,
                        getCornerConfidence(settings.quality)
                    ) else analyzeFrameWithCorners(
                        imageBytes,
                        corners,
                        frame.imageSize,
                        format,
                        documentType,
                        getGeo(settings.check),
                        needsRotation,
                        getCornerConfidence(settings.quality)
                    )
                }.let { coreFlowResults ->
                    val quality = resultProcessor.process(
                        coreFlowResults,
                        DocumentFrameInfo(needsRotation, frame.imageSize)
                    )

                    // OCR document data is included only when the extraction feature is licensed,
                    // while the quality-side extraction fields are always filled. licenseExpired
                    // carries the grace-period flag.
                    Result.Processed(
                        toIqasResult(coreFlowResults),
                        quality.passedChecks,
                        quality.skippedChecks,
                        quality.fourCorners,
                        quality.glareCorners,
                        extraction = DocumentExtraction(
                            quality.extractionResult,
                            if (extractionEnabled) coreFlowResults.documentOcr.toDocumentData() else null,
                            quality.extractionConfidence
                        ),
                        licenseExpired = withinGracePeriod
                    )
                }
            }
        }
    }

    /**
     * Does nothing when the analyzer was built without display listening.
     */
    public fun release() {
        if (listenToDisplayChanges) {
            (contextRef.get()?.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
                .unregisterDisplayListener(displayListener)
        }
    }

    /**
     * Either a Failure that stops analysis before the native call, or Processed carrying the
     * engine metrics and the quality verdicts.
     */
    sealed class Result {

        sealed class Failure : Result() {

            object ImageFormat : Failure()

            object LibraryLoad : Failure()

            /**
             * reason holds the LicenseException message caught during construction.
             */
            data class License(val reason: String) : Failure()
        }

        /**
         * The check lists and corner arrays come from DocumentQualityAnalyzer, and
         * documentIqasResult comes from the native output.
         */
        data class Processed(
            val documentIqasResult: DocumentIqasResult,
            val passedDocumentChecks: List<DocumentCheck> = emptyList(),
            val skippedDocumentChecks: List<DocumentCheck> = emptyList(),
            val fourCorners: Array<IntArray> = arrayOf(),
            val glareCorners: Array<IntArray> = arrayOf(),
            val extraction: DocumentExtraction? = null,
            val licenseExpired: Boolean
        ) : Result() {

            /**
             * Quality checks that can appear in the passed or skipped lists of a processed result.
             */
            enum class DocumentCheck {
                IS_WITHIN_MIN_FOUR_CORNER_CONFIDENCE,
                IS_WITHIN_MIN_HORIZONTAL_FILL,
                IS_WITHIN_MIN_BRIGHTNESS,
                IS_WITHIN_MAX_BRIGHTNESS,
                IS_WITHIN_MAX_SKEW_ANGLE,
                IS_WITHIN_MIN_SHARPNESS,
                IS_WITHIN_MIN_PADDING,
                IS_WITHIN_MAX_ROTATION_ANGLE,
                IS_WITHIN_MIN_CONTRAST,
                IS_WITHIN_MAX_BUSY_BACKGROUND,
                IS_WITHIN_MAX_GLARE,
                IS_CORRECT_DOCUMENT,
                IS_WITHIN_MIN_EXTRACTION_CONFIDENCE
            }

            /**
             * Raw per-frame metrics and point sets converted from the native output by
             * toIqasResult.
             */
            data class DocumentIqasResult(
                val brightness: Int,
                val sharpness: Int,
                val fourCornerConfidence: Int,
                val skewAngle: Int,
                val rotationAngle: Int,
                val horizontalFill: Int,
                val padding: Int,
                val noGlareConfidence: Int,
                val solidBackgroundConfidence: Int,
                val contrastConfidence: Int,
                val mrzConfidence: Int,
                val fourCorners: Array<Point>,
                val documentBoundingBox: Array<Point>,
                val glareBoundingBox: Array<Point>
            )
        }
    }
}
