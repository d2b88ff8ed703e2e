/*
 * Holds layout resource values as plain static fields, each copied from the R.layout field of the
 * same name and read when this class is first initialized. Names run in sorted order from
 * abc_action_bar_title_item to support_simple_spinner_dropdown_item, and a removed layout makes
 * its line fail to compile.
 */
package oplayer.nmbb.com.myapplication;

public final class LayoutResources {
    /**
     * These are layout ids for inflation, not view ids; being plain ints, they compile wherever an
     * IdResources or StringResources value is expected, so the type gives no check.
     */
    public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
    public static final int abc_action_bar_view_list_nav_layout = R.layout.abc_action_bar_view_list_nav_layout;
    public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
    public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
    public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
    public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
    public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;
    public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
    public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
    public static final int abc_screen_simple = R.layout.abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view = R.layout.abc_search_view;
    public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
    public static final int activity_fullscreen__ad = R.layout.activity_fullscreen__ad;
    public static final int battery_lockscreen_ad_layout = R.layout.battery_lockscreen_ad_layout;
    public static final int dialog_activity_ad = R.layout.dialog_activity_ad;
    public static final int layout_clean_ad_view = R.layout.layout_clean_ad_view;
    public static final int layout_fullscreen_ad_view = R.layout.layout_fullscreen_ad_view;
    public static final int layout_gift_ad_view = R.layout.layout_gift_ad_view;
    /**
     * layout_icon_ad_view and layout_icon_ad_view2 are two separate layouts with separate ids.
     */
    public static final int layout_icon_ad_view = R.layout.layout_icon_ad_view;
    public static final int layout_icon_ad_view2 = R.layout.layout_icon_ad_view2;
    public static final int layout_keyboard_emotion_ad_view = R.layout.layout_keyboard_emotion_ad_view;
    public static final int layout_keyboard_gift_ad_view = R.layout.layout_keyboard_gift_ad_view;
    public static final int layout_keyboard_link_ad_view = R.layout.layout_keyboard_link_ad_view;
    public static final int layout_keyboard_skin_bottom_ad_view = R.layout.layout_keyboard_skin_bottom_ad_view;
    public static final int layout_keyboard_skin_mid_ad_view = R.layout.layout_keyboard_skin_mid_ad_view;
    public static final int layout_locker_banner_ad_view = R.layout.layout_locker_banner_ad_view;
    public static final int layout_more_banner_ad_view = R.layout.layout_more_banner_ad_view;
    public static final int layout_notification_ad_view = R.layout.layout_notification_ad_view;
    public static final int layout_result_page_ad_view = R.layout.layout_result_page_ad_view;
    public static final int layout_standby_guard_ad_view = R.layout.layout_standby_guard_ad_view;
    public static final int layout_wifi_close_banner_ad_view = R.layout.layout_wifi_close_banner_ad_view;
    public static final int layout_wifi_list_banner_ad_view = R.layout.layout_wifi_list_banner_ad_view;
    public static final int layout_wifi_lite_exit_banner_ad_view = R.layout.layout_wifi_lite_exit_banner_ad_view;
    public static final int layout_wifi_lite_float_banner_ad_view = R.layout.layout_wifi_lite_float_banner_ad_view;
    public static final int layout_wiwi_ad_view = R.layout.layout_wiwi_ad_view;
    public static final int mnmn_activity_guide = R.layout.mnmn_activity_guide;
    public static final int mnmn_activity_history = R.layout.mnmn_activity_history;
    public static final int mnmn_activity_notification = R.layout.mnmn_activity_notification;
    public static final int mnmn_history_layout = R.layout.mnmn_history_layout;
    public static final int mnmn_history_listview_item = R.layout.mnmn_history_listview_item;
    public static final int mnmn_layout = R.layout.mnmn_layout;
    public static final int mnmn_listview_item = R.layout.mnmn_listview_item;
    public static final int mnmn_remote_view = R.layout.mnmn_remote_view;
    public static final int notification_media_action = R.layout.notification_media_action;
    public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
    public static final int notification_template_big_media = R.layout.notification_template_big_media;
    public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
    public static final int notification_template_lines = R.layout.notification_template_lines;
    public static final int notification_template_media = R.layout.notification_template_media;
    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = R.layout.notification_template_part_time;
    public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
    public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
    public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
}
