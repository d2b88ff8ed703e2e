/*
 * Maps string names to int identifiers, much like the layout constants. Seven fields are blank
 * finals assigned in the static block rather than at their declaration. Those seven are not
 * compile-time constants: they are read when the class is initialized instead of being copied into
 * callers, and they cannot serve as switch case labels.
 */
package com.elneren.maxlibrary;

public final class StringIds {
    /**
     * Declaration order does not follow value order (2131231430 comes right after 2131230720), so
     * go by name and not by position.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131231430;
    public static final int abc_action_bar_home_subtitle_description_format = 2131231431;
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
    public static final int app_name = 2131231248;
    public static final int applock_lbl_enable_miui_float_window_content = 2131231437;
    public static final int applock_lbl_enable_miui_float_window_title = 2131231438;
    public static final int applock_lbl_usage_stats_permission = 2131231439;
    public static final int charge_install = 2131231447;
    public static final int empty_activity = 2131231456;
    public static final int label_activate_clean = 2131231492;
    /**
     * Left unassigned here; Java requires the static block below to assign each such blank final
     * exactly once, or the class does not compile.
     */
    public static final int label_after_check;
    public static final int label_before_check;
    public static final int label_boost;
    /**
     * Assigned at its declaration, so unlike its neighbours label_after_check and label_complete,
     * this one can be a switch case label.
     */
    public static final int label_check = 2131231496;
    public static final int label_complete;
    public static final int label_enable;
    public static final int label_progress;
    public static final int loading_failed = 2131231012;
    public static final int max_app_type;
    public static final int status_bar_notification_info_overflow = 2131231525;
    public static final int web_loading = 2131231181;
    public static final int wiwi_no_coin_subTitle = 2131231230;
    public static final int wiwi_subTitle = 2131231231;
    public static final int wiwi_swift_coin = 2131231232;
    public static final int wiwi_swift_coins = 2131231233;
    public static final int wiwi_swift_wifi = 2131231234;
    public static final int wiwi_title = 2131231235;

    static {
        label_after_check = 2131231493;
        label_before_check = 2131231494;
        label_boost = 2131231495;
        label_complete = 2131231497;
        label_enable = 2131231498;
        label_progress = 2131231499;
        max_app_type = 2131231500;
    }
}
