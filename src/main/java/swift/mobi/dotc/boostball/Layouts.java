/*
 * Maps layout names to fixed int values, mostly as compile-time constants. Two fields are blank
 * finals set in the static initializer at the end, so callers read them at run time rather than
 * getting them inlined. Callers only read these fields; no method is declared, and the class can
 * still be instantiated through its default constructor.
 */
package swift.mobi.dotc.boostball;

public final class Layouts {
    /**
     * Literal-valued fields are constant expressions copied into calling classes at compile time,
     * so any change here needs those callers to be recompiled to take effect.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    public static final int battery_lockscreen_ad_layout = 0x7f04003f;
    /**
     * Blank final: the static block below must give it exactly one value. It is read at run time
     * and is not allowed as a switch case label.
     */
    public static final int boost_success_ad_layout;
    public static final int boost_success_layout;
    public static final int dialog_activity_ad = 0x7f04004a;
    public static final int layout_clean_ad_view = 0x7f0400a8;
    public static final int layout_gift_ad_view = 0x7f0400b0;
    public static final int layout_icon_ad_view = 0x7f0400b4;
    public static final int layout_keyboard_emotion_ad_view = 0x7f0400b7;
    public static final int layout_keyboard_gift_ad_view = 0x7f0400b8;
    public static final int layout_keyboard_link_ad_view = 0x7f0400b9;
    public static final int layout_keyboard_skin_bottom_ad_view = 0x7f0400ba;
    public static final int layout_keyboard_skin_mid_ad_view = 0x7f0400bb;
    public static final int layout_locker_banner_ad_view = 0x7f0400bc;
    public static final int layout_more_banner_ad_view = 0x7f0400bf;
    public static final int layout_notification_ad_view = 0x7f0400c2;
    public static final int layout_result_page_ad_view = 0x7f0400c6;
    public static final int layout_standby_guard_ad_view = 0x7f0400cd;
    public static final int layout_wifi_close_banner_ad_view = 0x7f0400d4;
    public static final int layout_wifi_list_banner_ad_view = 0x7f0400d5;
    public static final int layout_wifi_lite_exit_banner_ad_view = 0x7f0400d7;
    public static final int layout_wifi_lite_float_banner_ad_view = 0x7f0400d8;
    public static final int layout_wiwi_ad_view = 0x7f0400d9;
    public static final int select_dialog_item_material = 0x7f040105;
    public static final int select_dialog_multichoice_material = 0x7f040106;
    public static final int select_dialog_singlechoice_material = 0x7f040107;
    public static final int support_simple_spinner_dropdown_item = 0x7f04010a;
    
    static {
        boost_success_ad_layout = 0x7f040040;
        boost_success_layout = 0x7f040041;
    }
}
