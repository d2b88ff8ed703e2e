/*
 * Declares a flat table of int constants with no behaviour, for other code to refer to by name.
 * Each field is static final with a literal initializer, so the Java compiler copies the value
 * into every class that uses it. A changed number therefore reaches a caller only after that
 * caller is recompiled as well.
 */
package mobi.rendalia.account;

/**
 * Final, so it cannot be subclassed; with no instance members, only its static fields are of use.
 */
public final class StringResources {
    /**
     * Fields are listed in name order, not value order: this one is 2131230720 while the next is
     * 2131231430. Placing a new entry alphabetically therefore says nothing about the number it
     * should get.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131231430;
    public static final int abc_action_bar_home_subtitle_description_format = 2131231431;
    /**
     * Entries in this stretch step by one (2131230721, 2131230722, 2131230723 and on), interleaved
     * with entries from a separate higher run such as abc_search_hint at 2131231432.
     */
    public static final int abc_action_bar_up_description = 2131230721;
    public static final int abc_action_menu_overflow_description = 2131230722;
    public static final int abc_action_mode_done = 2131230723;
    public static final int abc_activity_chooser_view_see_all = 2131230724;
    public static final int abc_activitychooserview_choose_application = 2131230725;
    public static final int abc_search_hint = 2131231432;
    public static final int abc_searchview_description_clear = 2131230726;
    public static final int abc_searchview_description_query = 2131230727;
    public static final int abc_searchview_description_search = 2131230728;
    public static final int abc_searchview_description_submit = 2131230729;
    public static final int abc_searchview_description_voice = 2131230730;
    public static final int abc_shareactionprovider_share_with = 2131230731;
    public static final int abc_shareactionprovider_share_with_application = 2131230732;
    public static final int abc_toolbar_collapse_description = 2131231433;
    /**
     * app_name sits at 2131231248, apart from both neighbouring runs. No two fields in this table
     * share a value, so each number maps back to exactly one name, a property worth keeping when
     * entries are added.
     */
    public static final int app_name = 2131231248;
    public static final int auth_google_play_services_client_facebook_display_name = 2131231440;
    public static final int auth_google_play_services_client_google_display_name = 2131231441;
    public static final int cancelled = 2131231446;
    public static final int close = 2131231449;
    /**
     * The com_facebook_ block continues the step-of-one run without gaps, from 2131230733 through
     * 2131230748, in the same order as the names.
     */
    public static final int com_facebook_image_download_unknown_error = 2131230733;
    public static final int com_facebook_internet_permission_error_message = 2131230734;
    public static final int com_facebook_internet_permission_error_title = 2131230735;
    public static final int com_facebook_like_button_liked = 2131230736;
    public static final int com_facebook_like_button_not_liked = 2131230737;
    public static final int com_facebook_loading = 2131230738;
    public static final int com_facebook_loginview_cancel_action = 2131230739;
    public static final int com_facebook_loginview_log_in_button = 2131230740;
    public static final int com_facebook_loginview_log_in_button_long = 2131230741;
    public static final int com_facebook_loginview_log_out_action = 2131230742;
    public static final int com_facebook_loginview_log_out_button = 2131230743;
    public static final int com_facebook_loginview_logged_in_as = 2131230744;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131230745;
    public static final int com_facebook_send_button_text = 2131230746;
    public static final int com_facebook_share_button_text = 2131230747;
    public static final int com_facebook_tooltip_default = 2131230748;
    /**
     * The common_ entries carry that run on from 2131230749 to 2131230778 at common_open_on_phone.
     * common_signin_button_text then jumps to 2131231450.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131230749;
    public static final int common_android_wear_update_text = 2131230750;
    public static final int common_android_wear_update_title = 2131230751;
    public static final int common_google_play_services_api_unavailable_text = 2131230752;
    public static final int common_google_play_services_enable_button = 2131230753;
    public static final int common_google_play_services_enable_text = 2131230754;
    public static final int common_google_play_services_enable_title = 2131230755;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131230756;
    public static final int common_google_play_services_install_button = 2131230757;
    public static final int common_google_play_services_install_text_phone = 2131230758;
    public static final int common_google_play_services_install_text_tablet = 2131230759;
    public static final int common_google_play_services_install_title = 2131230760;
    public static final int common_google_play_services_invalid_account_text = 2131230761;
    public static final int common_google_play_services_invalid_account_title = 2131230762;
    public static final int common_google_play_services_needs_enabling_title = 2131230763;
    public static final int common_google_play_services_network_error_text = 2131230764;
    public static final int common_google_play_services_network_error_title = 2131230765;
    public static final int common_google_play_services_notification_needs_update_title = 2131230766;
    public static final int common_google_play_services_notification_ticker = 2131230767;
    public static final int common_google_play_services_sign_in_failed_text = 2131230768;
    public static final int common_google_play_services_sign_in_failed_title = 2131230769;
    public static final int common_google_play_services_unknown_issue = 2131230770;
    public static final int common_google_play_services_unsupported_text = 2131230771;
    public static final int common_google_play_services_unsupported_title = 2131230772;
    public static final int common_google_play_services_update_button = 2131230773;
    public static final int common_google_play_services_update_text = 2131230774;
    public static final int common_google_play_services_update_title = 2131230775;
    public static final int common_google_play_services_updating_text = 2131230776;
    public static final int common_google_play_services_updating_title = 2131230777;
    public static final int common_open_on_phone = 2131230778;
    public static final int common_signin_button_text = 2131231450;
    public static final int common_signin_button_text_long = 2131231451;
    public static final int configuration_error = 2131231452;
    public static final int error = 2131231457;
    public static final int facebook_app_id = 2131231458;
    /**
     * At 2131230779 this is the last member of the low step-of-one run; every field after it uses
     * a value from the higher range.
     */
    public static final int messenger_send_button_text = 2131230779;
    public static final int ok = 2131231277;
    public static final int permission_not_granted = 2131231512;
    public static final int play_services_error = 2131231513;
    public static final int status_bar_notification_info_overflow = 2131231525;
    public static final int success = 2131231528;
    /**
     * Ends the table at 2131231529. Nothing here ties fields to each other, so removing or
     * renaming one affects only code that names it, which then stops compiling.
     */
    public static final int successfully_posted_post = 2131231529;
}
