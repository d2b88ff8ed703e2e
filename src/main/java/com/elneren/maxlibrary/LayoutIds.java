/*
 * Holds one int identifier per named layout as public static final constants, for code that passes
 * a layout id by name. The class has no methods and no state. Every value is a compile-time
 * constant, so the Java compiler copies it into each class that reads it. A changed value
 * therefore reaches a caller only once that caller is recompiled.
 */
package com.elneren.maxlibrary;

/**
 * Final, and has no members other than constants, so it is only read through the class name and
 * never extended.
 */
public final class LayoutIds {
    /**
     * Values rise line by line but are not contiguous, so ids should only be compared for equality
     * and never derived from one another by adding an offset.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * The sequence jumps here from 2130968600 to 2130968613, so these numbers cannot index a dense
     * table.
     */
    public static final int activity_fullscreen__ad = 2130968613;
    public static final int battery_lockscreen_ad_layout = 2130968639;
    public static final int dialog_activity_ad = 2130968650;
    public static final int layout_clean_ad_view = 2130968744;
    public static final int layout_fullscreen_ad_view = 2130968751;
    public static final int layout_gift_ad_view = 2130968752;
    public static final int layout_icon_ad_view = 2130968756;
    /**
     * A separate id from layout_icon_ad_view above, one number higher; each name must be looked up
     * on its own.
     */
    public static final int layout_icon_ad_view2 = 2130968757;
    public static final int layout_keyboard_emotion_ad_view = 2130968759;
    public static final int layout_keyboard_gift_ad_view = 2130968760;
    public static final int layout_keyboard_link_ad_view = 2130968761;
    public static final int layout_keyboard_skin_bottom_ad_view = 2130968762;
    public static final int layout_keyboard_skin_mid_ad_view = 2130968763;
    public static final int layout_locker_banner_ad_view = 2130968764;
    public static final int layout_more_banner_ad_view = 2130968767;
    public static final int layout_notification_ad_view = 2130968770;
    public static final int layout_radar = 2130968773;
    public static final int layout_result_page_ad_view = 2130968774;
    public static final int layout_setting = 2130968776;
    public static final int layout_standby_guard_ad_view = 2130968781;
    public static final int layout_topview = 2130968786;
    public static final int layout_wifi_close_banner_ad_view = 2130968788;
    public static final int layout_wifi_list_banner_ad_view = 2130968789;
    public static final int layout_wifi_lite_exit_banner_ad_view = 2130968791;
    public static final int layout_wifi_lite_float_banner_ad_view = 2130968792;
    public static final int layout_wiwi_ad_view = 2130968793;
    public static final int notification_media_action = 2130968828;
    public static final int notification_media_cancel_action = 2130968829;
    public static final int notification_template_big_media = 2130968830;
    public static final int notification_template_big_media_narrow = 2130968831;
    public static final int notification_template_lines = 2130968832;
    public static final int notification_template_media = 2130968833;
    public static final int notification_template_part_chronometer = 2130968834;
    public static final int notification_template_part_time = 2130968835;
    public static final int select_dialog_item_material = 2130968837;
    public static final int select_dialog_multichoice_material = 2130968838;
    public static final int select_dialog_singlechoice_material = 2130968839;
    public static final int support_simple_spinner_dropdown_item = 2130968842;
}
