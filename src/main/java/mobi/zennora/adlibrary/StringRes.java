/*
 * Holds a flat table of named int constants, one per text entry used across the library, with no
 * behaviour of its own, so other code can refer to an entry by name instead of by number. No two
 * constants share a value, so they can serve as case labels in one switch or as keys in one map
 * without collisions.
 */
package mobi.zennora.adlibrary;

/**
 * The class is final and has only static final int fields initialised with literals, which are
 * compile-time constants; Java copies such values into every class that uses them, so changing a
 * number here does not reach already compiled callers until they are rebuilt too.
 */
public final class StringRes {
	/**
	 * Values are not ordered by name: most abc_ entries run from 2131230720 to 2131230732 in steps
	 * of one, while four abc_ entries sit apart at 2131231430 to 2131231433.
	 */
	public static final int abc_action_bar_home_description=2131230720;
	public static final int abc_action_bar_home_description_format=2131231430;
	public static final int abc_action_bar_home_subtitle_description_format=2131231431;
	public static final int abc_action_bar_up_description=2131230721;
	public static final int abc_action_menu_overflow_description=2131230722;
	public static final int abc_action_mode_done=2131230723;
	public static final int abc_activity_chooser_view_see_all=2131230724;
	public static final int abc_activitychooserview_choose_application=2131230725;
	public static final int abc_search_hint=2131231432;
	public static final int abc_searchview_description_clear=2131230726;
	public static final int abc_searchview_description_query=2131230727;
	public static final int abc_searchview_description_search=2131230728;
	public static final int abc_searchview_description_submit=2131230729;
	public static final int abc_searchview_description_voice=2131230730;
	public static final int abc_shareactionprovider_share_with=2131230731;
	public static final int abc_shareactionprovider_share_with_application=2131230732;
	public static final int abc_toolbar_collapse_description=2131231433;
	public static final int accept=2131231434;
	public static final int app_name=2131231248;
	public static final int auth_google_play_services_client_facebook_display_name=2131231440;
	public static final int auth_google_play_services_client_google_display_name=2131231441;
	public static final int charge_install=2131231447;
	/**
	 * The common_ entries form one contiguous run of thirty values, from 2131230749 to 2131230778,
	 * each one above the line before it in declared order.
	 */
	public static final int common_android_wear_notification_needs_update_text=2131230749;
	public static final int common_android_wear_update_text=2131230750;
	public static final int common_android_wear_update_title=2131230751;
	public static final int common_google_play_services_api_unavailable_text=2131230752;
	public static final int common_google_play_services_enable_button=2131230753;
	public static final int common_google_play_services_enable_text=2131230754;
	public static final int common_google_play_services_enable_title=2131230755;
	public static final int common_google_play_services_error_notification_requested_by_msg=2131230756;
	public static final int common_google_play_services_install_button=2131230757;
	public static final int common_google_play_services_install_text_phone=2131230758;
	public static final int common_google_play_services_install_text_tablet=2131230759;
	public static final int common_google_play_services_install_title=2131230760;
	public static final int common_google_play_services_invalid_account_text=2131230761;
	public static final int common_google_play_services_invalid_account_title=2131230762;
	public static final int common_google_play_services_needs_enabling_title=2131230763;
	public static final int common_google_play_services_network_error_text=2131230764;
	public static final int common_google_play_services_network_error_title=2131230765;
	public static final int common_google_play_services_notification_needs_update_title=2131230766;
	public static final int common_google_play_services_notification_ticker=2131230767;
	public static final int common_google_play_services_sign_in_failed_text=2131230768;
	public static final int common_google_play_services_sign_in_failed_title=2131230769;
	public static final int common_google_play_services_unknown_issue=2131230770;
	public static final int common_google_play_services_unsupported_text=2131230771;
	public static final int common_google_play_services_unsupported_title=2131230772;
	public static final int common_google_play_services_update_button=2131230773;
	public static final int common_google_play_services_update_text=2131230774;
	public static final int common_google_play_services_update_title=2131230775;
	public static final int common_google_play_services_updating_text=2131230776;
	public static final int common_google_play_services_updating_title=2131230777;
	public static final int common_open_on_phone=2131230778;
	public static final int create_calendar_message=2131231453;
	public static final int create_calendar_title=2131231454;
	public static final int decline=2131231455;
	/**
	 * This entry stands alone at 2131231012, outside the runs around it, so its value cannot be
	 * derived from its neighbours.
	 */
	public static final int loading_failed=2131231012;
	public static final int status_bar_notification_info_overflow=2131231525;
	public static final int store_picture_message=2131231526;
	public static final int store_picture_title=2131231527;
	public static final int web_loading=2131231181;
	/**
	 * The six wiwi_ entries likewise run consecutively from 2131231230 to 2131231235 in declared
	 * order.
	 */
	public static final int wiwi_no_coin_subTitle=2131231230;
	public static final int wiwi_subTitle=2131231231;
	public static final int wiwi_swift_coin=2131231232;
	public static final int wiwi_swift_coins=2131231233;
	public static final int wiwi_swift_wifi=2131231234;
	public static final int wiwi_title=2131231235;
}
