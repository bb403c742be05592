/*
 * Maps drawable names to integer resource identifiers, one public static final int per drawable,
 * with no methods and no instance state. Entries are listed alphabetically by name, which here
 * also puts their values in ascending numeric order.
 */
package com.welriren.mobilebanking.calendarpicker;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static, so no instance
 * is needed to read them.
 */
public abstract class DrawableResources {

    /**
     * Each field is a compile-time constant, so Java copies its value into any class that reads
     * it. After a number here changes, those readers keep the old value until they are recompiled
     * too.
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
    /**
     * Numbering jumps after this entry, from 2131230910 to 2131230929; only the listed values have
     * names in this class, so the numbers in between have no constant here.
     */
    public static final int abc_vector_test = 2131230910;
    public static final int app_icon_leftarrow = 2131230929;
    public static final int app_icon_rightarrow = 2131230937;
    /**
     * The checkbox entries run from 2131230946 to 2131230949 and the radio entries from 2131230951
     * to 2131230954, with 2131230950 skipped between the two runs.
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
     * These calendar arrow constants hold different values from the app_icon arrow constants
     * above, so using one pair in place of the other refers to different drawables.
     */
    public static final int calendar_leftarrow = 2131230965;
    public static final int calendar_rightarrow = 2131230966;
    /**
     * The notification entries are consecutive from 2131231311 to 2131231318, then resume at
     * 2131231320, leaving 2131231319 without a constant.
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
     * These last three values, 2131231360, 2131231362 and 2131231363, are the highest identifiers
     * in the class.
     */
    public static final int test_level_drawable = 2131231360;
    public static final int tooltip_frame_dark = 2131231362;
    public static final int tooltip_frame_light = 2131231363;
}
