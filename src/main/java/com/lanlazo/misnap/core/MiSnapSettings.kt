/*
 * Holds the settings for one capture session of a given flow type and license, grouped into
 * camera, analysis, workflow, NFC and voice sections. On construction it fills in the document
 * type, camera source and flash mode only where they are still null, deriving them from the flow
 * type. The flash mode step reads the document type set just before it, so the order of those
 * steps matters. Most sections copy themselves by encoding to JSON and decoding back, while Nfc
 * uses a field-by-field copy.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * useCase and license have no defaults, so JSON being decoded must contain them; the section
 * properties have initializers and may be absent from the input.
 */
@Serializable
class MiSnapSettings(
    @JvmField
    val useCase: FlowType,
    val license: String,
) : Cloneable {
    val camera: Camera = Camera()
    @JvmField
    val analysis: Analysis = Analysis()
    val workflow: Workflow = Workflow()
    val nfc: Nfc = Nfc()
    val voice: VoiceSettings = VoiceSettings()

    init {
        if (analysis.document.quality.documentType == null) {
            // Flow types without a matching case, such as FACE, fall to else and leave
            // documentType null.
            analysis.document.quality.documentType = when (useCase) {
                FlowType.CHECK_FRONT -> DocumentType.CHECK_FRONT
                FlowType.CHECK_BACK -> DocumentType.CHECK_BACK
                FlowType.ID_FRONT -> DocumentType.ID_FRONT
                FlowType.ID_BACK -> DocumentType.ID_BACK
                FlowType.PASSPORT -> DocumentType.PASSPORT
                FlowType.GENERIC_DOCUMENT -> DocumentType.GENERIC
                else -> null
            }
        }

        if (camera.cameraSource == null) {
            // Only FACE selects the front camera; every other flow type gets the back camera.
            camera.cameraSource = if (useCase == FlowType.FACE)
                CameraSource.FACE_FRONT_CAMERA
            else
                CameraSource.DOCUMENT_BACK_CAMERA
        }

        // Example: CHECK_FRONT yields documentType CHECK_FRONT, and if isCheck() reports true the
        // flash becomes AUTO; FACE leaves documentType null, so the flash becomes OFF.
        if (camera.flashMode == null) {
            val documentType = analysis.document.quality.documentType
            camera.flashMode = if (documentType != null && documentType.isCheck())
                FlashMode.AUTO
            else
                FlashMode.OFF
        }
    }

    // Deep copy through a JSON round trip
    public override fun clone(): MiSnapSettings =
        Json.decodeFromString(serializer(), Json.encodeToString(serializer(), this))

    /**
     * Nullable values in these sections mean nothing was chosen.
     */
    @Serializable
    class Analysis : Cloneable {
        @JvmField
        val document: DocumentSettings = DocumentSettings()
        @JvmField
        val face: Face = Face()
        @JvmField
        val barcode: Barcode = Barcode()
        var jpgQuality: Int? = null
        var initialDelay: Int? = null
        var motionDetectorSensitivity: Sensitivity? = null
        var enableAiBasedRts: Boolean? = null
        var aiBasedRtsPayloadSize: TextSize? = null

        public override fun clone(): Analysis =
            Json.decodeFromString(serializer(), Json.encodeToString(serializer(), this))

        @Serializable
        class Face : Cloneable {
            @JvmField
            val advanced: Advanced = Advanced()
            var trigger: Trigger? = null

            // Unlike Analysis.clone, this returns Any, so callers must cast the copy.
            public override fun clone(): Any =
                Json.decodeFromString(serializer(), Json.encodeToString(serializer(), this))

            @Serializable
            class Advanced : Cloneable {
                var minHorizontalFill: Int? = null
                var minPadding: Int? = null
                var maxAngle: Int? = null
                var minSmileConfidence: Int? = null
                var minEyesOpenConfidence: Int? = null
                var triggerDelay: Int? = null
                // Copying through JSON rebuilds this list, so a clone does not share it with the
                // original.
                var prioritizedIqaChecks: List<FaceCheck>? = null

                public override fun clone(): Any =
                    Json.decodeFromString(serializer(), Json.encodeToString(serializer(), this))
            }

            enum class Trigger {
                AUTO, AUTO_SMILE, MANUAL;

                companion object
            }
        }

        @Serializable
        class Barcode : Cloneable {
            var scanSpeed: Speed? = null
            var type: Int? = null
            var orientation: SensorOrientation? = null
            var trigger: Trigger? = null

            public override fun clone(): Any =
                Json.decodeFromString(serializer(), Json.encodeToString(serializer(), this))

            enum class Trigger { AUTO, MANUAL }
        }
    }

    /** Camera settings: which camera, the flash, and what the session hands the camera. */
    @Serializable
    class Camera {
        var cameraSource: CameraSource? = null
        var flashMode: FlashMode? = null
        val config: Config = Config()

        /**
         * This voice setting is separate from the top-level voice property, and nothing here syncs
         * the two.
         */
        @Serializable
        class Config {
            var voice: VoiceSettings? = null
        }
    }

    /**
     * Because clone copies only this object, the advanced object is shared by the copy and the
     * original, so changing its contents affects both.
     */
    @Serializable
    class Nfc : Cloneable {
        val advanced: NfcAdvancedSettings = NfcAdvancedSettings()
        var mrz: Mrz? = null
        var soundAndVibration: HapticMode? = null
        var redactOptionalData: Boolean? = null
        var skipPortraitImage: Boolean? = null

        // Shallow copy
        public override fun clone(): Any = super.clone()
    }
}
