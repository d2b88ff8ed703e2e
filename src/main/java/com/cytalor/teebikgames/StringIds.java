package com.cytalor.teebikgames;

/**
 * Fixed integer ids, one per string name, written as literals that all share the upper half
 * 0x7f08. As static final int compile-time constants, javac copies them into the classes that use
 * them, so a change reaches those classes only when they are recompiled. Lines are grouped by
 * name, not by value.
 */
public final class StringIds {
	
	/**
	 * app_name, at 0x7f080210, lies outside every run of consecutive values in this class.
	 */
	public static final int app_name = 0x7f080210;
	/**
	 * This constant and the others down to net_title belong to the run described at
	 * action_settings below.
	 */
	public static final int message_loading = 0x7f0802a8;
	public static final int message_connect_fail = 0x7f0802a7;
	public static final int btn_retry = 0x7f08029d;
	public static final int btn_cancel = 0x7f08029c;
	public static final int title_hint = 0x7f0802c3;
	public static final int show_ad = 0x7f0802c0;
	public static final int play_item = 0x7f0802ae;
	public static final int install_item = 0x7f0802a1;
	public static final int show_code = 0x7f0802c1;
	public static final int new_games =0x7f0802ad;
	public static final int net_no =0x7f0802a9;
	public static final int net_yes =0x7f0802ac;
	public static final int net_set =0x7f0802aa;
	public static final int net_title =0x7f0802ab;
	/**
	 * These thirteen fill 0x7f080000 to 0x7f08000c one step apart, rising in the alphabetical
	 * order of their names.
	 */
	public static final int abc_action_bar_home_description=0x7f080000;
	public static final int abc_action_bar_up_description=0x7f080001;
	public static final int abc_action_menu_overflow_description=0x7f080002;
	public static final int abc_action_mode_done=0x7f080003;
	public static final int abc_activity_chooser_view_see_all=0x7f080004;
	public static final int abc_activitychooserview_choose_application=0x7f080005;
	public static final int abc_searchview_description_clear=0x7f080006;
	public static final int abc_searchview_description_query=0x7f080007;
	public static final int abc_searchview_description_search =0x7f080008;
	public static final int abc_searchview_description_submit=0x7f080009;
	public static final int abc_searchview_description_voice=0x7f08000a;
	public static final int abc_shareactionprovider_share_with=0x7f08000b;
	public static final int abc_shareactionprovider_share_with_application =0x7f08000c;
	/**
	 * These four abc_ constants fill 0x7f0802c6 to 0x7f0802c9 in alphabetical order of name.
	 * 0x7f0802c4 and 0x7f0802c5 are not named in this class.
	 */
	public static final int abc_toolbar_collapse_description = 0x7f0802c9;
	public static final int abc_action_bar_home_subtitle_description_format =0x7f0802c7;
	public static final int abc_action_bar_home_description_format = 0x7f0802c6;
	public static final int abc_search_hint = 0x7f0802c8;
	/**
	 * At 0x7f080325 this is the highest value in the class.
	 */
	public static final int status_bar_notification_info_overflow= 0x7f080325;
	/**
	 * From action_settings at 0x7f08029a to title_hint at 0x7f0802c3, the 42 app string ids rise
	 * by one in the alphabetical order of their names, with no value skipped. For example,
	 * load_native_ads_hscroll is 0x7f0802a3 and the next name, load_native_ads_list, is
	 * 0x7f0802a4.
	 */
	public static final int action_settings = 0x7f08029a;
	public static final int ad_jump_hint = 0x7f08029b;
	public static final int hello_world = 0x7f08029e;
	public static final int icon_desc = 0x7f08029f;
	public static final int image_desc = 0x7f0802a0;
	public static final int load_native_ad = 0x7f0802a2;
	public static final int load_native_ads_hscroll = 0x7f0802a3;
	public static final int load_native_ads_list = 0x7f0802a4;
	public static final int load_native_ads_template = 0x7f0802a5;
	public static final int load_other_native_ads = 0x7f0802a6;
	public static final int reload_native_ads_hscroll = 0x7f0802af;
	public static final int row1_content = 0x7f0802b0;
	public static final int row1_title = 0x7f0802b1;
	public static final int row2_content1 = 0x7f0802b2;
	public static final int row2_content2 = 0x7f0802b3;
	public static final int row2_subtitle1 = 0x7f0802b4;
	public static final int row2_subtitle2 = 0x7f0802b5;
	public static final int row2_title = 0x7f0802b6;
	public static final int row3_content1 = 0x7f0802b7;
	public static final int row3_content2 = 0x7f0802b8;
	public static final int row3_content3 = 0x7f0802b9;
	public static final int row3_content4 = 0x7f0802ba;
	public static final int row3_subtitle1 = 0x7f0802bb;
	public static final int row3_subtitle2 = 0x7f0802bc;
	public static final int row3_subtitle3 = 0x7f0802bd;
	public static final int row3_subtitle4 = 0x7f0802be;
	public static final int row3_title = 0x7f0802bf;
	public static final int title_activity_native_template = 0x7f0802c2;
}
