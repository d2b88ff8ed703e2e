/*
 * Holds string resource values as plain static fields, each copied from the R.string field of the
 * same name and read when this class is first initialized; names run sorted from
 * abc_action_bar_home_description to wiwi_title.
 */
package oplayer.nmbb.com.myapplication;

public final class StringResources {
    /**
     * Each value is a string id, not text; resolve it through a Context or Resources to get the
     * characters.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_home_description_format = R.string.abc_action_bar_home_description_format;
    public static final int abc_action_bar_home_subtitle_description_format = R.string.abc_action_bar_home_subtitle_description_format;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int accept = R.string.accept;
    /**
     * IdResources also has app_name, but that one is a view id; the two are different resource
     * types and not interchangeable.
     */
    public static final int app_name = R.string.app_name;
    public static final int auth_google_play_services_client_facebook_display_name = R.string.auth_google_play_services_client_facebook_display_name;
    public static final int auth_google_play_services_client_google_display_name = R.string.auth_google_play_services_client_google_display_name;
    public static final int charge_install = R.string.charge_install;
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int create_calendar_message = R.string.create_calendar_message;
    public static final int create_calendar_title = R.string.create_calendar_title;
    public static final int decline = R.string.decline;
    public static final int loading_failed = R.string.loading_failed;
    public static final int mnmn_notification_great_state = R.string.mnmn_notification_great_state;
    public static final int mnmn_notification_guide_content = R.string.mnmn_notification_guide_content;
    public static final int mnmn_notification_guide_text = R.string.mnmn_notification_guide_text;
    public static final int mnmn_notification_nostop_app = R.string.mnmn_notification_nostop_app;
    public static final int mnmn_notification_remote_hint = R.string.mnmn_notification_remote_hint;
    public static final int mnmn_notification_remote_text = R.string.mnmn_notification_remote_text;
    public static final int mnmn_notification_title = R.string.mnmn_notification_title;
    public static final int mnmn_notification_toolbar_title = R.string.mnmn_notification_toolbar_title;
    public static final int mnmn_notification_tv_authority_text = R.string.mnmn_notification_tv_authority_text;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int store_picture_message = R.string.store_picture_message;
    public static final int store_picture_title = R.string.store_picture_title;
    public static final int web_loading = R.string.web_loading;
    public static final int wiwi_no_coin_subTitle = R.string.wiwi_no_coin_subTitle;
    /**
     * wiwi_subTitle and wiwi_title also exist in IdResources as view ids; use this class only
     * where a string id is expected.
     */
    public static final int wiwi_subTitle = R.string.wiwi_subTitle;
    /**
     * wiwi_swift_coin and wiwi_swift_coins are two plain string ids, not one plurals resource, so
     * choosing between them happens in calling code.
     */
    public static final int wiwi_swift_coin = R.string.wiwi_swift_coin;
    public static final int wiwi_swift_coins = R.string.wiwi_swift_coins;
    public static final int wiwi_swift_wifi = R.string.wiwi_swift_wifi;
    public static final int wiwi_title = R.string.wiwi_title;
}
