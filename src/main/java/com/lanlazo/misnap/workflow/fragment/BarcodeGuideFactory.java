/*
 * Builds the barcode screen's workflow settings from optional MiSnapSettings. It reads the barcode
 * type bit set, which decides between the square and the standard guide and the guide scale. It
 * then fills fixed icon, animation and feedback defaults and picks a label string from the same
 * type. Any null along settings.analysis.barcode leaves the type null, which gives the standard
 * guide and the general label.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.barcode.BarcodeAnalysisSettings;
import com.lanlazo.misnap.core.MiSnapSettings;
import com.lanlazo.misnap.workflow.AnimResources;
import com.lanlazo.misnap.workflow.R;
import com.lanlazo.misnap.workflow.DrawableResourceIds;

import java.util.Iterator;
import java.util.List;

public final class BarcodeGuideFactory {
    /**
     * Never throws for null settings or missing nested parts; each step null-checks before reading
     * the next field.
     */
    public static BarcodeWorkflowSettings createBarcodeGuide(MiSnapSettings settings) {
        Integer labelType = null;
        MiSnapSettings.Analysis analysis;
        MiSnapSettings.Analysis.Barcode barcode;
        Integer type;
        // The type comes from BarcodeAnalysisSettings.getType and is treated as a bit set, tested
        // with mask-and-compare below.
        if (settings != null && (analysis = settings.analysis) != null && (barcode = analysis.barcode) != null) {
            type = BarcodeAnalysisSettings.getType(barcode);
        } else {
            type = null;
        }
        int square = 0;
        // Square guide only when no flag of the first list is set and at least one of the second list is.
        if (type != null) {
            // A flag counts as present only when all of its bits are set in the type, because the
            // test is (type & flag) == flag.
            List squareTypes = kotlin.collections.CollectionsKt.listOf(new Integer[]{2, 1, 128, 2031});
            // Any flag of this list found in the type stops the scan at once and leaves square at
            // 0.
            Iterator iterator = kotlin.collections.CollectionsKt.listOf(new Integer[]{4, 8, 32, 64, 256, 512, 1024}).iterator();
            int flag;
            // Example for type 1: none of 4 through 1024 is contained, so the square list is
            // tried; 2 fails (1 & 2 = 0) and 1 matches, so square becomes 1. For type 65, 64
            // matches in the first list and square stays 0.
            outer: do {
                if (!iterator.hasNext()) {
                    Iterator squareIterator = squareTypes.iterator();
                    int squareFlag;
                    do {
                        if (!squareIterator.hasNext()) {
                            break outer;
                        }
                        squareFlag = ((Number) squareIterator.next()).intValue();
                    } while ((type.intValue() & squareFlag) != squareFlag);
                    square = 1;
                    break;
                }
                flag = ((Number) iterator.next()).intValue();
            } while ((type.intValue() & flag) != flag);
        }
        // The square guide is drawn at 65 percent scale and the standard guide at 50 percent.
        Integer guide = square != 0 ? DrawableResourceIds.misnap_guide_barcode_square
                : DrawableResourceIds.misnap_guide_barcode;
        Float guideScale = square != 0 ? 0.65F : 0.5F;
        Integer shutterIcon = DrawableResourceIds.misnap_button_camera_shutter_icon;
        Integer torchOnIcon = DrawableResourceIds.misnap_torch_on_icon;
        Integer torchOffIcon = DrawableResourceIds.misnap_torch_off_icon;
        Integer recordingIcon = DrawableResourceIds.misnap_recording_icon;
        Integer recordingAnimation = AnimResources.misnap_recording_animation;
        Integer helpIcon = DrawableResourceIds.misnap_button_help_icon;
        Integer successIcon = DrawableResourceIds.misnap_success_icon;
        Integer successAnimation = AnimResources.misnap_success_animation;
        // Feedback is fixed to WARNINGS whatever the settings hold.
        BarcodeFeedbackMode feedback = BarcodeFeedbackMode.WARNINGS;
        Integer cancelIcon = DrawableResourceIds.misnap_button_cancel_session_icon;
        if (settings != null) {
            MiSnapSettings.Analysis labelAnalysis = settings.analysis;
            if (labelAnalysis != null) {
                MiSnapSettings.Analysis.Barcode labelBarcode = labelAnalysis.barcode;
                if (labelBarcode != null) {
                    // The type is read a second time in the same null-safe way, for the label
                    // choice alone.
                    labelType = BarcodeAnalysisSettings.getType(labelBarcode);
                }
            }
        }
        // Exact equality, not bit testing: 1 gives the QR code label, 64 the PDF417 label, and
        // anything else, including null or 65, the general label.
        Integer barcodeLabel = labelType == null || labelType.intValue() != 1
                ? labelType == null || labelType.intValue() != 64
                ? R.string.misnapWorkflowBarcodeAnalysisFragmentGeneralBarcodeLabel
                : R.string.misnapWorkflowBarcodeAnalysisFragmentPdf417BarcodeLabel
                : R.string.misnapWorkflowBarcodeAnalysisFragmentQrCodeBarcodeLabel;
        return new BarcodeWorkflowSettings(guide, guideScale, shutterIcon, torchOnIcon, torchOffIcon, recordingIcon,
                recordingAnimation, helpIcon, successIcon, successAnimation, feedback, cancelIcon, barcodeLabel);
    }
}
