/*
 * Holds a flat table of named int identifiers as public static constants, read by other code
 * through the class name with no instance needed. Most fields carry inline initializers and so are
 * compile-time constants that the Java compiler copies into every class that reads them. A subset
 * among the misnap_ names is declared blank final and filled in by the static block at the end, so
 * reads of those go through this class at run time. Names run in alphabetical order and the values
 * rise with them, but with gaps, so entries are looked up by name, never by arithmetic on a
 * neighbour's value.
 */
package com.lanlazo.misnap.workflow;

/**
 * Declared abstract with no constructor written, so new DrawableResourceIds() does not compile;
 * the compiler-supplied constructor still allows a subclass, but every field is static, so an
 * instance adds nothing. Because every field is public static final, no code outside the class can
 * reassign any of them.
 */
public abstract class DrawableResourceIds {

    /**
     * From here down to abc_vector_test the values step by exactly one per line, 2131230832
     * through 2131230910, giving 79 names for 79 consecutive values. Each inline-initialized field
     * is a constant variable under the language rules, so its number is copied into each caller
     * when that caller is compiled. Editing a value here changes nothing for an already compiled
     * caller until it is rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230832;
    public static final int abc_action_bar_item_background_material = 2131230833;
    public static final int abc_btn_borderless_material = 2131230834;
    public static final int abc_btn_check_material = 2131230835;
    public static final int abc_btn_check_material_anim = 2131230836;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230837;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230838;
    public static final int abc_btn_colored_material = 2131230839;
    public static final int abc_btn_default_mtrl_shape = 2131230840;
    public static final int abc_btn_radio_material = 2131230841;
    public static final int abc_btn_radio_material_anim = 2131230842;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230843;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230844;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230845;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230846;
    public static final int abc_cab_background_internal_bg = 2131230847;
    public static final int abc_cab_background_top_material = 2131230848;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230849;
    public static final int abc_control_background_material = 2131230850;
    public static final int abc_dialog_material_background = 2131230851;
    public static final int abc_edit_text_material = 2131230852;
    public static final int abc_ic_ab_back_material = 2131230853;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230854;
    public static final int abc_ic_clear_material = 2131230855;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230856;
    public static final int abc_ic_go_search_api_material = 2131230857;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230858;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230859;
    public static final int abc_ic_menu_overflow_material = 2131230860;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230861;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230862;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230863;
    public static final int abc_ic_search_api_material = 2131230864;
    public static final int abc_ic_voice_search_api_material = 2131230865;
    public static final int abc_item_background_holo_dark = 2131230866;
    public static final int abc_item_background_holo_light = 2131230867;
    public static final int abc_list_divider_material = 2131230868;
    public static final int abc_list_divider_mtrl_alpha = 2131230869;
    public static final int abc_list_focused_holo = 2131230870;
    public static final int abc_list_longpressed_holo = 2131230871;
    public static final int abc_list_pressed_holo_dark = 2131230872;
    public static final int abc_list_pressed_holo_light = 2131230873;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230874;
    public static final int abc_list_selector_background_transition_holo_light = 2131230875;
    public static final int abc_list_selector_disabled_holo_dark = 2131230876;
    public static final int abc_list_selector_disabled_holo_light = 2131230877;
    public static final int abc_list_selector_holo_dark = 2131230878;
    public static final int abc_list_selector_holo_light = 2131230879;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230880;
    public static final int abc_popup_background_mtrl_mult = 2131230881;
    public static final int abc_ratingbar_indicator_material = 2131230882;
    public static final int abc_ratingbar_material = 2131230883;
    public static final int abc_ratingbar_small_material = 2131230884;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230885;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230886;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230887;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230888;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230889;
    public static final int abc_seekbar_thumb_material = 2131230890;
    public static final int abc_seekbar_tick_mark_material = 2131230891;
    public static final int abc_seekbar_track_material = 2131230892;
    public static final int abc_spinner_mtrl_am_alpha = 2131230893;
    public static final int abc_spinner_textfield_background_material = 2131230894;
    public static final int abc_star_black_48dp = 2131230895;
    public static final int abc_star_half_black_48dp = 2131230896;
    public static final int abc_switch_thumb_material = 2131230897;
    public static final int abc_switch_track_mtrl_alpha = 2131230898;
    public static final int abc_tab_indicator_material = 2131230899;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230900;
    public static final int abc_text_cursor_material = 2131230901;
    public static final int abc_text_select_handle_left_mtrl = 2131230902;
    public static final int abc_text_select_handle_middle_mtrl = 2131230903;
    public static final int abc_text_select_handle_right_mtrl = 2131230904;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230905;
    public static final int abc_textfield_default_mtrl_alpha = 2131230906;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230907;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230908;
    public static final int abc_textfield_search_material = 2131230909;
    public static final int abc_vector_test = 2131230910;
    /**
     * The value jumps from 2131230910 on the line before to 2131230942 here, a step of 32 rather
     * than 1. No name in this class holds the values in between, so a search for any of them here
     * finds nothing.
     */
    public static final int avd_hide_password = 2131230942;
    public static final int avd_show_password = 2131230943;
    /**
     * The four btn_checkbox_ names hold 2131230946 to 2131230949 and the four btn_radio_ names
     * 2131230951 to 2131230954. The single value 2131230950 between the two runs has no name in
     * this class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230946;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230947;
    public static final int btn_checkbox_unchecked_mtrl = 2131230948;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230949;
    public static final int btn_radio_off_mtrl = 2131230951;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230952;
    public static final int btn_radio_on_mtrl = 2131230953;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230954;
    /**
     * The common_ run is consecutive from 2131230975 to 2131230993, 19 names. For both the icon
     * and the text names, a plain _dark and _light entry comes first and is followed by its
     * _focused, _normal and _normal_background forms, with one _disabled entry between the dark
     * and light sets.
     */
    public static final int common_full_open_on_phone = 2131230975;
    public static final int common_google_signin_btn_icon_dark = 2131230976;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230977;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230978;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230979;
    public static final int common_google_signin_btn_icon_disabled = 2131230980;
    public static final int common_google_signin_btn_icon_light = 2131230981;
    public static final int common_google_signin_btn_icon_light_focused = 2131230982;
    public static final int common_google_signin_btn_icon_light_normal = 2131230983;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230984;
    public static final int common_google_signin_btn_text_dark = 2131230985;
    public static final int common_google_signin_btn_text_dark_focused = 2131230986;
    public static final int common_google_signin_btn_text_dark_normal = 2131230987;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230988;
    public static final int common_google_signin_btn_text_disabled = 2131230989;
    public static final int common_google_signin_btn_text_light = 2131230990;
    public static final int common_google_signin_btn_text_light_focused = 2131230991;
    public static final int common_google_signin_btn_text_light_normal = 2131230992;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230993;
    public static final int design_fab_background = 2131231004;
    public static final int design_ic_visibility = 2131231005;
    public static final int design_ic_visibility_off = 2131231006;
    public static final int design_password_eye = 2131231007;
    public static final int design_snackbar_background = 2131231008;
    /**
     * Only these two googleg_ names appear, at 2131231023 and 2131231024, after a gap from
     * design_snackbar_background at 2131231008.
     */
    public static final int googleg_disabled_color_18 = 2131231023;
    public static final int googleg_standard_color_18 = 2131231024;
    /**
     * The ic_ names are not contiguous: 2131231038, then 2131231043, then the run 2131231045 to
     * 2131231051. Neighbouring names here are not neighbouring values.
     */
    public static final int ic_clock_black_24dp = 2131231038;
    public static final int ic_keyboard_black_24dp = 2131231043;
    public static final int ic_m3_chip_check = 2131231045;
    public static final int ic_m3_chip_checked_circle = 2131231046;
    public static final int ic_m3_chip_close = 2131231047;
    public static final int ic_mtrl_checked_circle = 2131231048;
    public static final int ic_mtrl_chip_checked_black = 2131231049;
    public static final int ic_mtrl_chip_checked_circle = 2131231050;
    public static final int ic_mtrl_chip_close_circle = 2131231051;
    /**
     * m3_appbar_background at 2131231078 is followed by m3_popupmenu_background_overlay at
     * 2131231082. From there the m3_ names run without gaps to 2131231088.
     */
    public static final int m3_appbar_background = 2131231078;
    public static final int m3_popupmenu_background_overlay = 2131231082;
    public static final int m3_radiobutton_ripple = 2131231083;
    public static final int m3_selection_control_ripple = 2131231084;
    public static final int m3_tabs_background = 2131231085;
    public static final int m3_tabs_line_indicator = 2131231086;
    public static final int m3_tabs_rounded_line_indicator = 2131231087;
    public static final int m3_tabs_transparent_background = 2131231088;
    /**
     * The material_ run is consecutive from 2131231101 to 2131231110. The next declared name is a
     * blank final whose value, 2131231122, comes from the static block.
     */
    public static final int material_cursor_drawable = 2131231101;
    public static final int material_ic_calendar_black_24dp = 2131231102;
    public static final int material_ic_clear_black_24dp = 2131231103;
    public static final int material_ic_edit_black_24dp = 2131231104;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231105;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231106;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231107;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231108;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231109;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231110;
    /**
     * Being blank final, this field must be assigned exactly once before class initialization
     * completes, and the static block does that with 2131231122. It sits between 2131231110 on the
     * line above and misnap_button_cancel_icon at 2131231123 below, so the ascending order holds
     * even though the value is written elsewhere.
     */
    public static final int misnap_button_camera_shutter_icon;
    /**
     * This field is initialized inline while its neighbours on either side are not, so it alone of
     * the three is copied into compiled callers. The other two are read from this class each time.
     * Moving a field between the two styles changes when a new value reaches callers.
     */
    public static final int misnap_button_cancel_icon = 2131231123;
    public static final int misnap_button_cancel_session_icon;
    public static final int misnap_button_help_icon;
    public static final int misnap_failover_timer_icon = 2131231126;
    /**
     * The guide_ fields other than misnap_guide_check are blank finals, so they are not constant
     * expressions and cannot appear as case labels in a switch statement. misnap_guide_check,
     * initialized inline to 2131231129, can. Code that branches over every guide must therefore
     * use if/else tests or a map.
     */
    public static final int misnap_guide_barcode;
    public static final int misnap_guide_barcode_square;
    public static final int misnap_guide_check = 2131231129;
    public static final int misnap_guide_check_back;
    public static final int misnap_guide_check_front;
    public static final int misnap_guide_face;
    public static final int misnap_guide_face_low_light_conditions;
    public static final int misnap_guide_id;
    public static final int misnap_guide_passport;
    /**
     * Most help_ names join a subject with one of three layout suffixes:
     * horizontal_landscape_device, horizontal_portrait_device and vertical_portrait_device.
     * barcode, id_back, id_front, nld_bsn_qr and passport have all three. check_back and
     * check_front have only horizontal_landscape_device and vertical_portrait_device, so a lookup
     * keyed on subject and suffix finds no check entry for horizontal_portrait_device.
     */
    public static final int misnap_help_barcode_horizontal_landscape_device = 2131231136;
    public static final int misnap_help_barcode_horizontal_portrait_device = 2131231137;
    public static final int misnap_help_barcode_vertical_portrait_device = 2131231138;
    public static final int misnap_help_check_back_horizontal_landscape_device = 2131231139;
    public static final int misnap_help_check_back_vertical_portrait_device = 2131231140;
    public static final int misnap_help_check_front_horizontal_landscape_device = 2131231141;
    public static final int misnap_help_check_front_vertical_portrait_device = 2131231142;
    /**
     * The six face help names carry no layout suffix and are consecutive, 2131231143 to
     * 2131231148, in alphabetical order of their last word.
     */
    public static final int misnap_help_face_hat_glasses = 2131231143;
    public static final int misnap_help_face_manual = 2131231144;
    public static final int misnap_help_face_masked = 2131231145;
    public static final int misnap_help_face_neutral = 2131231146;
    public static final int misnap_help_face_oval = 2131231147;
    public static final int misnap_help_face_smile = 2131231148;
    public static final int misnap_help_id_back_horizontal_landscape_device = 2131231149;
    public static final int misnap_help_id_back_horizontal_portrait_device = 2131231150;
    public static final int misnap_help_id_back_vertical_portrait_device = 2131231151;
    public static final int misnap_help_id_front_horizontal_landscape_device = 2131231152;
    public static final int misnap_help_id_front_horizontal_portrait_device = 2131231153;
    public static final int misnap_help_id_front_vertical_portrait_device = 2131231154;
    public static final int misnap_help_nld_bsn_qr_horizontal_landscape_device = 2131231155;
    public static final int misnap_help_nld_bsn_qr_horizontal_portrait_device = 2131231156;
    public static final int misnap_help_nld_bsn_qr_vertical_portrait_device = 2131231157;
    public static final int misnap_help_passport_horizontal_landscape_device = 2131231158;
    public static final int misnap_help_passport_horizontal_portrait_device = 2131231159;
    public static final int misnap_help_passport_vertical_portrait_device = 2131231160;
    /**
     * The three voice help names follow straight on at 2131231161 to 2131231163, and
     * misnap_list_background takes 2131231164.
     */
    public static final int misnap_help_voice_avoid_noisy_environments = 2131231161;
    public static final int misnap_help_voice_hold_phone = 2131231162;
    public static final int misnap_help_voice_no_bluetooth_headsets = 2131231163;
    public static final int misnap_list_background = 2131231164;
    /**
     * misnap_nfc_animated_failure is inline at 2131231165. The 17 failure names below it are blank
     * finals running 2131231166 to 2131231182. Each of the four states (failure, reading,
     * searching, success) repeats that same 17-name shape.
     */
    public static final int misnap_nfc_animated_failure = 2131231165;
    /**
     * Each state block covers four document kinds, dl, id, passport_back_cover and
     * passport_biopage. Each kind takes device_bottom, device_middle, device_top and
     * device_unknown, and a lone passport_unknown closes the block. That gives 4 × 4 + 1 = 17 per
     * state and 68 in all, spread over 2131231166 to 2131231234 except 2131231217.
     */
    public static final int misnap_nfc_animated_failure_dl_device_bottom;
    public static final int misnap_nfc_animated_failure_dl_device_middle;
    public static final int misnap_nfc_animated_failure_dl_device_top;
    public static final int misnap_nfc_animated_failure_dl_device_unknown;
    public static final int misnap_nfc_animated_failure_id_device_bottom;
    public static final int misnap_nfc_animated_failure_id_device_middle;
    public static final int misnap_nfc_animated_failure_id_device_top;
    public static final int misnap_nfc_animated_failure_id_device_unknown;
    public static final int misnap_nfc_animated_failure_passport_back_cover_device_bottom;
    public static final int misnap_nfc_animated_failure_passport_back_cover_device_middle;
    public static final int misnap_nfc_animated_failure_passport_back_cover_device_top;
    public static final int misnap_nfc_animated_failure_passport_back_cover_device_unknown;
    public static final int misnap_nfc_animated_failure_passport_biopage_device_bottom;
    public static final int misnap_nfc_animated_failure_passport_biopage_device_middle;
    public static final int misnap_nfc_animated_failure_passport_biopage_device_top;
    public static final int misnap_nfc_animated_failure_passport_biopage_device_unknown;
    /**
     * passport_unknown has no device_ suffix and is the last name of its state block, here
     * 2131231182. The reading block begins at the next value, 2131231183.
     */
    public static final int misnap_nfc_animated_failure_passport_unknown;
    /**
     * No bare misnap_nfc_animated_reading name is declared, unlike failure at 2131231165 and
     * success at 2131231217. The reading rows therefore follow the failure rows with no gap.
     */
    public static final int misnap_nfc_animated_reading_dl_device_bottom;
    public static final int misnap_nfc_animated_reading_dl_device_middle;
    public static final int misnap_nfc_animated_reading_dl_device_top;
    public static final int misnap_nfc_animated_reading_dl_device_unknown;
    public static final int misnap_nfc_animated_reading_id_device_bottom;
    public static final int misnap_nfc_animated_reading_id_device_middle;
    public static final int misnap_nfc_animated_reading_id_device_top;
    public static final int misnap_nfc_animated_reading_id_device_unknown;
    public static final int misnap_nfc_animated_reading_passport_back_cover_device_bottom;
    public static final int misnap_nfc_animated_reading_passport_back_cover_device_middle;
    public static final int misnap_nfc_animated_reading_passport_back_cover_device_top;
    public static final int misnap_nfc_animated_reading_passport_back_cover_device_unknown;
    public static final int misnap_nfc_animated_reading_passport_biopage_device_bottom;
    public static final int misnap_nfc_animated_reading_passport_biopage_device_middle;
    public static final int misnap_nfc_animated_reading_passport_biopage_device_top;
    public static final int misnap_nfc_animated_reading_passport_biopage_device_unknown;
    public static final int misnap_nfc_animated_reading_passport_unknown;
    /**
     * The searching block runs 2131231200 to 2131231216 in the same order as the failure and
     * reading blocks, so the name order within any one block gives the order within the others.
     */
    public static final int misnap_nfc_animated_searching_dl_device_bottom;
    public static final int misnap_nfc_animated_searching_dl_device_middle;
    public static final int misnap_nfc_animated_searching_dl_device_top;
    public static final int misnap_nfc_animated_searching_dl_device_unknown;
    public static final int misnap_nfc_animated_searching_id_device_bottom;
    public static final int misnap_nfc_animated_searching_id_device_middle;
    public static final int misnap_nfc_animated_searching_id_device_top;
    public static final int misnap_nfc_animated_searching_id_device_unknown;
    public static final int misnap_nfc_animated_searching_passport_back_cover_device_bottom;
    public static final int misnap_nfc_animated_searching_passport_back_cover_device_middle;
    public static final int misnap_nfc_animated_searching_passport_back_cover_device_top;
    public static final int misnap_nfc_animated_searching_passport_back_cover_device_unknown;
    public static final int misnap_nfc_animated_searching_passport_biopage_device_bottom;
    public static final int misnap_nfc_animated_searching_passport_biopage_device_middle;
    public static final int misnap_nfc_animated_searching_passport_biopage_device_top;
    public static final int misnap_nfc_animated_searching_passport_biopage_device_unknown;
    public static final int misnap_nfc_animated_searching_passport_unknown;
    /**
     * Inline at 2131231217, this fills the one value inside the 68-name grid that is not assigned
     * in the static block. The success rows then continue from 2131231218.
     */
    public static final int misnap_nfc_animated_success = 2131231217;
    public static final int misnap_nfc_animated_success_dl_device_bottom;
    public static final int misnap_nfc_animated_success_dl_device_middle;
    public static final int misnap_nfc_animated_success_dl_device_top;
    public static final int misnap_nfc_animated_success_dl_device_unknown;
    public static final int misnap_nfc_animated_success_id_device_bottom;
    public static final int misnap_nfc_animated_success_id_device_middle;
    public static final int misnap_nfc_animated_success_id_device_top;
    public static final int misnap_nfc_animated_success_id_device_unknown;
    public static final int misnap_nfc_animated_success_passport_back_cover_device_bottom;
    public static final int misnap_nfc_animated_success_passport_back_cover_device_middle;
    public static final int misnap_nfc_animated_success_passport_back_cover_device_top;
    public static final int misnap_nfc_animated_success_passport_back_cover_device_unknown;
    public static final int misnap_nfc_animated_success_passport_biopage_device_bottom;
    public static final int misnap_nfc_animated_success_passport_biopage_device_middle;
    public static final int misnap_nfc_animated_success_passport_biopage_device_top;
    public static final int misnap_nfc_animated_success_passport_biopage_device_unknown;
    public static final int misnap_nfc_animated_success_passport_unknown;
    /**
     * The eudl, id and passport manual-entry help names each pair a plain entry with a _land entry
     * on consecutive values, from 2131231235 to 2131231248 with other names between pairs.
     */
    public static final int misnap_nfc_eudl_manual_entry_help = 2131231235;
    public static final int misnap_nfc_eudl_manual_entry_help_land = 2131231236;
    public static final int misnap_nfc_failure = 2131231237;
    public static final int misnap_nfc_id_manual_entry_help = 2131231238;
    public static final int misnap_nfc_id_manual_entry_help_land = 2131231239;
    /**
     * These internal_ names are inline constants and cover only the id document kind. Reading has
     * bottom, middle and top (2131231240 to 2131231242); searching has those three plus unknown
     * (2131231243 to 2131231246).
     */
    public static final int misnap_nfc_internal_animated_reading_id_device_bottom = 2131231240;
    public static final int misnap_nfc_internal_animated_reading_id_device_middle = 2131231241;
    public static final int misnap_nfc_internal_animated_reading_id_device_top = 2131231242;
    public static final int misnap_nfc_internal_animated_searching_id_device_bottom = 2131231243;
    public static final int misnap_nfc_internal_animated_searching_id_device_middle = 2131231244;
    public static final int misnap_nfc_internal_animated_searching_id_device_top = 2131231245;
    public static final int misnap_nfc_internal_animated_searching_id_device_unknown = 2131231246;
    public static final int misnap_nfc_passport_manual_entry_help = 2131231247;
    public static final int misnap_nfc_passport_manual_entry_help_land = 2131231248;
    /**
     * The non-animated reading and searching names cover id, passport_back_cover, passport_biopage
     * and passport_unknown with no dl kind and no device_ position. They run 2131231249 to
     * 2131231256, and misnap_nfc_success follows at 2131231257.
     */
    public static final int misnap_nfc_reading_id = 2131231249;
    public static final int misnap_nfc_reading_passport_back_cover = 2131231250;
    public static final int misnap_nfc_reading_passport_biopage = 2131231251;
    public static final int misnap_nfc_reading_passport_unknown = 2131231252;
    public static final int misnap_nfc_searching_id = 2131231253;
    public static final int misnap_nfc_searching_passport_back_cover = 2131231254;
    public static final int misnap_nfc_searching_passport_biopage = 2131231255;
    public static final int misnap_nfc_searching_passport_unknown = 2131231256;
    public static final int misnap_nfc_success = 2131231257;
    /**
     * The three progress-tracker names are blank finals valued 2131231258, 2131231259 and
     * 2131231260. Their order is alphabetical (failed, processed, unprocessed), not any order of
     * use.
     */
    public static final int misnap_progress_tracker_failed_icon;
    public static final int misnap_progress_tracker_processed_icon;
    public static final int misnap_progress_tracker_unprocessed_icon;
    public static final int misnap_recording_icon;
    /**
     * misnap_retry_icon is inline at 2131231262, between misnap_recording_icon at 2131231261 and
     * misnap_success_icon at 2131231263. Both of those neighbours are assigned in the static
     * block.
     */
    public static final int misnap_retry_icon = 2131231262;
    public static final int misnap_success_icon;
    public static final int misnap_torch_off_icon;
    public static final int misnap_torch_on_icon;
    /**
     * The mtrl_ names are not contiguous: 2131231280 to 2131231284, then 2131231288, then
     * 2131231290 to 2131231292, then 2131231305.
     */
    public static final int mtrl_dialog_background = 2131231280;
    public static final int mtrl_dropdown_arrow = 2131231281;
    public static final int mtrl_ic_arrow_drop_down = 2131231282;
    public static final int mtrl_ic_arrow_drop_up = 2131231283;
    public static final int mtrl_ic_cancel = 2131231284;
    public static final int mtrl_ic_error = 2131231288;
    public static final int mtrl_navigation_bar_item_background = 2131231290;
    public static final int mtrl_popupmenu_background = 2131231291;
    public static final int mtrl_popupmenu_background_overlay = 2131231292;
    public static final int mtrl_tabs_default_indicator = 2131231305;
    public static final int navigation_empty_icon = 2131231310;
    /**
     * The notification_ run is consecutive from 2131231311 to 2131231318, then resumes at
     * 2131231320 after a one-value gap.
     */
    public static final int notification_action_background = 2131231311;
    public static final int notification_bg = 2131231312;
    public static final int notification_bg_low = 2131231313;
    public static final int notification_bg_low_normal = 2131231314;
    public static final int notification_bg_low_pressed = 2131231315;
    public static final int notification_bg_normal = 2131231316;
    public static final int notification_bg_normal_pressed = 2131231317;
    public static final int notification_icon_background = 2131231318;
    public static final int notification_template_icon_bg = 2131231320;
    public static final int notification_template_icon_low_bg = 2131231321;
    public static final int notification_tile_bg = 2131231322;
    public static final int notify_panel_notification_icon_bg = 2131231323;
    /**
     * test_level_drawable at 2131231360 follows notify_panel_notification_icon_bg at 2131231323, a
     * gap of 37.
     */
    public static final int test_level_drawable = 2131231360;
    public static final int tooltip_frame_dark = 2131231362;
    /**
     * 2131231363 is the largest value in the class and lies 16252284 below Integer.MAX_VALUE
     * (2147483647). An int holding any of these overflows if more than that is added, and a cast
     * to short or char truncates it.
     */
    public static final int tooltip_frame_light = 2131231363;

