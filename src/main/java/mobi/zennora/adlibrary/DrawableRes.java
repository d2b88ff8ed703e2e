/*
 * Maps names to int values through public static final fields of a final class, with no methods,
 * no shared state and no required order of calls. Every initializer is a literal, so each field is
 * a compile-time constant that javac copies into the class files of code that references it, and a
 * changed value reaches that code only after it is recompiled. The values here run from 2130837505
 * to 2130838350 and do not overlap the ranges in LayoutRes or IdRes.
 */
package mobi.zennora.adlibrary;

/**
 * Being final stops subclassing, but with no declared constructor Java supplies a public
 * no-argument one, so the class can still be instantiated; such an instance carries nothing, since
 * every member is static.
 */
public final class DrawableRes {
    /**
     * The first 59 constants, abc_ab_share_pack_mtrl_alpha through abc_textfield_search_material,
     * hold the unbroken run 2130837505 to 2130837563, listed in the same order as their values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837505;
    public static final int abc_btn_borderless_material = 2130837506;
    public static final int abc_btn_check_material = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static final int abc_btn_default_mtrl_shape = 2130837510;
    public static final int abc_btn_radio_material = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837512;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837513;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837514;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
    public static final int abc_cab_background_internal_bg = 2130837518;
    public static final int abc_cab_background_top_material = 2130837519;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837520;
    public static final int abc_dialog_material_background_dark = 2130837521;
    public static final int abc_dialog_material_background_light = 2130837522;
    public static final int abc_edit_text_material = 2130837523;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837524;
    public static final int abc_ic_clear_mtrl_alpha = 2130837525;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837527;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837530;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837533;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837534;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837535;
    public static final int abc_item_background_holo_dark = 2130837536;
    public static final int abc_item_background_holo_light = 2130837537;
    public static final int abc_list_divider_mtrl_alpha = 2130837538;
    public static final int abc_list_focused_holo = 2130837539;
    public static final int abc_list_longpressed_holo = 2130837540;
    public static final int abc_list_pressed_holo_dark = 2130837541;
    public static final int abc_list_pressed_holo_light = 2130837542;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837543;
    public static final int abc_list_selector_background_transition_holo_light = 2130837544;
    public static final int abc_list_selector_disabled_holo_dark = 2130837545;
    public static final int abc_list_selector_disabled_holo_light = 2130837546;
    public static final int abc_list_selector_holo_dark = 2130837547;
    public static final int abc_list_selector_holo_light = 2130837548;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837549;
    public static final int abc_popup_background_mtrl_mult = 2130837550;
    public static final int abc_ratingbar_full_material = 2130837551;
    public static final int abc_spinner_mtrl_am_alpha = 2130837552;
    public static final int abc_spinner_textfield_background_material = 2130837553;
    public static final int abc_switch_thumb_material = 2130837554;
    public static final int abc_switch_track_mtrl_alpha = 2130837555;
    public static final int abc_tab_indicator_material = 2130837556;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837557;
    public static final int abc_text_cursor_mtrl_alpha = 2130837558;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837559;
    public static final int abc_textfield_default_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837562;
    public static final int abc_textfield_search_material = 2130837563;
    /**
     * The numbering has gaps after that run: ad is 2130837564 and ad_mainbtn is 2130837566, so no
     * name here holds 2130837565, and a neighbouring value can't be reached by adding one to a
     * constant.
     */
    public static final int ad = 2130837564;
    public static final int ad_mainbtn = 2130837566;
    public static final int adbg = 2130837567;
    /**
     * Source order is not numeric order here: bg_battery_bigicon is 2130837592 yet comes before
     * bg_battery_ad_title at 2130837591, so code that assumes the listed order is ascending would
     * misplace these two.
     */
    public static final int bg_battery_bigicon = 2130837592;
    public static final int bg_battery_ad_title = 2130837591;
    public static final int blue_ad = 2130837633;
    public static final int browser_load_ad_icon = 2130837636;
    public static final int card_bg = 2130837657;
    public static final int charge_ad_install_bg = 2130837660;
    public static final int charge_ad_smalllogo = 2130837661;
    public static final int charge_ad_triangle = 2130837662;
    public static final int clean_cta_shape = 2130837670;
    public static final int common_full_open_on_phone = 2130837692;
    public static final int common_ic_googleplayservices = 2130837693;
    public static final int default_ad_icon = 2130837724;
    /**
     * The five loading constants are consecutive, 2130837730 through 2130837734, in name order
     * from 1 to 5.
     */
    public static final int dotc_ad_loading1 = 2130837730;
    public static final int dotc_ad_loading2 = 2130837731;
    public static final int dotc_ad_loading3 = 2130837732;
    public static final int dotc_ad_loading4 = 2130837733;
    public static final int dotc_ad_loading5 = 2130837734;
    public static final int fullscreenkbllogo2 = 2130837869;
    public static final int gift_ad_icon_bg = 2130837872;
    public static final int gift_close_button_new = 2130837873;
    public static final int gift_cta_button_background_selector = 2130837874;
    public static final int gift_cta_button_bg = 2130837875;
    public static final int gift_cta_button_pressed_bg = 2130837876;
    public static final int gift_lower_bg = 2130837877;
    public static final int image_bg = 2130838049;
    public static final int keyboard_gift_bg = 2130838058;
    /**
     * keyboard_logo1 and keyboard_logo2 (2130838059, 2130838060) are separate from logo1 and logo2
     * (2130838074, 2130838075); swapping one pair for the other still compiles but refers to
     * different values.
     */
    public static final int keyboard_logo1 = 2130838059;
    public static final int keyboard_logo2 = 2130838060;
    public static final int keyboard_skin_mid_selecter = 2130838061;
    public static final int locker_banner_ad_mark = 2130838070;
    public static final int locker_banner_default_icon_bg = 2130838071;
    public static final int locker_gift_default_bigicon_bg = 2130838072;
    public static final int locker_gift_default_icon_bg = 2130838073;
    public static final int logo1 = 2130838074;
    public static final int logo2 = 2130838075;
    public static final int ministore_backgroud = 2130838136;
    public static final int ministore_failed = 2130838137;
    public static final int ministore_textbackgroud = 2130838138;
    public static final int more_ad = 2130838154;
    public static final int more_ad2 = 2130838155;
    public static final int more_ad_black = 2130838156;
    public static final int more_ad_border = 2130838157;
    public static final int notification_cta_shape = 2130838171;
    /**
     * notification_template_icon_bg holds 2130838350, the largest value in this class, though it
     * is not the last entry; result_cta_button_background_selector just below is smaller at
     * 2130838203, a second spot where line order and value order differ.
     */
    public static final int notification_template_icon_bg = 2130838350;
    public static final int result_cta_button_background_selector = 2130838203;
    public static final int rounded_green_corner = 2130838205;
    public static final int shape_battery_ad_title = 2130838216;
    public static final int stand_by_guard_bg_shape = 2130838228;
    public static final int standby_guard_button_bg = 2130838229;
    public static final int swift_coin = 2130838244;
    public static final int webview_loading = 2130838270;
    public static final int wifi_close_banner_x = 2130838274;
    public static final int wifi_lite_cta_shape = 2130838276;
    public static final int wifi_lite_exit_banner_cta_shape = 2130838277;
    public static final int wifi_lite_floatbanner_bg_shape = 2130838278;
    public static final int wiwi_bottom_shape = 2130838293;
    public static final int wiwi_head_shape = 2130838294;
    public static final int x_new = 2130838297;
    /**
     * Each value in this class is positive and stays below Integer.MAX_VALUE (2147483647), so it
     * fits an int without wrapping to a negative number.
     */
    public static final int yellow_loadad_icon = 2130838301;
}
