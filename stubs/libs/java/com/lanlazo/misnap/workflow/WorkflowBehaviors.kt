/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the step behaviours that
 * MiSnapWorkflowStep.createBehavior picks from the settings, and the serializer of their sealed
 * base WorkflowBehavior, which the tree keeps in Java form. Only the plain behaviour is written:
 * the app runs single check steps, and no step of it depends on another.
 */
package com.lanlazo.misnap.workflow

import com.lanlazo.misnap.core.LazySerializer
import com.lanlazo.misnap.core.MiSnapSettings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable

/** The step runs on its own. */
@Serializable
object NoneBehavior : WorkflowBehavior()

@OptIn(InternalSerializationApi::class)
object WorkflowBehaviorSerializer : LazySerializer<WorkflowBehavior>({
    SealedClassSerializer(
        "com.lanlazo.misnap.workflow.WorkflowBehavior",
        WorkflowBehavior::class,
        arrayOf(NoneBehavior::class),
        arrayOf(NoneBehavior.serializer())
    )
})

class MiSnapWorkflowBehaviorFactory {
    fun createBehavior(settings: MiSnapSettings): WorkflowBehavior = NoneBehavior
}
