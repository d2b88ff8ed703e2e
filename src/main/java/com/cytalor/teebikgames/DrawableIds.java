/*
 * Holds drawable resource ids as int constants that callers pass straight to setImageResource and
 * setBackgroundResource. Each value must equal the id the build gives that drawable in the
 * packaged app. Nothing checks this, so a wrong value shows another image, or throws
 * Resources.NotFoundException if no resource has that id. As static final ints these are
 * compile-time constants inlined into every class that reads them, so a changed value takes effect
 * only after those classes are recompiled too.
 */
package com.cytalor.teebikgames;

public final class DrawableIds {

    static public final int ic_launcher = 2130837908;

    /**
     * Constants are looked up by name at each use, so their order and grouping here have no effect
     * on behaviour.
     */
    static public final int gamelist_normal = 2130837870;
    static public final int gamelist_pressed = 2130837871;
    static public final int play_normal = 2130838194;
    static public final int play_pressed = 2130838196;
    static public final int play_normal_yellow = 2130838195;
    static public final int play_pressed_yellow = 2130838197;
    static public final int close_normal = 2130837673;
    static public final int alertdialog_left_selector = 2130837572;
    static public final int alertdialog_right_selector = 2130837573;
    static public final int alertdialog_single_selector = 2130837574;
    static public final int alert_btn_single_pressed = 2130837571;
    /**
     * DotPageChangeListener sets dot_normal on the dot it leaves and dot_focused on the newly
     * selected one.
     */
    static public final int dot_focused=2130837728;
    static public final int dot_normal=2130837729;
    static public final int indicator_expanded = 2130838052;
    static public final int indicator_unexpanded = 2130838053;

    /**
     * AdGameListAdapter.loadImage shows defaut_pic when an icon url is null or empty.
     */
    static public final int defaut_pic = 2130837725;
    static public final int app_loading_0 = 2130837577;
    static public final int app_loading_1 = 2130837578;
    static public final int ad_loading = 2130837565;

    /**
     * The abc_ block holds consecutive values, one apart from 2130837505 to 2130837563. Adding or
     * removing an entry in the middle of the matching resource set would shift the values of the
     * entries after it.
     */
    static public final int abc_ab_share_pack_mtrl_alpha = 2130837505;
    static public final int abc_btn_borderless_material = 2130837506;
    static public final int abc_btn_check_material = 2130837507;
    static public final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    static public final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    static public final int abc_btn_default_mtrl_shape = 2130837510;
    static public final int abc_btn_radio_material = 2130837511;
    static public final int abc_btn_radio_to_on_mtrl_000 = 2130837512;
    static public final int abc_btn_radio_to_on_mtrl_015 = 2130837513;
    static public final int abc_btn_rating_star_off_mtrl_alpha = 2130837514;
    static public final int abc_btn_rating_star_on_mtrl_alpha = 2130837515;
    static public final int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
    static public final int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
    static public final int abc_cab_background_internal_bg = 2130837518;
    static public final int abc_cab_background_top_material = 2130837519;
    static public final int abc_cab_background_top_mtrl_alpha = 2130837520;
    static public final int abc_dialog_material_background_dark = 2130837521;
    static public final int abc_dialog_material_background_light = 2130837522;
    static public final int abc_edit_text_material = 2130837523;
    static public final int abc_ic_ab_back_mtrl_am_alpha = 2130837524;
    static public final int abc_ic_clear_mtrl_alpha = 2130837525;
    static public final int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
    static public final int abc_ic_go_search_api_mtrl_alpha = 2130837527;
    static public final int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
    static public final int abc_ic_menu_cut_mtrl_alpha = 2130837529;
    static public final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837530;
    static public final int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
    static public final int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
    static public final int abc_ic_menu_share_mtrl_alpha = 2130837533;
    static public final int abc_ic_search_api_mtrl_alpha = 2130837534;
    static public final int abc_ic_voice_search_api_mtrl_alpha = 2130837535;
    static public final int abc_item_background_holo_dark = 2130837536;
    static public final int abc_item_background_holo_light = 2130837537;
    static public final int abc_list_divider_mtrl_alpha = 2130837538;
    static public final int abc_list_focused_holo = 2130837539;
    static public final int abc_list_longpressed_holo = 2130837540;
    static public final int abc_list_pressed_holo_dark = 2130837541;
    static public final int abc_list_pressed_holo_light = 2130837542;
    static public final int abc_list_selector_background_transition_holo_dark = 2130837543;
    static public final int abc_list_selector_background_transition_holo_light = 2130837544;
    static public final int abc_list_selector_disabled_holo_dark = 2130837545;
    static public final int abc_list_selector_disabled_holo_light = 2130837546;
    static public final int abc_list_selector_holo_dark = 2130837547;
    static public final int abc_list_selector_holo_light = 2130837548;
    static public final int abc_menu_hardkey_panel_mtrl_mult = 2130837549;
    static public final int abc_popup_background_mtrl_mult = 2130837550;
    static public final int abc_ratingbar_full_material = 2130837551;
    static public final int abc_spinner_mtrl_am_alpha = 2130837552;
    static public final int abc_spinner_textfield_background_material = 2130837553;
    static public final int abc_switch_thumb_material = 2130837554;
    static public final int abc_switch_track_mtrl_alpha = 2130837555;
    static public final int abc_tab_indicator_material = 2130837556;
    static public final int abc_tab_indicator_mtrl_alpha = 2130837557;
    static public final int abc_text_cursor_mtrl_alpha = 2130837558;
    static public final int abc_textfield_activated_mtrl_alpha = 2130837559;
    static public final int abc_textfield_default_mtrl_alpha = 2130837560;
    static public final int abc_textfield_search_activated_mtrl_alpha = 2130837561;
    static public final int abc_textfield_search_default_mtrl_alpha = 2130837562;
    static public final int abc_textfield_search_material = 2130837563;

    /**
     * These values are not in numeric order. For example, alert_btn_right_pressed is listed after
     * btn_back_black yet has the smaller value, so take nothing from position.
     */
    static public final int alert_bg = 2130837568;
    static public final int alert_btn_left_pressed = 2130837569;
    static public final int btn_back_black = 2130837637;
    static public final int alert_btn_right_pressed = 2130837570;
    static public final int btn_gamelist = 2130837639;
    static public final int mylist_normal = 2130838159;
    static public final int mylist_pressed = 2130838160;
    static public final int btn_more = 2130837644;
    static public final int btn_mylist = 2130837645;
    static public final int contact_list_buddy_item_bg = 2130837718;
    static public final int contact_list_item_buddy_name_text_color = 2130837720;
    static public final int contact_list_item_buddy_signature_text_color2 = 2130837721;
    static public final int contact_list_item_bg_selector = 2130837719;
    static public final int iphone_online = 2130838054;
    static public final int list_conversation_press = 2130838065;
    static public final int list_group_item_background = 2130838066;
    static public final int list_group_item_background_selected = 2130838067;
    static public final int list_group_item_background_unselected = 2130838068;
    static public final int list_item_divider = 2130838069;
    static public final int notification_template_icon_bg = 2130838350;
    static public final int person_information_background = 2130838191;
    static public final int progress_bar_states = 2130838200;
    static public final int play_btn_yellow = 2130838193;
    static public final int play_btn_blue = 2130838192;
    static public final int re_listen = 2130838202;
    static public final int status_online = 2130838230;
    static public final int terminal_icon_ios = 2130838251;
    static public final int terminal_icon_ios_pressed = 2130838252;
    static public final int trans_bg = 2130838263;
    static public final int selector_item_background = 2130838212;
    static public final int user = 2130838264;

}
