/*
 * Picks the auto and manual help layouts for the current flow type. It first works out whether the
 * layout should be horizontal from the flow's orientation settings and the device orientation. It
 * then maps flow type and orientation to a layout pair, using a separate barcode variant for the
 * OnMissingNldBSN behavior and generic layouts for unlisted flows. Missing settings or context
 * give both values as null.
 */
package com.lanlazo.misnap.workflow.fragment

import android.content.Context
import com.lanlazo.misnap.barcode.BarcodeAnalysisSettings
import com.lanlazo.misnap.core.FlowType
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.document.DocumentAnalysisSettings
import com.lanlazo.misnap.face.FaceAnalysisSettings
import com.lanlazo.misnap.workflow.Layouts
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep.Behavior.OnMissingNldBSN
import com.lanlazo.misnap.workflow.WorkflowBehavior
import app.remote.DeviceOrientation

object HelpMessageResolver {
    fun getHelpMessages(
        settings: MiSnapSettings?,
        context: Context?,
        behavior: WorkflowBehavior? = null
    ): HelpMessages {
        // autoHelp stays null unless both settings and context are present, while manualHelp is
        // assigned on both branches.
        var autoHelp: Int? = null
        val manualHelp: Int?
        if (settings != null && context != null) {
            val analysis = settings.analysis
            // Orientation value 2 means landscape
            val isHorizontal = when (settings.flowType().ordinal) {
                7 -> false
                9 -> DeviceOrientation.of(context) == 2
                6 -> runCatching {
                    BarcodeAnalysisSettings.getOrientation(analysis.barcode, DeviceOrientation.of(context))
                }.getOrNull() == 2

                else -> runCatching {
                    DocumentAnalysisSettings.getOrientation(analysis.document, DeviceOrientation.of(context))
                }.getOrNull() == 2
            }
            manualHelp = when (settings.flowType()) {
                // Face and voice help layouts do not depend on orientation.
                FlowType.FACE -> Layouts.misnap_help_face_manual
                FlowType.VOICE -> Layouts.misnap_help_voice
                // Barcode help switches to the NLD BSN QR layouts only when the caller passes the
                // OnMissingNldBSN behavior; the default null behavior gets the plain barcode
                // layouts.
                FlowType.BARCODE -> if (behavior == OnMissingNldBSN) {
                    if (isHorizontal) Layouts.misnap_help_nld_bsn_qr_horizontal_manual
                    else Layouts.misnap_help_nld_bsn_qr_vertical_manual
                } else {
                    if (isHorizontal) Layouts.misnap_help_barcode_horizontal_manual
                    else Layouts.misnap_help_barcode_vertical_manual
                }

                FlowType.PASSPORT -> if (isHorizontal) Layouts.misnap_help_passport_horizontal_manual
                else Layouts.misnap_help_passport_vertical_manual

                FlowType.ID_FRONT -> if (isHorizontal) Layouts.misnap_help_id_front_horizontal_manual
                else Layouts.misnap_help_id_front_vertical_manual

                FlowType.ID_BACK -> if (isHorizontal) Layouts.misnap_help_id_back_horizontal_manual
                else Layouts.misnap_help_id_back_vertical_manual

                FlowType.CHECK_FRONT -> if (isHorizontal) Layouts.misnap_help_check_front_horizontal_manual
                else Layouts.misnap_help_check_front_vertical_manual

                FlowType.CHECK_BACK -> if (isHorizontal) Layouts.misnap_help_check_back_horizontal_manual
                else Layouts.misnap_help_check_back_vertical_manual

                else -> Layouts.misnap_help_generic_manual
            }
            autoHelp = when (settings.flowType()) {
                FlowType.FACE -> {
                    // If the trigger cannot be read the result is null, which is not AUTO, so the
                    // smile layout is chosen.
                    val trigger = runCatching { FaceAnalysisSettings.requireTrigger(analysis.face) }.getOrNull()
                    if (trigger == MiSnapSettings.Analysis.Face.Trigger.AUTO) Layouts.misnap_help_face_auto
                    else Layouts.misnap_help_face_auto_smile
                }

                // Voice uses the same layout for both auto and manual help.
                FlowType.VOICE -> Layouts.misnap_help_voice
                FlowType.BARCODE -> if (behavior == OnMissingNldBSN) {
                    if (isHorizontal) Layouts.misnap_help_nld_bsn_qr_horizontal_auto
                    else Layouts.misnap_help_nld_bsn_qr_vertical_auto
                } else {
                    if (isHorizontal) Layouts.misnap_help_barcode_horizontal_auto
                    else Layouts.misnap_help_barcode_vertical_auto
                }

                FlowType.PASSPORT -> if (isHorizontal) Layouts.misnap_help_passport_horizontal_auto
                else Layouts.misnap_help_passport_vertical_auto

                FlowType.ID_FRONT -> if (isHorizontal) Layouts.misnap_help_id_front_horizontal_auto
                else Layouts.misnap_help_id_front_vertical_auto

                FlowType.ID_BACK -> if (isHorizontal) Layouts.misnap_help_id_back_horizontal_auto
                else Layouts.misnap_help_id_back_vertical_auto

                FlowType.CHECK_FRONT -> if (isHorizontal) Layouts.misnap_help_check_front_horizontal_auto
                else Layouts.misnap_help_check_front_vertical_auto

                FlowType.CHECK_BACK -> if (isHorizontal) Layouts.misnap_help_check_back_horizontal_auto
                else Layouts.misnap_help_check_back_vertical_auto

                else -> Layouts.misnap_help_generic_auto
            }
        } else {
            manualHelp = null
        }
        // The pair is returned with auto help first and manual help second.
        return HelpMessages(autoHelp, manualHelp)
    }
}
