/*
 * Builds the DocumentWorkflowSettings for a capture screen from the use case in MiSnapSettings.
 * The guide drawable, maximum screen ratio and document label depend on the use case, and whether
 * the shutter button is hidden depends on b_2.d. Icons, animations and the prompt mode are fixed.
 * Null settings give guide id 0, ratio 1.0, the generic label and a visible shutter.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.MiSnapSettings;
import com.lanlazo.misnap.core.FlowType;
import com.lanlazo.misnap.controller.b_2;
import com.lanlazo.misnap.workflow.AnimResources;
import com.lanlazo.misnap.workflow.DrawableResourceIds;
import com.lanlazo.misnap.workflow.s0_2;

public final class ViewConfigFactory {
    public static DocumentWorkflowSettings buildViewConfig(MiSnapSettings settings) {
        // Null settings are turned into a null use case here, so each switch below can be skipped
        // by the same guard.
        FlowType useCase = settings != null ? settings.getUseCase() : null;
        // 0 is kept for any use case not listed below; on Android, 0 is never a valid resource id.
        Integer guideResId = 0;
        // The guard is needed because a switch on a null enum throws NullPointerException.
        if (useCase != null) {
            switch (useCase) {
                case CHECK_FRONT:
                    guideResId = DrawableResourceIds.misnap_guide_check_front;
                    break;
                case CHECK_BACK:
                    guideResId = DrawableResourceIds.misnap_guide_check_back;
                    break;
                case ID_FRONT:
                // Both ID sides share one guide, but they get different labels further down.
                case ID_BACK:
                    guideResId = DrawableResourceIds.misnap_guide_id;
                    break;
                case PASSPORT:
                    guideResId = DrawableResourceIds.misnap_guide_passport;
                    break;
            }
        }
        // Example: ID_FRONT or ID_BACK gives 0.7, PASSPORT gives 0.75, either check side gives
        // 0.8, and a null or unlisted use case keeps 1.0.
        Float maxScreenRatio = 1.0f;
        if (useCase != null) {
            switch (useCase) {
                case CHECK_FRONT:
                case CHECK_BACK:
                    maxScreenRatio = 0.8f;
                    break;
                case ID_FRONT:
                case ID_BACK:
                    maxScreenRatio = 0.7f;
                    break;
                case PASSPORT:
                    maxScreenRatio = 0.75f;
                    break;
            }
        }
        Integer shutterIconResId = DrawableResourceIds.misnap_button_camera_shutter_icon;
        // The hidden flag is the negation of b_2.d on the analysis settings and use case; with
        // null settings it is false, so the button is shown.
        Boolean isShutterButtonHidden = settings != null ? !b_2.d(settings.getAnalysis(), useCase) : false;
        Integer torchOnIconResId = DrawableResourceIds.misnap_torch_on_icon;
        Integer torchOffIconResId = DrawableResourceIds.misnap_torch_off_icon;
        Integer hintAnimationResId = AnimResources.misnap_hint_animation;
        Integer recordingIconResId = DrawableResourceIds.misnap_recording_icon;
        Integer recordingAnimationResId = AnimResources.misnap_recording_animation;
        Integer helpButtonIconResId = DrawableResourceIds.misnap_button_help_icon;
        Integer successIconResId = DrawableResourceIds.misnap_success_icon;
        Integer successAnimationResId = AnimResources.misnap_success_animation;
        // The prompt mode is WARNINGS whatever the use case.
        PromptMode promptMode = PromptMode.WARNINGS;
        // The generic label is the fallback for a null or unlisted use case, since only the five
        // branches below replace it.
        Integer documentLabelResId = s0_2.misnapWorkflowDocumentAnalysisFragmentGenericDocumentLabel;
        if (useCase != null) {
            switch (useCase) {
                case CHECK_FRONT:
                    documentLabelResId = s0_2.misnapWorkflowDocumentAnalysisFragmentCheckFrontDocumentLabel;
                    break;
                case CHECK_BACK:
                    documentLabelResId = s0_2.misnapWorkflowDocumentAnalysisFragmentCheckBackDocumentLabel;
                    break;
                case ID_FRONT:
                    documentLabelResId = s0_2.misnapWorkflowDocumentAnalysisFragmentIdFrontDocumentLabel;
                    break;
                case ID_BACK:
                    documentLabelResId = s0_2.misnapWorkflowDocumentAnalysisFragmentIdBackDocumentLabel;
                    break;
                case PASSPORT:
                    documentLabelResId = s0_2.misnapWorkflowDocumentAnalysisFragmentPassportDocumentLabel;
                    break;
            }
        }
        Integer cancelButtonIconResId = DrawableResourceIds.misnap_button_cancel_session_icon;
        // The arguments are positional, so this order must match the DocumentWorkflowSettings constructor.
        return new DocumentWorkflowSettings(guideResId, maxScreenRatio, shutterIconResId, isShutterButtonHidden,
                torchOnIconResId, torchOffIconResId, hintAnimationResId, recordingIconResId, recordingAnimationResId,
                helpButtonIconResId, successIconResId, successAnimationResId, promptMode,
                documentLabelResId, cancelButtonIconResId);
    }
}
