/*
 * Fixed integer ids, one per layout name, written as literals that all share the upper half
 * 0x7f04. As static final int compile-time constants, javac copies each value into the classes
 * that use it, so a changed value reaches them only when they are recompiled. Lines are not in
 * numeric order, so search by value to see which name holds it.
 */
package com.cytalor.teebikgames;

public final class LayoutIds {

	/**
	 * cytalor_main at 0x7f04010e and view_alertdialog at 0x7f040110 are the two highest values in
	 * this class.
	 */
	public static final int cytalor_main = 0x7f04010e;
	public static final int hscroll = 0x7f0400a2;
	/**
	 * game_list_item and game_main sit side by side at 0x7f040099 and 0x7f04009a. history_center,
	 * history_list_item, horizontal_list_item and hscroll fill 0x7f04009f to 0x7f0400a2.
	 */
	public static final int game_list_item = 0x7f040099;
	public static final int game_main = 0x7f04009a;
	public static final int fragment_main = 0x7f040064;
	public static final int ad_unit = 0x7f04003a;
	public static final int history_list_item = 0x7f0400a0;
	public static final int all_game_list_item = 0x7f04003c;
	public static final int all_game = 0x7f04003b;
	/**
	 * ad_jump, ad_list_item, ad_unit, all_game and all_game_list_item fill 0x7f040038 to
	 * 0x7f04003c in that order.
	 */
	public static final int ad_jump = 0x7f040038;
	public static final int ad_list_item = 0x7f040039;
	public static final int view_alertdialog =0x7f040110;
	public static final int list_item = 0x7f0400dd;
	public static final int list_item_view =0x7f0400e8;
	public static final int list_head_view = 0x7f0400dc;
	public static final int list_group_view = 0x7f0400db;
	/**
	 * The 25 abc_ constants, spread through the list, fill every value from 0x7f040000 to
	 * 0x7f040018, so an added constant in that range would repeat one of them.
	 */
	public static final int abc_action_bar_title_item = 0x7f040000;
	/**
	 * The eight notification_ constants likewise fill every value from 0x7f0400fc to 0x7f040103.
	 */
	public static final int notification_media_cancel_action = 0x7f0400fd;
	public static final int notification_template_part_chronometer = 0x7f040102;
	public static final int notification_template_part_time = 0x7f040103;
	public static final int abc_action_bar_up_container = 0x7f040001;
	public static final int abc_action_menu_item_layout = 0x7f040003;
	public static final int abc_action_menu_layout = 0x7f040004;
	public static final int abc_list_menu_item_icon = 0x7f04000d;
	public static final int abc_list_menu_item_layout = 0x7f04000e;
	public static final int notification_media_action = 0x7f0400fc;
	public static final int notification_template_lines = 0x7f040100;
	public static final int abc_action_mode_bar = 0x7f040005;
	public static final int abc_action_mode_close_item_material = 0x7f040006;
	public static final int abc_activity_chooser_view = 0x7f040007;
	public static final int abc_activity_chooser_view_list_item = 0x7f040008;
	public static final int notification_template_big_media_narrow = 0x7f0400ff;
	public static final int abc_list_menu_item_checkbox = 0x7f04000c;
	public static final int abc_list_menu_item_radio = 0x7f04000f;
	public static final int abc_popup_menu_item_layout = 0x7f040010;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
	public static final int notification_template_big_media = 0x7f0400fe;
	public static final int abc_search_view = 0x7f040016;
	public static final int notification_template_media = 0x7f040101;
	public static final int abc_select_dialog_material = 0x7f040017;
	public static final int abc_dialog_title_material = 0x7f04000a;
	public static final int abc_expanded_menu_layout = 0x7f04000b;
	public static final int abc_screen_content_include = 0x7f040011;
	public static final int abc_alert_dialog_material = 0x7f040009;
	public static final int abc_screen_simple = 0x7f040012;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
	public static final int abc_screen_toolbar = 0x7f040014;
	public static final int abc_simple_dropdown_hint = 0x7f040018;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
	public static final int fb_list_item = 0x7f04005f;
	public static final int history_center = 0x7f04009f;
	public static final int horizontal_list_item = 0x7f0400a1;
	/**
	 * select_dialog_item_material, the multichoice one and the singlechoice one take 0x7f040105,
	 * 0x7f040106 and 0x7f040107 in turn.
	 */
	public static final int select_dialog_item_material = 0x7f040105;
	public static final int select_dialog_multichoice_material = 0x7f040106;
	public static final int select_dialog_singlechoice_material = 0x7f040107;
	public static final int support_simple_spinner_dropdown_item = 0x7f04010a;

}
