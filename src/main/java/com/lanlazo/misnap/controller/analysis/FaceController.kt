package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.controller.AnalysisFailure
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.MiSnapSettings.Analysis.Face
import com.lanlazo.misnap.core.MiSnapSettings.Analysis.Face.Trigger
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.face.FaceAnalysisSettings
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer

/**
 * The controller for face analysis. It runs a [MiSnapFaceAnalyzer] on each frame and maps its
 * outputs to user actions. It is also responsible for progressing through the hold still state
 * to the trigger strategy that decides when the face image is captured.
 *
 * @param settings The face analysis settings
 * @param license The MiSnap license
 * @param currentTime This function should return the current time in milliseconds.
 * @param iqaEnabled pass true to include the face IQA results in the [FaceResult]
 * @param misnapFaceAnalyzer The face analyzer that analyzes each frame.
 */
internal class FaceController(
    private val settings: Face,
    license: String,
    private val currentTime: () -> Long,
    private val iqaEnabled: Boolean,
    private val misnapFaceAnalyzer: MiSnapFaceAnalyzer,
): FrameProcessor {
    /**
     * Defaults to the system clock and IQA results on, and builds the analyzer from the same
     * settings and license.
     */
    constructor(
        settings: Face,
        license: String,
    ) : this(
        settings,
        license,
        System::currentTimeMillis,
        true,
        MiSnapFaceAnalyzer(settings, license)
    )

    /**
     * The strategy is chosen once, at construction, so later changes to the trigger setting do not
     * swap it.
     */
    private val triggerStrategy: FaceAnalysisListener = FaceAnalysisSettings.requireTrigger(settings).let {
        when (it) {
            Trigger.AUTO -> AutoTriggerStrategy()
            Trigger.AUTO_SMILE -> SmileTriggerStrategy()
            Trigger.MANUAL -> ManualTrigger()
        }
    }

    /**
     * Only meaningful while triggerState is RUNNING. It is zeroed whenever a check fails.
     */
    private var holdStartTime: Long = 0L
    private var triggerState: RunState = RunState.NONE

    /**
     * Checks the input frame for faces and submits the result to the [FaceAnalysisListener].
     */
    override suspend fun analyze(frame: Frame): ResultHolder {

        return when (val result = misnapFaceAnalyzer.analyze(frame)) {
            is MiSnapFaceAnalyzer.Result.Processed -> {

                // Find the prioritized checks that did not pass
                val prioritizedChecks =
                    FaceAnalysisSettings.getPrioritizedIqaChecks(settings.advanced)
                // filter keeps the order of prioritizedChecks, so the first entry is the most
                // important failed check.
                val failedCheck = FaceActions.filterFailedChecks(prioritizedChecks, result.passedFaceChecks)

                // Any failed check sends the flow back to NONE, so hold still must restart in full
                // on the next frame where everything passes.
                val action = if (failedCheck.isNotEmpty()) {
                    triggerState = RunState.NONE
                    holdStartTime = 0
                    // a check failed, so reset the trigger strategy
                    triggerStrategy.reset()
                    // The highest-priority failed check decides the single action shown to the
                    // user.
                    with(FaceActions) { failedCheck.firstOrNull()?.toUserAction() } ?: UserAction.Face.NOT_FOUND
                } else {
                    when (triggerState) {
                        // The first frame where all checks pass only starts the hold timer. The
                        // strategy does not see this frame.
                        RunState.NONE -> {
                            // all checks passed - start holding still
                            triggerState = RunState.RUNNING
                            holdStartTime = currentTime()
                            UserAction.Face.HOLD_STILL
                        }
                        RunState.RUNNING -> {
                            // dont start analyze until the delay has passed
                            val triggerDelay = FaceAnalysisSettings.getTriggerDelay(settings.advanced, FaceAnalysisSettings.requireTrigger(settings))
                            // Strictly greater than. With a hold start of 1000 and a delay of 500,
                            // a frame at 1500 still gets HOLD_STILL and a frame at 1501 goes to
                            // the strategy.
                            if (currentTime() > holdStartTime + triggerDelay) {
                                // START ANALYSIS FOR THE STRATEGY
                                triggerState = RunState.COMPLETE
                                triggerStrategy.analyze(frame, result)
                            } else {
                                UserAction.Face.HOLD_STILL
                            }
                        }
                        // After the delay, every passing frame goes straight to the strategy until
                        // a check fails.
                        RunState.COMPLETE -> {
                            triggerStrategy.analyze(frame, result)
                        }
                    }
                }

                // faceChecks lists the action for every failed check, in priority order. The IQA
                // result is null when iqaEnabled is false.
                FaceResult(
                    frame,
                    action,
                    result.faceIqasResult.takeIf { iqaEnabled },
                    ArrayList(failedCheck.map { with(FaceActions) { it.toUserAction() } }),
                    result.faceBoundingBox,
                    result.licenseExpired,
                )
            }
            is MiSnapFaceAnalyzer.Result.Failure -> {
                // An analyzer failure is thrown rather than returned as a result.
                throw MotionStateException(AnalysisFailure(result))
            }
        }
    }

    /**
     * Releases the face analyzer.
     */
    override fun reset() {
        // Only the analyzer is released. The hold state and the trigger strategy are left as they
        // are.
        misnapFaceAnalyzer.release()
    }
}
