/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its helpers that read a step's face settings, with what
 * the tree's face controller asks of them: the trigger (which must be set), the hold-still delay before the trigger
 * decides (none when unset) and the checks in their order of priority (every check, in its declared order, when unset).
 */
package com.lanlazo.misnap.face

import com.lanlazo.misnap.core.FaceCheck
import com.lanlazo.misnap.core.MiSnapSettings

object FaceAnalysisSettings {
    @JvmStatic
    fun requireTrigger(settings: MiSnapSettings.Analysis.Face): MiSnapSettings.Analysis.Face.Trigger =
        requireNotNull(settings.trigger) { "The face analysis trigger is not set" }

    @JvmStatic
    fun getTriggerDelay(settings: MiSnapSettings.Analysis.Face.Advanced, trigger: MiSnapSettings.Analysis.Face.Trigger): Int =
        settings.triggerDelay ?: 0

    @JvmStatic
    fun getPrioritizedIqaChecks(settings: MiSnapSettings.Analysis.Face.Advanced): List<FaceCheck> =
        settings.prioritizedIqaChecks ?: FaceCheck.values().toList()

    /** The trigger a face step takes when its camera can capture by itself and none is set: automatic. */
    @JvmStatic
    fun default(companion: MiSnapSettings.Analysis.Face.Trigger.Companion): MiSnapSettings.Analysis.Face.Trigger =
        MiSnapSettings.Analysis.Face.Trigger.AUTO
}

fun MiSnapSettings.Analysis.Face.Trigger.Companion.default(): MiSnapSettings.Analysis.Face.Trigger =
    FaceAnalysisSettings.default(this)
