/*
 * Holds a flat table of named int constants and nothing else: no methods and no instance state,
 * and it is only read through its static fields. Every value is a literal except previewView,
 * which the static initializer assigns. Fields are declared in code-point order of their names,
 * uppercase before lowercase. Checked one by one, their values strictly increase in that order, so
 * no two fields share a value. The literal-valued fields are compile-time constants, so javac
 * copies their values into any class that reads them, and editing one here takes effect there only
 * after those classes are recompiled.
 */
package app.ids;

/**
 * Declared abstract with no explicit constructor, which blocks new ViewIds() but still permits a
 * subclass; such a subclass would only inherit the same static fields.
 */
public abstract class ViewIds {
    /**
     * The first five fields interleave camera names with FHD and HD because uppercase H sorts
     * before lowercase a. Their values follow that order, and 2131361798, between FHD and
     * FaceBackCamera, is taken by no field here.
     */
    public static final int DocumentBackCamera = 2131361796;
    public static final int FHD = 2131361797;
    public static final int FaceBackCamera = 2131361799;
    public static final int FaceFrontCamera = 2131361800;
    public static final int HD = 2131361801;
    /**
     * accessibility_action_clickable_span is one below the first custom-action value, so it and
     * the 32 custom-action fields form one unbroken run of 33 values from 2131361817 to
     * 2131361849.
     */
    public static final int accessibility_action_clickable_span = 2131361817;
    /**
     * The custom-action suffixes 0 through 31 are ordered as strings, so _10 to _19 come before
     * _2, and values rise in that order rather than by suffix. The field for suffix n therefore
     * cannot be computed as accessibility_custom_action_0 plus n: accessibility_custom_action_2 is
     * 2131361830, twelve above _0, not two.
     */
    public static final int accessibility_custom_action_0 = 2131361818;
    public static final int accessibility_custom_action_1 = 2131361819;
    public static final int accessibility_custom_action_10 = 2131361820;
    public static final int accessibility_custom_action_11 = 2131361821;
    public static final int accessibility_custom_action_12 = 2131361822;
    public static final int accessibility_custom_action_13 = 2131361823;
    public static final int accessibility_custom_action_14 = 2131361824;
    public static final int accessibility_custom_action_15 = 2131361825;
    public static final int accessibility_custom_action_16 = 2131361826;
    public static final int accessibility_custom_action_17 = 2131361827;
    public static final int accessibility_custom_action_18 = 2131361828;
    public static final int accessibility_custom_action_19 = 2131361829;
    public static final int accessibility_custom_action_2 = 2131361830;
    public static final int accessibility_custom_action_20 = 2131361831;
    public static final int accessibility_custom_action_21 = 2131361832;
    public static final int accessibility_custom_action_22 = 2131361833;
    public static final int accessibility_custom_action_23 = 2131361834;
    public static final int accessibility_custom_action_24 = 2131361835;
    public static final int accessibility_custom_action_25 = 2131361836;
    public static final int accessibility_custom_action_26 = 2131361837;
    public static final int accessibility_custom_action_27 = 2131361838;
    public static final int accessibility_custom_action_28 = 2131361839;
    public static final int accessibility_custom_action_29 = 2131361840;
    public static final int accessibility_custom_action_3 = 2131361841;
    public static final int accessibility_custom_action_30 = 2131361842;
    public static final int accessibility_custom_action_31 = 2131361843;
    public static final int accessibility_custom_action_4 = 2131361844;
    public static final int accessibility_custom_action_5 = 2131361845;
    public static final int accessibility_custom_action_6 = 2131361846;
    public static final int accessibility_custom_action_7 = 2131361847;
    public static final int accessibility_custom_action_8 = 2131361848;
    public static final int accessibility_custom_action_9 = 2131361849;
    /**
     * The action_ fields mostly take consecutive values, but some values in between are held by no
     * field here, such as 2131361885 between action_bar_title and action_container and 2131361888
     * before action_divider. A new field given one of those values would still keep every value
     * distinct.
     */
    public static final int action_bar = 2131361878;
    public static final int action_bar_activity_content = 2131361879;
    public static final int action_bar_container = 2131361880;
    public static final int action_bar_root = 2131361881;
    public static final int action_bar_spinner = 2131361882;
    public static final int action_bar_subtitle = 2131361883;
    public static final int action_bar_title = 2131361884;
    public static final int action_container = 2131361886;
    public static final int action_context_bar = 2131361887;
    public static final int action_divider = 2131361889;
    public static final int action_image = 2131361890;
    public static final int action_menu_divider = 2131361891;
    public static final int action_menu_presenter = 2131361892;
    public static final int action_mode_bar = 2131361893;
    public static final int action_mode_bar_stub = 2131361894;
    public static final int action_mode_close_button = 2131361895;
    public static final int action_text = 2131361898;
    public static final int actions = 2131361900;
    public static final int activity_chooser_view_content = 2131361902;
    public static final int add = 2131361907;
    public static final int alertTitle = 2131361928;
    public static final int async = 2131361959;
    public static final int blocking = 2131361982;
    public static final int buttonPanel = 2131362113;
    public static final int checkbox = 2131362151;
    public static final int checked = 2131362154;
    public static final int chronometer = 2131362161;
    public static final int compatible = 2131362174;
    public static final int content = 2131362188;
    public static final int contentPanel = 2131362189;
    public static final int custom = 2131362204;
    public static final int customPanel = 2131362205;
    public static final int decor_content_parent = 2131362228;
    public static final int default_activity_button = 2131362232;
    public static final int edit_query = 2131362304;
    public static final int expand_activities_button = 2131362361;
    public static final int expanded_menu = 2131362362;
    public static final int fillCenter = 2131362390;
    public static final int fillEnd = 2131362391;
    public static final int fillStart = 2131362392;
    public static final int fitCenter = 2131362406;
    public static final int fitEnd = 2131362407;
    public static final int fitStart = 2131362408;
    public static final int forever = 2131362419;
    public static final int fragment_container_view_tag = 2131362424;
    public static final int group_divider = 2131362443;
    public static final int home = 2131362512;
    public static final int icon = 2131362527;
    public static final int icon_group = 2131362528;
    public static final int image = 2131362542;
    public static final int info = 2131362580;
    public static final int italic = 2131362595;
    public static final int line1 = 2131362852;
    public static final int line3 = 2131362853;
    public static final int listMode = 2131362865;
    public static final int list_item = 2131362875;
    public static final int message = 2131362950;
    public static final int multiply = 2131363045;
    public static final int none = 2131363099;
    public static final int normal = 2131363100;
    public static final int notification_background = 2131363102;
    public static final int notification_main_column = 2131363103;
    public static final int notification_main_column_container = 2131363104;
    public static final int off = 2131363106;
    public static final int on = 2131363108;
    public static final int parentPanel = 2131363137;
    public static final int performance = 2131363188;
    /**
     * previewView is a blank final, so it is not a constant expression. Reads go through the field
     * at run time after class initialization, and unlike the literal-valued fields around it, it
     * cannot be used as a switch case label.
     */
    public static final int previewView;
    public static final int progress_circular = 2131363215;
    public static final int progress_horizontal = 2131363220;
    public static final int radio = 2131363234;
    public static final int right_icon = 2131363297;
    public static final int right_side = 2131363298;
    public static final int screen = 2131363332;
    public static final int scrollIndicatorDown = 2131363336;
    public static final int scrollIndicatorUp = 2131363337;
    public static final int scrollView = 2131363338;
    public static final int search_badge = 2131363347;
    public static final int search_bar = 2131363348;
    public static final int search_button = 2131363351;
    public static final int search_close_btn = 2131363352;
    public static final int search_edit_frame = 2131363354;
    public static final int search_go_btn = 2131363356;
    public static final int search_mag_icon = 2131363359;
    public static final int search_plate = 2131363360;
    public static final int search_src_text = 2131363362;
    public static final int search_voice_btn = 2131363379;
    public static final int select_dialog_listview = 2131363383;
    public static final int shortcut = 2131363399;
    public static final int spacer = 2131363417;
    public static final int special_effects_controller_view_tag = 2131363418;
    public static final int split_action_bar = 2131363443;
    public static final int src_atop = 2131363449;
    public static final int src_in = 2131363450;
    public static final int src_over = 2131363451;
    public static final int submenuarrow = 2131363472;
    public static final int submit_area = 2131363474;
    public static final int tabMode = 2131363485;
    /**
     * The thirteen tag_ fields occupy the consecutive values 2131363512 through 2131363524 with no
     * gaps.
     */
    public static final int tag_accessibility_actions = 2131363512;
    public static final int tag_accessibility_clickable_spans = 2131363513;
    public static final int tag_accessibility_heading = 2131363514;
    public static final int tag_accessibility_pane_title = 2131363515;
    public static final int tag_on_apply_window_listener = 2131363516;
    public static final int tag_on_receive_content_listener = 2131363517;
    public static final int tag_on_receive_content_mime_types = 2131363518;
    public static final int tag_screen_reader_focusable = 2131363519;
    public static final int tag_state_description = 2131363520;
    public static final int tag_transition_group = 2131363521;
    public static final int tag_unhandled_key_event_manager = 2131363522;
    public static final int tag_unhandled_key_listeners = 2131363523;
    public static final int tag_window_insets_animation_callback = 2131363524;
    public static final int text = 2131363534;
    public static final int text2 = 2131363535;
    public static final int textSpacerNoButtons = 2131363541;
    public static final int textSpacerNoTitle = 2131363542;
    public static final int time = 2131363562;
    public static final int title = 2131363566;
    public static final int titleDividerNoCustom = 2131363567;
    public static final int title_template = 2131363569;
    public static final int topPanel = 2131363586;
    /**
     * unchecked jumps to 2131364040 from topPanel's 2131363586, and no field here takes a value in
     * between.
     */
    public static final int unchecked = 2131364040;
    public static final int uniform = 2131364041;
    public static final int up = 2131364043;
    public static final int view_tree_lifecycle_owner = 2131364069;
    public static final int view_tree_saved_state_registry_owner = 2131364071;
    public static final int view_tree_view_model_store_owner = 2131364072;
    public static final int visible_removing_fragment_view_tag = 2131364076;
    /**
     * wrap_content is last by name and holds the largest value, 2131364101.
     */
    public static final int wrap_content = 2131364101;

    static {
        // Runs once, when the class is initialized, and gives previewView 2131363200, which falls
        // between performance and progress_circular and so keeps the rising order. Because the
        // field is not a compile-time constant, changing the value here reaches readers without
        // recompiling them.
        previewView = 2131363200;
    }
}
