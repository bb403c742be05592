/*
 * Stand-in for part of the capture SDK (a vendor's, not served): an error that ends a workflow
 * step, with the session metadata taken when it was posted, and the serializer of the sealed
 * MiSnapWorkflowError, which the tree keeps in Java form.
 */
package com.lanlazo.misnap.workflow

import com.lanlazo.misnap.core.MiSnapMibiData
import kotlinx.serialization.InternalSerializationApi
import com.lanlazo.misnap.core.LazySerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable

/** A permission the step needs was refused (MiSnapWorkflowError.Permission). */
@Serializable
class PermissionError : MiSnapWorkflowError()

/** The camera could not be started or could not take a picture (MiSnapWorkflowError.Camera). */
@Serializable
class CameraError : MiSnapWorkflowError()

/** A screen of the step found no settings to run on (MiSnapWorkflowError.SettingState). */
@Serializable
class SettingStateError : MiSnapWorkflowError()

/**
 * A multi-step workflow's next step could not be worked out (MiSnapWorkflowError.CombinedWorkflow); as a
 * workflow's last result it finishes the workflow activity as cancelled (the tree's ListUpdateHandler).
 */
@Serializable
class CombinedWorkflowError : MiSnapWorkflowError()

data class WorkflowErrorResult(val exception: MiSnapWorkflowError, val misnapMibiData: MiSnapMibiData)

@OptIn(InternalSerializationApi::class)
object MiSnapWorkflowErrorSerializer : LazySerializer<MiSnapWorkflowError>({
    SealedClassSerializer(
        "com.lanlazo.misnap.workflow.MiSnapWorkflowError",
        MiSnapWorkflowError::class,
        arrayOf(LicenseError::class, PermissionError::class, SettingStateError::class, CameraError::class,
            CombinedWorkflowError::class),
        arrayOf(LicenseError.serializer(), PermissionError.serializer(), SettingStateError.serializer(),
            CameraError.serializer(), CombinedWorkflowError.serializer())
    )
})
