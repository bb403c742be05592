/*
 * Turns each frame-analysis result from a LiveData into UI updates on the face-capture fragment: a
 * one-time low-light warning, helper results, hint text and its accessibility description,
 * guide-view enablement, the countdown timer and the fragment's delayed action. State that must
 * persist across frames (lowLightWarningShown, lastUserAction, delayScheduler) lives on the
 * fragment, and this observer reads and writes it. lastUserAction has to be written last because
 * the scheduling step compares it with the new action.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.lanlazo.misnap.controller.FrameAnalysisResultInternal
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.workflow.BarcodeLabelIds
import extensions.FragmentExtensions
import json.MiSnapJson

class FaceAnalysisResultObserver(
    val settings: MiSnapSettings,
    val fragment: FaceAnalysisFragment,
    val misnapWorkflowViewModel: MiSnapWorkflowViewModel2,
    val settingsKey: String?
) : Observer<Any?> {
    override fun onChanged(frameResult: Any?) {
        // A null emission ends the call here; a non-null value of another type would throw from
        // the cast.
        val analysisResultInternal = frameResult as FrameAnalysisResultInternal? ?: return

        // The warning is shown at most once per fragment. It needs an average luma, non-null
        // settings from the workflow view model and a non-null luma info whose isDark returns
        // true; after that the flag blocks later checks.
        analysisResultInternal.luma?.averageLuma?.toInt()?.let { averageLuma ->
            if (!fragment.lowLightWarningShown) {
                (fragment.workflowViewModel().settingsLiveData.value as MiSnapSettings?)?.let { appSettings ->
                    fragment.createLumaInfo(appSettings, fragment.lowLightConfig())?.let { lumaInfo ->
                        lumaInfo.isDark(averageLuma).let { imageIsDark ->
                            if (imageIsDark) {
                                fragment.showLowLightWarning()
                                fragment.lowLightWarningShown = true
                            }
                        }
                    }
                }
            }
        }

        // Hands the raw per-frame results to the view model's helper before any UI is updated.
        misnapWorkflowViewModel.helper.update(analysisResultInternal.results)

        // Screen readers get the accessibility variant of each hint, and the next block sets the
        // visible variant. Both map NONE and any action not listed, such as a non-face action, to
        // an empty string.
        fragment.binding().hintView.contentDescription = when (analysisResultInternal.userAction) {
            UserAction.NONE -> ""
            UserAction.Face.HOLD_STILL -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewHoldStillAccessibilityMessage)
            UserAction.Face.MULTIPLE_FACES -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewMultipleFacesAccessibilityMessage)
            UserAction.Face.NOT_FOUND -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewNotFoundAccessibilityMessage)
            UserAction.Face.OPEN_EYES -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewOpenEyesAccessibilityMessage)
            UserAction.Face.PRESS_MANUAL_BUTTON -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewPressManualButtonAccessibilityMessage)
            UserAction.Face.SMILE -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewSmileAccessibilityMessage)
            UserAction.Face.STOP_SMILE -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewStopSmilingAccessibilityMessage)
            UserAction.Face.STRAIGHTEN -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewStraightenAccessibilityMessage)
            UserAction.Face.TOO_CLOSE -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewMoveFartherAwayAccessibilityMessage)
            UserAction.Face.TOO_FAR -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewGetCloserAccessibilityMessage)
            else -> ""
        }
        fragment.binding().hintView.text = when (analysisResultInternal.userAction) {
            UserAction.NONE -> ""
            UserAction.Face.HOLD_STILL -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewHoldStillMessage)
            UserAction.Face.MULTIPLE_FACES -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewMultipleFacesMessage)
            UserAction.Face.NOT_FOUND -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewNotFoundMessage)
            UserAction.Face.OPEN_EYES -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewOpenEyesMessage)
            UserAction.Face.PRESS_MANUAL_BUTTON -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewPressManualButtonMessage)
            UserAction.Face.SMILE -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewSmileMessage)
            UserAction.Face.STOP_SMILE -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewStopSmilingMessage)
            UserAction.Face.STRAIGHTEN -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewStraightenMessage)
            UserAction.Face.TOO_CLOSE -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewMoveFartherAwayMessage)
            UserAction.Face.TOO_FAR -> fragment.getString(BarcodeLabelIds.misnapWorkflowFaceAnalysisFragmentHintViewGetCloserMessage)
            else -> ""
        }

        // The flag is looked up in this order: JSON decoded from the workflow label under
        // settingsKey, then the fragment argument, then true. A null settingsKey skips the JSON
        // step, and malformed JSON throws from decodeFromString.
        val workflowSettings: WorkflowSettings? = settingsKey?.run {
            settings.workflow.getLabelValue(this)
        }?.let {
            MiSnapJson.instance.decodeFromString(it, WorkflowSettings.serializer())
        }

        val changeGuideViewStateOnFeedback = (workflowSettings?.changeGuideViewStateOnFeedback)
            ?: FragmentExtensions.getBooleanArgument("changeGuideViewStateOnFeedback", fragment.arguments)
            ?: run {
                // the defaults are resolved, but the fallback is always enabled
                FaceAnalysisFragment.defaultWorkflowSettings(settings)
                true
            }
        // The guide view is only changed when the flag is true: it is enabled for HOLD_STILL,
        // PRESS_MANUAL_BUTTON, STOP_SMILE, SMILE and NONE, and disabled for every other action,
        // such as TOO_FAR or NOT_FOUND.
        if (changeGuideViewStateOnFeedback) {
            fragment.binding().guideView.isEnabled =
                analysisResultInternal.userAction == UserAction.Face.HOLD_STILL ||
                        analysisResultInternal.userAction == UserAction.Face.PRESS_MANUAL_BUTTON ||
                        analysisResultInternal.userAction == UserAction.Face.STOP_SMILE ||
                        analysisResultInternal.userAction == UserAction.Face.SMILE ||
                        analysisResultInternal.userAction == UserAction.NONE
        }

        val workFlowSettings3: WorkflowSettings? = settingsKey?.run {
            settings.workflow.getLabelValue(this)
        }?.let {
            MiSnapJson.instance.decodeFromString(it, WorkflowSettings.serializer())
        }

        // Same lookup order, ending in the default settings' value; if that is also null, the let
        // below is skipped and the timer is neither started nor hidden.
        val showCountdownTimer = (workFlowSettings3?.showCountdownTimer)
            ?: FragmentExtensions.getBooleanArgument("showCountdownTimer", fragment.arguments)
            ?: FaceAnalysisFragment.defaultWorkflowSettings(settings).showCountdownTimer
        showCountdownTimer?.let {
            // The timer runs only while the action is HOLD_STILL and the flag is on; any other
            // action, or a false flag, hides it.
            if (analysisResultInternal.userAction == UserAction.Face.HOLD_STILL && it) {
                fragment.binding().countdownTimer.apply {
                    start()
                    visibility = View.VISIBLE
                }
            } else {
                fragment.hideCountdownTimer()
            }
        }

        // Compares the previous and new actions with isFaceAction. Going from a non-face to a face
        // action reschedules the fragment's delayed action, going back pauses it, and staying on
        // the same side, for example two face actions in a row, leaves the schedule as it is.
        val lastActionWasFace = FaceAnalysisFragment.isFaceAction(fragment.lastUserAction)
        if (!lastActionWasFace && FaceAnalysisFragment.isFaceAction(analysisResultInternal.userAction)) {
            fragment.delayScheduler.rescheduleDelayed(fragment.delayedAction)
        } else if (lastActionWasFace && !FaceAnalysisFragment.isFaceAction(analysisResultInternal.userAction)) {
            fragment.delayScheduler.pauseDelayed(fragment.delayedAction)
        }
        // Stored after the comparison above so the next frame sees this frame's action as its
        // previous one.
        fragment.lastUserAction = analysisResultInternal.userAction
    }
}
