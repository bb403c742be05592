/*
 * Builds the face screen's workflow settings from optional MiSnapSettings. Two values depend on
 * settings: whether the trigger is automatic, and the trigger delay. Each is computed inside a try
 * whose exception becomes a Kotlin failure result and then null. The remaining icons, animations,
 * countdown labels, feedback mode and luma level are fixed defaults.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.MiSnapSettings;
import com.lanlazo.misnap.face.FaceAnalysisSettings;
import com.lanlazo.misnap.workflow.AnimResources;
import com.lanlazo.misnap.workflow.ArrayResources;
import com.lanlazo.misnap.workflow.DrawableResourceIds;
import kotlin.ResultKt;
import support.PhoneNumberFormatter;

import java.io.Serializable;

public final class FaceGuideFactory {
    /**
     * Null settings are accepted; only the two derived values can come out null, never an
     * exception.
     */
    public static FaceWorkflowSettings createFaceGuide(MiSnapSettings settings) {
        Integer guide = DrawableResourceIds.misnap_guide_face;
        Integer shutterIcon = DrawableResourceIds.misnap_button_camera_shutter_icon;
        Integer torchOnIcon = DrawableResourceIds.misnap_torch_on_icon;
        Integer torchOffIcon = DrawableResourceIds.misnap_torch_off_icon;
        Integer hintAnimation = AnimResources.misnap_hint_animation;
        // Stands in for the trigger delay whenever its lookup failed.
        Object fallback = null;
        Serializable autoTriggerResult;
        try {
            MiSnapSettings.Analysis analysis;
            MiSnapSettings.Analysis.Face face;
            MiSnapSettings.Analysis.Face.Trigger trigger;
            // requireTrigger may throw; the surrounding try turns that into a failure instead of
            // aborting the factory.
            if (settings != null && (analysis = settings.analysis) != null && (face = analysis.face) != null) {
                trigger = FaceAnalysisSettings.requireTrigger(face);
            } else {
                trigger = null;
            }
            // Missing settings, analysis or face give a null trigger and so false, not null; null
            // arises only when requireTrigger throws.
            autoTriggerResult = trigger == MiSnapSettings.Analysis.Face.Trigger.AUTO;
        } catch (Throwable e) {
            // The caught Throwable is wrapped with ResultKt.createFailure, so the next check can
            // tell a failure from a real Boolean.
            autoTriggerResult = (Serializable) ResultKt.createFailure(e);
        }
        // A result for which PhoneNumberFormatter.isFailure is true becomes null; otherwise the
        // Boolean passes through.
        Boolean autoTrigger = (Boolean) (PhoneNumberFormatter.isFailure(autoTriggerResult) ? null : autoTriggerResult);
        Serializable triggerDelayResult;
        if (settings != null) {
            try {
                MiSnapSettings.Analysis analysis = settings.analysis;
                if (analysis != null) {
                    MiSnapSettings.Analysis.Face face = analysis.face;
                    if (face != null) {
                        MiSnapSettings.Analysis.Face.Advanced advanced = face.advanced;
                        if (advanced != null) {
                            // The delay depends on both the advanced block and the trigger, so
                            // requireTrigger is called again here; if it throws, the delay becomes
                            // a failure too.
                            triggerDelayResult = FaceAnalysisSettings.getTriggerDelay(advanced,
                                    FaceAnalysisSettings.requireTrigger(face));
                        } else {
                            triggerDelayResult = null;
                        }
                    } else {
                        triggerDelayResult = null;
                    }
                } else {
                    triggerDelayResult = null;
                }
            } catch (Throwable e) {
                triggerDelayResult = (Serializable) ResultKt.createFailure(e);
            }
        } else {
            triggerDelayResult = null;
        }
        // Null when settings, analysis, face or advanced is missing, or when the lookup threw.
        Integer triggerDelay = (Integer) (!PhoneNumberFormatter.isFailure(triggerDelayResult) ? triggerDelayResult : fallback);
        Integer countdownLabels = ArrayResources.misnapWorkflowFaceAnalysisFragmentCountdownTimerViewLabels;
        Integer recordingIcon = DrawableResourceIds.misnap_recording_icon;
        Integer recordingAnimation = AnimResources.misnap_recording_animation;
        Integer helpIcon = DrawableResourceIds.misnap_button_help_icon;
        Integer successIcon = DrawableResourceIds.misnap_success_icon;
        Integer successAnimation = AnimResources.misnap_success_animation;
        // Feedback is always WARNINGS and the luma level always MEDIUM, whatever the settings.
        FaceFeedbackMode feedback = FaceFeedbackMode.WARNINGS;
        LumaLevel luma = LumaLevel.MEDIUM;
        Integer cancelIcon = DrawableResourceIds.misnap_button_cancel_session_icon;
        return new FaceWorkflowSettings(guide, shutterIcon, torchOnIcon, torchOffIcon, hintAnimation, autoTrigger,
                triggerDelay, countdownLabels, recordingIcon, recordingAnimation, helpIcon, successIcon,
                successAnimation, feedback, luma, cancelIcon);
    }
}