    // Assigned at class initialization, so these ids are not inlined as compile-time constants.
    static {
        // Each blank final declared above must be assigned exactly once here. Leaving one out or
        // assigning one twice is a compile error, so adding or removing such a field needs a
        // matching change here. The block runs once, on the first active use of the class such as
        // reading one of these fields. Reading only an inline constant does not run it.
        misnap_button_camera_shutter_icon = 2131231122;
        misnap_button_cancel_session_icon = 2131231124;
        misnap_button_help_icon = 2131231125;
        misnap_guide_barcode = 2131231127;
        misnap_guide_barcode_square = 2131231128;
        misnap_guide_check_back = 2131231130;
        misnap_guide_check_front = 2131231131;
        misnap_guide_face = 2131231132;
        misnap_guide_face_low_light_conditions = 2131231133;
        misnap_guide_id = 2131231134;
        misnap_guide_passport = 2131231135;
        // The 68 grid assignments run in declaration order from 2131231166. They climb by one per
        // line except for the single skip at the success block.
        misnap_nfc_animated_failure_dl_device_bottom = 2131231166;
        misnap_nfc_animated_failure_dl_device_middle = 2131231167;
        misnap_nfc_animated_failure_dl_device_top = 2131231168;
        misnap_nfc_animated_failure_dl_device_unknown = 2131231169;
        misnap_nfc_animated_failure_id_device_bottom = 2131231170;
        misnap_nfc_animated_failure_id_device_middle = 2131231171;
        misnap_nfc_animated_failure_id_device_top = 2131231172;
        misnap_nfc_animated_failure_id_device_unknown = 2131231173;
        misnap_nfc_animated_failure_passport_back_cover_device_bottom = 2131231174;
        misnap_nfc_animated_failure_passport_back_cover_device_middle = 2131231175;
        misnap_nfc_animated_failure_passport_back_cover_device_top = 2131231176;
        misnap_nfc_animated_failure_passport_back_cover_device_unknown = 2131231177;
        misnap_nfc_animated_failure_passport_biopage_device_bottom = 2131231178;
        misnap_nfc_animated_failure_passport_biopage_device_middle = 2131231179;
        misnap_nfc_animated_failure_passport_biopage_device_top = 2131231180;
        misnap_nfc_animated_failure_passport_biopage_device_unknown = 2131231181;
        misnap_nfc_animated_failure_passport_unknown = 2131231182;
        misnap_nfc_animated_reading_dl_device_bottom = 2131231183;
        misnap_nfc_animated_reading_dl_device_middle = 2131231184;
        misnap_nfc_animated_reading_dl_device_top = 2131231185;
        misnap_nfc_animated_reading_dl_device_unknown = 2131231186;
        misnap_nfc_animated_reading_id_device_bottom = 2131231187;
        misnap_nfc_animated_reading_id_device_middle = 2131231188;
        misnap_nfc_animated_reading_id_device_top = 2131231189;
        misnap_nfc_animated_reading_id_device_unknown = 2131231190;
        misnap_nfc_animated_reading_passport_back_cover_device_bottom = 2131231191;
        misnap_nfc_animated_reading_passport_back_cover_device_middle = 2131231192;
        misnap_nfc_animated_reading_passport_back_cover_device_top = 2131231193;
        misnap_nfc_animated_reading_passport_back_cover_device_unknown = 2131231194;
        misnap_nfc_animated_reading_passport_biopage_device_bottom = 2131231195;
        misnap_nfc_animated_reading_passport_biopage_device_middle = 2131231196;
        misnap_nfc_animated_reading_passport_biopage_device_top = 2131231197;
        misnap_nfc_animated_reading_passport_biopage_device_unknown = 2131231198;
        misnap_nfc_animated_reading_passport_unknown = 2131231199;
        misnap_nfc_animated_searching_dl_device_bottom = 2131231200;
        misnap_nfc_animated_searching_dl_device_middle = 2131231201;
        misnap_nfc_animated_searching_dl_device_top = 2131231202;
        misnap_nfc_animated_searching_dl_device_unknown = 2131231203;
        misnap_nfc_animated_searching_id_device_bottom = 2131231204;
        misnap_nfc_animated_searching_id_device_middle = 2131231205;
        misnap_nfc_animated_searching_id_device_top = 2131231206;
        misnap_nfc_animated_searching_id_device_unknown = 2131231207;
        misnap_nfc_animated_searching_passport_back_cover_device_bottom = 2131231208;
        misnap_nfc_animated_searching_passport_back_cover_device_middle = 2131231209;
        misnap_nfc_animated_searching_passport_back_cover_device_top = 2131231210;
        misnap_nfc_animated_searching_passport_back_cover_device_unknown = 2131231211;
        misnap_nfc_animated_searching_passport_biopage_device_bottom = 2131231212;
        misnap_nfc_animated_searching_passport_biopage_device_middle = 2131231213;
        misnap_nfc_animated_searching_passport_biopage_device_top = 2131231214;
        misnap_nfc_animated_searching_passport_biopage_device_unknown = 2131231215;
        misnap_nfc_animated_searching_passport_unknown = 2131231216;
        // 2131231217 is skipped here because misnap_nfc_animated_success already holds it as an
        // inline constant. Assigning it again here would give two names the same value.
        misnap_nfc_animated_success_dl_device_bottom = 2131231218;
        misnap_nfc_animated_success_dl_device_middle = 2131231219;
        misnap_nfc_animated_success_dl_device_top = 2131231220;
        misnap_nfc_animated_success_dl_device_unknown = 2131231221;
        misnap_nfc_animated_success_id_device_bottom = 2131231222;
        misnap_nfc_animated_success_id_device_middle = 2131231223;
        misnap_nfc_animated_success_id_device_top = 2131231224;
        misnap_nfc_animated_success_id_device_unknown = 2131231225;
        misnap_nfc_animated_success_passport_back_cover_device_bottom = 2131231226;
        misnap_nfc_animated_success_passport_back_cover_device_middle = 2131231227;
        misnap_nfc_animated_success_passport_back_cover_device_top = 2131231228;
        misnap_nfc_animated_success_passport_back_cover_device_unknown = 2131231229;
        misnap_nfc_animated_success_passport_biopage_device_bottom = 2131231230;
        misnap_nfc_animated_success_passport_biopage_device_middle = 2131231231;
        misnap_nfc_animated_success_passport_biopage_device_top = 2131231232;
        misnap_nfc_animated_success_passport_biopage_device_unknown = 2131231233;
        misnap_nfc_animated_success_passport_unknown = 2131231234;
        // These values run 2131231258 to 2131231261, skip 2131231262, which the inline
        // misnap_retry_icon holds, and end at 2131231265. That is the last value set in the block.
        misnap_progress_tracker_failed_icon = 2131231258;
        misnap_progress_tracker_processed_icon = 2131231259;
        misnap_progress_tracker_unprocessed_icon = 2131231260;
        misnap_recording_icon = 2131231261;
        misnap_success_icon = 2131231263;
        misnap_torch_off_icon = 2131231264;
        misnap_torch_on_icon = 2131231265;
    }
}
