/*
 * Holds a flat table of named int constants, one per colour identifier, so other code can refer to
 * a value by field name instead of by raw number. Nothing here computes or looks anything up. Most
 * fields are compile-time constants written in their declarations. title_bg_color is a blank final
 * set in the static initializer, so its value is read from this class at run time rather than
 * copied into callers when they compile.
 */
package com.elneren.maxlibrary;

/**
 * Fields are ordered by name rather than by value, so a field's position says nothing about its
 * value: switch_thumb_material_dark (2131624287) sits among entries near 2131624185.
 */
public final class ColorResources {
	/**
	 * Dark and light variants are separate fields, each with its own value. Here they happen to
	 * differ by one (2131624274 and 2131624275), but nothing in the code ties one to the other, so
	 * pick the field by name rather than adding an offset.
	 */
	public static final int abc_background_cache_hint_selector_material_dark=2131624274;
	public static final int abc_background_cache_hint_selector_material_light=2131624275;
	public static final int abc_input_method_navigation_guard=2131623936;
	public static final int abc_primary_text_disable_only_material_dark=2131624276;
	public static final int abc_primary_text_disable_only_material_light=2131624277;
	public static final int abc_primary_text_material_dark=2131624278;
	public static final int abc_primary_text_material_light=2131624279;
	public static final int abc_search_url_text=2131624280;
	/**
	 * The base abc_search_url_text (2131624280) and its normal, pressed and selected variants
	 * carry unrelated values; none is derived from another.
	 */
	public static final int abc_search_url_text_normal=2131623937;
	public static final int abc_search_url_text_pressed=2131623938;
	public static final int abc_search_url_text_selected=2131623939;
	public static final int abc_secondary_text_material_dark=2131624281;
	public static final int abc_secondary_text_material_light=2131624282;
	public static final int accent_material_dark=2131623941;
	public static final int accent_material_light=2131623942;
	public static final int background_floating_material_dark=2131623949;
	public static final int background_floating_material_light=2131623950;
	public static final int background_material_dark=2131623951;
	public static final int background_material_light=2131623952;
	public static final int bright_foreground_disabled_material_dark=2131623960;
	public static final int bright_foreground_disabled_material_light=2131623961;
	public static final int bright_foreground_inverse_material_dark=2131623962;
	public static final int bright_foreground_inverse_material_light=2131623963;
	public static final int bright_foreground_material_dark=2131623964;
	public static final int bright_foreground_material_light=2131623965;
	public static final int button_material_dark=2131623973;
	public static final int button_material_light=2131623974;
	public static final int charge_ad_text=2131623984;
	public static final int charge_install_blue=2131623985;
	public static final int charge_white=2131623986;
	public static final int cover_back_color=2131624015;
	public static final int dim_foreground_disabled_material_dark=2131624026;
	public static final int dim_foreground_disabled_material_light=2131624027;
	public static final int dim_foreground_material_dark=2131624028;
	public static final int dim_foreground_material_light=2131624029;
	public static final int highlighted_text_material_dark=2131624071;
	public static final int highlighted_text_material_light=2131624072;
	public static final int hint_foreground_material_dark=2131624073;
	public static final int hint_foreground_material_light=2131624074;
	public static final int keyboardbyguardsubtitle=2131624077;
	public static final int keyboardbyguardtitle=2131624078;
	public static final int link_text_material_dark=2131624084;
	public static final int link_text_material_light=2131624085;
	public static final int material_blue_grey_800=2131624094;
	public static final int material_blue_grey_900=2131624095;
	public static final int material_blue_grey_950=2131624096;
	public static final int material_deep_teal_200=2131624097;
	public static final int material_deep_teal_500=2131624098;
	public static final int primary_dark_material_dark=2131624115;
	public static final int primary_dark_material_light=2131624116;
	public static final int primary_material_dark=2131624118;
	public static final int primary_material_light=2131624119;
	public static final int primary_text_default_material_dark=2131624121;
	public static final int primary_text_default_material_light=2131624122;
	public static final int primary_text_disabled_material_dark=2131624123;
	public static final int primary_text_disabled_material_light=2131624124;
	public static final int result_cta_normal=2131624126;
	public static final int result_cta_pressed=2131624127;
	public static final int ripple_material_dark=2131624133;
	public static final int ripple_material_light=2131624134;
	public static final int secondary_text_default_material_dark=2131624160;
	public static final int secondary_text_default_material_light=2131624161;
	public static final int secondary_text_disabled_material_dark=2131624162;
	public static final int secondary_text_disabled_material_light=2131624163;
	public static final int stand_by_guard_action_text_stroke=2131624181;
	public static final int swift_coin_text_color=2131624183;
	public static final int switch_thumb_disabled_material_dark=2131624184;
	public static final int switch_thumb_disabled_material_light=2131624185;
	public static final int switch_thumb_material_dark=2131624287;
	public static final int switch_thumb_material_light=2131624288;
	public static final int switch_thumb_normal_material_dark=2131624186;
	public static final int switch_thumb_normal_material_light=2131624187;
	/**
	 * A blank final with no initializer: Java requires the static block below to assign it exactly
	 * once, or the class will not compile. Unlike its neighbours, it cannot serve as a switch case
	 * label.
	 */
	public static final int title_bg_color;
	public static final int white=2131624230;
	public static final int wifi_closed_ad_normal=2131624233;
	public static final int wifi_closed_ad_pressed=2131624234;
	public static final int window_background=2131624237;
	public static final int wiwi_head_layout_bg=2131624238;
	public static final int wiwi_title_color=2131624239;

	// assigned here, so these are not compile-time constants
	static {
		// Because this value is not inlined, changing this number reaches callers without
		// recompiling them. A change to an initialized field above only takes effect in classes
		// compiled against the new value.
		title_bg_color=2131624209;
	}
}
