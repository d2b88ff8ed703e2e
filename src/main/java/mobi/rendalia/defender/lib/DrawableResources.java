/*
 * Fixed table of int constants named after drawables, one value per name, with no logic of its
 * own. Each field is a static final int set from a literal, so Java inlines the value into any
 * class that refers to it, and a changed value reaches such classes only when they are recompiled.
 * No two constants share a value.
 */
package mobi.rendalia.defender.lib;

public final class DrawableResources {
	/**
	 * Names beginning abc_ appear in ascending order of value, as do the entries of each later
	 * prefix group up to mddl_.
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
	public static final int abc_textfield_activated_mtrl_alpha = 2130837559;
	public static final int abc_textfield_default_mtrl_alpha = 2130837560;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2130837561;
	public static final int abc_textfield_search_default_mtrl_alpha = 2130837562;
	public static final int abc_textfield_search_material = 2130837563;
	/**
	 * The common_ entries form one run of consecutive values with no gaps.
	 */
	public static final int common_full_open_on_phone = 2130837692;
	public static final int common_ic_googleplayservices = 2130837693;
	public static final int common_signin_btn_icon_dark = 2130837694;
	public static final int common_signin_btn_icon_disabled_dark = 2130837695;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837696;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837697;
	public static final int common_signin_btn_icon_disabled_light = 2130837698;
	public static final int common_signin_btn_icon_focus_dark = 2130837699;
	public static final int common_signin_btn_icon_focus_light = 2130837700;
	public static final int common_signin_btn_icon_light = 2130837701;
	public static final int common_signin_btn_icon_normal_dark = 2130837702;
	public static final int common_signin_btn_icon_normal_light = 2130837703;
	public static final int common_signin_btn_icon_pressed_dark = 2130837704;
	public static final int common_signin_btn_icon_pressed_light = 2130837705;
	public static final int common_signin_btn_text_dark = 2130837706;
	public static final int common_signin_btn_text_disabled_dark = 2130837707;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837708;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837709;
	public static final int common_signin_btn_text_disabled_light = 2130837710;
	public static final int common_signin_btn_text_focus_dark = 2130837711;
	public static final int common_signin_btn_text_focus_light = 2130837712;
	public static final int common_signin_btn_text_light = 2130837713;
	public static final int common_signin_btn_text_normal_dark = 2130837714;
	public static final int common_signin_btn_text_normal_light = 2130837715;
	public static final int common_signin_btn_text_pressed_dark = 2130837716;
	public static final int common_signin_btn_text_pressed_light = 2130837717;
	public static final int ic_plusone_medium_off_client = 2130837928;
	public static final int ic_plusone_small_off_client = 2130837929;
	public static final int ic_plusone_standard_off_client = 2130837930;
	public static final int ic_plusone_tall_off_client = 2130837931;
	public static final int icon_bg_normal = 2130838003;
	public static final int icon_bottom = 2130838009;
	public static final int icon_top = 2130838045;
	/**
	 * The mddl_ entries likewise form one gap-free run of consecutive values.
	 */
	public static final int mddl_bg_ad = 2130838086;
	public static final int mddl_bg_contain = 2130838087;
	public static final int mddl_bg_dialog = 2130838088;
	public static final int mddl_bg_dialog_normal = 2130838089;
	public static final int mddl_bg_dialogad = 2130838090;
	public static final int mddl_bg_normal = 2130838091;
	public static final int mddl_check_sel = 2130838092;
	public static final int mddl_cl = 2130838093;
	public static final int mddl_free_shared_wifi_nearby = 2130838094;
	public static final int mddl_gb = 2130838095;
	public static final int mddl_icon1 = 2130838096;
	public static final int mddl_icon2 = 2130838097;
	public static final int mddl_icon3 = 2130838098;
	public static final int mddl_icon_seek_avilable = 2130838099;
	public static final int mddl_icon_seek_disabled = 2130838100;
	public static final int mddl_logo = 2130838101;
	public static final int mddl_seekbar_horizontal = 2130838102;
	public static final int mddl_set = 2130838103;
	public static final int mddl_setting_checkbox = 2130838104;
	public static final int mddl_setting_click_selector = 2130838105;
	public static final int mddl_tg_close = 2130838106;
	public static final int mddl_tg_open = 2130838107;
	public static final int mddl_wifi_nearby = 2130838108;
	public static final int mddl_wifi_sigal = 2130838109;
	public static final int notification_template_icon_bg = 2130838350;
	public static final int seekbar_horizontal = 2130838208;
	public static final int setting_click_selector = 2130838215;
}
