/*
 * Holds integer resource ids as static int fields. Most fields have literal initializers and are
 * constant variables that calling classes copy in when compiled. Four misnapWorkflow fields (the
 * countdown duration, hint duration, first-hint delay and vibration duration) are blank finals
 * assigned in the static block and read at run time. Nothing here computes or checks the values.
 */
package com.lanlazo.misnap.workflow;

public abstract class IntegerResources {
    /**
     * Changing a literal here reaches a caller that already copied it only after that caller is
     * recompiled, while renaming a field breaks callers at compile time.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427330;
    public static final int bottom_sheet_slide_duration = 2131427331;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int config_navAnimTime = 2131427333;
    public static final int config_tooltipAnimTime = 2131427334;
    /**
     * Values are not contiguous: config_tooltipAnimTime is 2131427334 and this field is
     * 2131427336, so an id must not be derived by adding an offset to a neighbouring field.
     */
    public static final int design_snackbar_text_max_lines = 2131427336;
    public static final int design_tab_indicator_anim_duration_ms = 2131427337;
    public static final int google_play_services_version = 2131427338;
    public static final int hide_password_duration = 2131427339;
    public static final int m3_btn_anim_delay_ms = 2131427340;
    public static final int m3_btn_anim_duration_ms = 2131427341;
    public static final int m3_card_anim_delay_ms = 2131427342;
    public static final int m3_card_anim_duration_ms = 2131427343;
    public static final int m3_chip_anim_duration = 2131427344;
    /**
     * The m3_sys_motion fields skip values too, for example from 2131427350 to 2131427353, so each
     * id has to be taken from its own field.
     */
    public static final int m3_sys_motion_duration_long1 = 2131427349;
    public static final int m3_sys_motion_duration_long2 = 2131427350;
    public static final int m3_sys_motion_duration_medium1 = 2131427353;
    public static final int m3_sys_motion_duration_medium2 = 2131427354;
    public static final int m3_sys_motion_duration_short1 = 2131427357;
    public static final int m3_sys_motion_duration_short2 = 2131427358;
    public static final int m3_sys_motion_path = 2131427361;
    public static final int material_motion_duration_long_1 = 2131427368;
    public static final int material_motion_duration_long_2 = 2131427369;
    public static final int material_motion_duration_medium_1 = 2131427370;
    public static final int material_motion_duration_medium_2 = 2131427371;
    public static final int material_motion_duration_short_1 = 2131427372;
    public static final int material_motion_duration_short_2 = 2131427373;
    public static final int material_motion_path = 2131427374;
    /**
     * Blank final assigned in the static block below. Not being a constant variable, it cannot be
     * a switch case label or annotation value, unlike the literal fields around it.
     */
    public static final int misnapWorkflowCountdownTimerViewDefaultDuration;
    public static final int misnapWorkflowGuideImageInternalAlpha = 2131427376;
    /**
     * This field and the next are likewise set at class initialization and are not copied into
     * callers.
     */
    public static final int misnapWorkflowHintViewDefaultDuration;
    public static final int misnapWorkflowHintViewFirstHintDefaultDelay;
    public static final int misnapWorkflowNfcAnimationDurationReadingDeviceFieldsAlpha = 2131427379;
    public static final int misnapWorkflowNfcAnimationDurationReadingDeviceTranslation = 2131427380;
    public static final int misnapWorkflowNfcAnimationDurationScanningProgressRotation = 2131427381;
    public static final int misnapWorkflowNfcAnimationDurationSearchingDeviceProgressAlpha = 2131427382;
    public static final int misnapWorkflowNfcAnimationDurationSearchingDeviceUnknownTranslationInitial = 2131427383;
    public static final int misnapWorkflowNfcAnimationDurationSearchingDeviceUnknownTranslationRepeated = 2131427384;
    public static final int misnapWorkflowNfcAnimationDurationSearchingTranslationDeviceBottom = 2131427385;
    public static final int misnapWorkflowNfcAnimationDurationSearchingTranslationDeviceMiddle = 2131427386;
    public static final int misnapWorkflowNfcAnimationDurationSearchingTranslationDeviceTop = 2131427387;
    public static final int misnapWorkflowNfcAnimationDurationSuccessFailureAlpha = 2131427388;
    public static final int misnapWorkflowNfcAnimationOffsetReadingDeviceFieldsAlpha = 2131427389;
    public static final int misnapWorkflowNfcAnimationOffsetSearchingDeviceUnknownTranslationRepeated = 2131427390;
    public static final int misnapWorkflowNfcAnimationOffsetSearchingProgressAlphaDevice = 2131427391;
    public static final int misnapWorkflowNfcAnimationReadingDeviceProgressAlphaFrom = 2131427392;
    public static final int misnapWorkflowNfcAnimationReadingDeviceProgressAlphaTo = 2131427393;
    public static final int misnapWorkflowNfcAnimationRepeatCountSuccessFailureAlpha = 2131427394;
    public static final int misnapWorkflowNfcAnimationSearchingDeviceProgressAlphaFrom = 2131427395;
    public static final int misnapWorkflowNfcAnimationSearchingDeviceProgressAlphaTo = 2131427396;
    public static final int misnapWorkflowNfcAnimationSuccessFailureAlphaFrom = 2131427397;
    public static final int misnapWorkflowNfcAnimationSuccessFailureAlphaTo = 2131427398;
    public static final int misnapWorkflowNfcInternalAnimationDurationReadingDeviceTranslation = 2131427399;
    public static final int misnapWorkflowNfcInternalAnimationDurationSearchingDeviceUnknownTranslationInitial = 2131427400;
    /**
     * Its static-block value, 2131427401, sits between its neighbours' literals; moving it into an
     * initializer would keep the number but make it a constant variable that callers inline.
     */
    public static final int misnapWorkflowSuccessViewDefaultVibrationDuration;
    public static final int mtrl_badge_max_character_count = 2131427402;
    public static final int mtrl_btn_anim_delay_ms = 2131427403;
    public static final int mtrl_btn_anim_duration_ms = 2131427404;
    public static final int mtrl_calendar_header_orientation = 2131427405;
    public static final int mtrl_calendar_selection_text_lines = 2131427406;
    public static final int mtrl_calendar_year_selector_span = 2131427407;
    public static final int mtrl_card_anim_delay_ms = 2131427408;
    public static final int mtrl_card_anim_duration_ms = 2131427409;
    public static final int mtrl_chip_anim_duration = 2131427410;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427419;
    public static final int mtrl_view_gone = 2131427420;
    public static final int mtrl_view_invisible = 2131427421;
    public static final int mtrl_view_visible = 2131427422;
    public static final int show_password_duration = 2131427423;
    public static final int status_bar_notification_info_maxnum = 2131427424;

    static {
        // Runs once at class initialization; the four assignments can be reordered freely, since
        // none of them reads another field.
        misnapWorkflowCountdownTimerViewDefaultDuration = 2131427375;
        misnapWorkflowHintViewDefaultDuration = 2131427377;
        misnapWorkflowHintViewFirstHintDefaultDelay = 2131427378;
        misnapWorkflowSuccessViewDefaultVibrationDuration = 2131427401;
    }
}
