/*
 * Serializable set of four optional verification flags. Each flag defaults to null, so a flag left
 * unset stays distinct from an explicit false.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class MobileVerifyVerifications(
    val faceComparison: Boolean? = null,
    val faceLiveness: Boolean? = null,
    val injectionAttackDetection: Boolean? = null,
    val injectionAttackDetectionAi: Boolean? = null
) {
    override fun toString(): String =
        "Verifications(faceComparison=$faceComparison, faceLiveness=$faceLiveness, " +
            "injectionAttackDetection=$injectionAttackDetection, injectionAttackDetectionAi=$injectionAttackDetectionAi)"
}
