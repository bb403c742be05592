package com.lanlazo.misnap.workflow

import androidx.annotation.NavigationRes
import com.lanlazo.misnap.core.MiSnapSettings
import com.mtb.mbanking.sc.retail.prod.R
import kotlinx.serialization.Serializable

/**
 * Custom workflow step used with [MiSnapWorkflowActivity] to
 * describe a series of MiSnap Workflows.
 */
@Serializable
data class MiSnapWorkflowStep(
    val settings: MiSnapSettings,
    @NavigationRes
    val navGraphId: Int? = null,
    val behavior: WorkflowBehavior = createBehavior(settings),
) {
    /**
     * Unlike the primary constructor, whose navGraphId defaults to null, this overload always sets
     * the custom flow nav graph.
     */
    constructor(settings: MiSnapSettings) : this(settings, R.navigation.misnap_custom_flow, createBehavior(settings))

    companion object {
        /**
         * Helper to create a [WorkflowBehavior] for the specified [settings].
         *
         * @param settings [MiSnapSettings] to create a [WorkflowBehavior] for
         *
         * @return created [WorkflowBehavior]
         */
        fun createBehavior(settings: MiSnapSettings): WorkflowBehavior {
            // This also serves as the default for behavior, so it runs whenever a step is built
            // without one.
            val behaviorFactory = MiSnapWorkflowBehaviorFactory()
            return behaviorFactory.createBehavior(settings)
        }
    }
}
