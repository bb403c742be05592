/*
 * Exposes animation resource ids from R.anim as static int fields of a class that cannot be
 * instantiated directly. Most fields copy their R.anim entry in the declaration itself. The three
 * misnap_ fields are instead left blank and assigned in the static block, which makes them
 * ordinary static finals read at run time rather than constant variables.
 */
package com.lanlazo.misnap.workflow;

/**
 * Values are resource identifiers. Fields with inline values are compile-time constants, so other
 * classes copy them into their own code at compile time. They read R.anim: the build's aapt keeps
 * type 0x01 for attr, so the anim ids cannot keep their numbers (0x7f01....).
 */
public abstract class AnimResources {
    /**
     * Each initializer names the R.anim field of the same name, so a resource missing from R stops
     * this class from compiling, and the value held here is the one R holds.
     */
    public static final int abc_fade_in = R.anim.abc_fade_in;
    public static final int abc_fade_out = R.anim.abc_fade_out;
    public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;
    public static final int abc_popup_enter = R.anim.abc_popup_enter;
    public static final int abc_popup_exit = R.anim.abc_popup_exit;
    public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;
    public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
    public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
    public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
    public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
    public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;
    public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;
    /**
     * Like every field here, the btn_ entries are separate ids; nothing relates one field's value
     * to its neighbour's, so none may be derived from another.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
    public static final int btn_checkbox_to_checked_icon_null_animation = R.anim.btn_checkbox_to_checked_icon_null_animation;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = R.anim.btn_checkbox_to_unchecked_icon_null_animation;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = R.anim.btn_radio_to_off_mtrl_dot_group_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = R.anim.btn_radio_to_on_mtrl_dot_group_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
    public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;
    public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;
    public static final int design_snackbar_in = R.anim.design_snackbar_in;
    public static final int design_snackbar_out = R.anim.design_snackbar_out;
    public static final int fragment_fast_out_extra_slow_in = R.anim.fragment_fast_out_extra_slow_in;
    /**
     * Blank final: the static block below has to assign it exactly once, or the class fails to
     * compile.
     */
    public static final int misnap_hint_animation;
    public static final int misnap_recording_animation;
    /**
     * Because these three are not constant variables, they cannot serve as switch case labels or
     * annotation values, and callers read them from this class when it runs.
     */
    public static final int misnap_success_animation;
    /**
     * Declaration order carries no meaning here: each field is set from its own R.anim entry
     * wherever it sits.
     */
    public static final int mtrl_bottom_sheet_slide_in = R.anim.mtrl_bottom_sheet_slide_in;
    public static final int mtrl_bottom_sheet_slide_out = R.anim.mtrl_bottom_sheet_slide_out;
    public static final int mtrl_card_lowers_interpolator = R.anim.mtrl_card_lowers_interpolator;
    public static final int nav_default_enter_anim = R.anim.nav_default_enter_anim;
    public static final int nav_default_exit_anim = R.anim.nav_default_exit_anim;
    public static final int nav_default_pop_enter_anim = R.anim.nav_default_pop_enter_anim;
    public static final int nav_default_pop_exit_anim = R.anim.nav_default_pop_exit_anim;

    static {
        // Runs once during class initialization; static initializers and field initializers
        // execute in textual order, so these assignments follow the inline ones above.
        misnap_hint_animation = R.anim.misnap_hint_animation;
        misnap_recording_animation = R.anim.misnap_recording_animation;
        misnap_success_animation = R.anim.misnap_success_animation;
    }
}
