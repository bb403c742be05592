/*
 * Decides the face user action for each frame and picks a pair of frames to hand on. analyze runs
 * the face analyzer; a failed check resets the hold timer and the trigger strategy, while a clean
 * frame moves a state machine from NONE to RUNNING to COMPLETE. The user is asked to hold still
 * until the trigger delay has passed, and after that the strategy chosen from the trigger setting
 * decides. Each processed frame is buffered with its time, so an earlier frame within one second
 * can be paired with the current one. triggerState, holdStartTime and frameBuffer persist between
 * calls.
 */
package com.lanlazo.misnap.controller.analysis

import android.util.Range
import com.lanlazo.misnap.controller.AnalysisFailure
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.MiSnapSettings.Analysis.Face.Trigger
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.face.FaceAnalysisSettings
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer

/**
 * See also [FrameProcessor]
 */
internal class FaceAnalysisController(
    private val settings: MiSnapSettings.Analysis.Face,
    license: String,
    private val currentTime: () -> Long,
    private val includeIqas: Boolean,
    private val misnapFaceAnalyzer: MiSnapFaceAnalyzer
) : FrameProcessor {

    /**
     * Uses wall-clock milliseconds, includes IQA data and builds its own analyzer; the primary
     * constructor lets tests supply these instead.
     */
    constructor(settings: MiSnapSettings.Analysis.Face, license: String) : this(
        settings,
        license,
        System::currentTimeMillis,
        true,
        MiSnapFaceAnalyzer(settings, license)
    )

    /**
     * Fixed at construction from the trigger setting and reset whenever a face check fails.
     */
    private val triggerStrategy: FaceAnalysisListener = FaceAnalysisSettings.requireTrigger(settings).let { trigger ->
        when (trigger) {
            Trigger.AUTO -> AutoTriggerStrategy()
            Trigger.AUTO_SMILE -> SmileTriggerStrategy()
            Trigger.MANUAL -> ManualTrigger()
        }
    }

    /**
     * Holds every successfully analyzed frame with its timestamp; hasEnoughFrames and getEventAt
     * both read from it.
     */
    private val frameBuffer = Timeframe<FrameSample>(PeriodLimit.NoLessThenPeriod)
    private var triggerState = RunState.NONE
    /**
     * Time at which RUNNING began; it is 0 while the state is NONE.
     */
    private var holdStartTime: Long = 0

    override suspend fun analyze(frame: Frame): FaceAnalysisResult {
        val frameSamples = ArrayList<FrameSample>()
        // The timestamp is taken before analysis, so it marks when the frame arrived rather than
        // when analysis finished.
        val sampleFrame = FrameSample(frame, currentTime())
        when (val faceResult = misnapFaceAnalyzer.analyze(frame)) {
            is MiSnapFaceAnalyzer.Result.Processed -> {
                val sortedPriorityList = FaceAnalysisSettings.getPrioritizedIqaChecks(settings.advanced)
                val sortedFound = FaceCheckFilter.filterFaceChecks(sortedPriorityList, faceResult.passedFaceChecks)
                // Every failed check becomes a pending action, while action below uses only the
                // first one.
                val allFaceChecks = sortedFound.map { with(FaceActions) { it.toUserAction() } }

                var action: UserAction = UserAction.NONE
                frameBuffer.addEvent(sampleFrame)
                // Evaluated after this frame is buffered, so the count includes the current frame.
                val shouldManualCapture = hasEnoughFrames() && triggerStrategy is ManualTrigger

                if (sortedFound.isNotEmpty()) {
                    action = sortedFound.firstOrNull()?.let { with(FaceActions) { it.toUserAction() } } ?: UserAction.Face.NOT_FOUND
                    triggerState = RunState.NONE
                    holdStartTime = 0L
                    // Any failure restarts the hold, so the next clean frame starts the trigger
                    // delay again.
                    triggerStrategy.reset()
                } else when (triggerState) {
                    RunState.NONE -> {
                        triggerState = RunState.RUNNING
                        holdStartTime = currentTime()
                        action = UserAction.Face.HOLD_STILL
                    }
                    RunState.RUNNING -> {
                        val delay = FaceAnalysisSettings.getTriggerDelay(
                            settings.advanced,
                            FaceAnalysisSettings.requireTrigger(settings)
                        )
                        // For example, with holdStartTime 5000 and a delay of 1000, frames up to
                        // 6000 still get HOLD_STILL, and the first frame after 6000 moves the
                        // state to COMPLETE.
                        if (currentTime() > (holdStartTime + delay)) {
                            triggerState = RunState.COMPLETE
                            action = triggerStrategy.analyze(frame, faceResult)
                        } else {
                            action = UserAction.Face.HOLD_STILL
                        }
                    }
                    RunState.COMPLETE -> {
                        action = triggerStrategy.analyze(frame, faceResult)
                    }
                }

                // With enough buffered frames, collect the buffered frame for this timestamp together with the current one
                if (hasEnoughFrames()) {
                    // Outside manual capture with failures, a missing buffered frame forces
                    // HOLD_STILL; in that manual case, a missing frame leaves the action
                    // unchanged.
                    if (!shouldManualCapture || allFaceChecks.isEmpty()) {
                        val frame = frameBuffer.getEventAt(sampleFrame.timestamp)
                        if (frame == null) {
                            action = UserAction.Face.HOLD_STILL
                        } else {
                            frameSamples.add(frame)
                            frameSamples.add(sampleFrame)
                        }
                    } else {
                        val frame = frameBuffer.getEventAt(sampleFrame.timestamp)
                        if (frame != null) {
                            frameSamples.add(frame)
                            frameSamples.add(sampleFrame)
                        }
                    }
                } else if (sortedFound.isEmpty()) {
                    // With too few buffered frames, a clean frame still gets HOLD_STILL, which
                    // overrides any action from the strategy.
                    action = UserAction.Face.HOLD_STILL
                }

                // faceChecks is filled only when both the buffered sample and the current sample
                // were added; otherwise it is empty.
                return FaceAnalysisResult(
                    frame = frame,
                    licenseExpired = faceResult.licenseExpired,
                    userAction = action,
                    faceChecks = if (frameSamples.size == 2) frameSamples else emptyList(),
                    pendingFrames = allFaceChecks,
                    faceBoundingBox = faceResult.faceBoundingBox,
                    iqasResult = if (includeIqas) faceResult.faceIqasResult else null
                )
            }
            is MiSnapFaceAnalyzer.Result.Failure -> {
                // Analyzer failures become exceptions, so callers of analyze must handle
                // MotionStateException.
                throw MotionStateException(AnalysisFailure(faceResult))
            }
        }
    }

    /**
     * Releases the analyzer and empties the frame buffer; triggerState and holdStartTime keep
     * their values.
     */
    override fun reset() {
        with(misnapFaceAnalyzer) { release() }
        frameBuffer.clearEvents()
    }

    /**
     * True once two or more frames are buffered and findEventBefore returns a sample for the range
     * ending at the newest timestamp; for a newest timestamp of 3000, the range is 2000 to 3000.
     * Both reads hold the buffer's lock.
     */
    private fun hasEnoughFrames(): Boolean {
        val currentFrames = synchronized(frameBuffer) { frameBuffer.events.toList() }
        if (currentFrames.size >= 2) {
            val frameBefore: FrameSample? = synchronized(frameBuffer) {
                val currentEnd = frameBuffer.events.last().timestamp
                val currentStart = currentEnd - 1000
                frameBuffer.findEventBefore(Range(currentStart, currentEnd))
            }
            return frameBefore != null
        }
        return false
    }
}
