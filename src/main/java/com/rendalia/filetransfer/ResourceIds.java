/*
 * Holds a flat table of named int constants in one final class, with no methods and no state
 * beyond the constants. Each field is static final with a literal initializer, so Java treats it
 * as a compile-time constant and copies the value into every class that reads it; a changed value
 * takes effect only in callers that are recompiled. The names fall into prefixed groups (ft_,
 * push_message_notify_, abc_) plus a few single names. Within each group the values mostly rise in
 * steps of one, and every value shown is distinct from every other.
 */
package com.rendalia.filetransfer;

/**
 * Has only static members, and final means it cannot be subclassed. The implicit public
 * constructor still exists, though nothing here needs an instance.
 */
public final class ResourceIds {
    /**
     * The ft_ run starts at 2131230878 and rises by one per declaration, in declaration order,
     * through ft_warning at 2131230951.
     */
    public static final int ft_app_name = 2131230878;
    public static final int ft_app_share_doc = 2131230879;
    public static final int ft_bluetooth_no_support = 2131230880;
    public static final int ft_cancel = 2131230881;
    public static final int ft_cancel_transfer = 2131230882;
    public static final int ft_clean_cancel = 2131230883;
    public static final int ft_clean_confirm = 2131230884;
    public static final int ft_cleanall_tips = 2131230885;
    public static final int ft_clear = 2131230886;
    public static final int ft_click_to_send = 2131230887;
    public static final int ft_confirm_cancel = 2131230888;
    public static final int ft_connect_remote_device_failed = 2131230889;
    public static final int ft_connecting = 2131230890;
    public static final int ft_connection_failed = 2131230891;
    public static final int ft_continue_to_receive = 2131230892;
    public static final int ft_delete = 2131230893;
    public static final int ft_device_not_found = 2131230894;
    public static final int ft_done = 2131230895;
    public static final int ft_download_not = 2131230896;
    public static final int ft_file = 2131230897;
    public static final int ft_file_dialog_size = 2131230898;
    public static final int ft_file_income_info = 2131230899;
    public static final int ft_file_transfer_title = 2131230900;
    public static final int ft_from = 2131230901;
    public static final int ft_grant = 2131230902;
    public static final int ft_history = 2131230903;
    public static final int ft_image_count_title = 2131230904;
    public static final int ft_inbox = 2131230905;
    public static final int ft_inverted = 2131230906;
    public static final int ft_loading = 2131230907;
    public static final int ft_music_type_album = 2131230908;
    public static final int ft_music_type_all = 2131230909;
    public static final int ft_music_type_artist = 2131230910;
    public static final int ft_music_type_folder = 2131230911;
    public static final int ft_next = 2131230912;
    public static final int ft_no = 2131230913;
    public static final int ft_ok = 2131230914;
    public static final int ft_outbox = 2131230915;
    public static final int ft_phone_memory = 2131230916;
    public static final int ft_positive = 2131230917;
    public static final int ft_receive_file = 2131230918;
    public static final int ft_receive_file_caps = 2131230919;
    public static final int ft_receivefile_finish = 2131230920;
    public static final int ft_receiving = 2131230921;
    public static final int ft_searching_remote = 2131230922;
    public static final int ft_select_all = 2131230923;
    public static final int ft_selected = 2131230924;
    public static final int ft_selected_count = 2131230925;
    public static final int ft_send_file = 2131230926;
    public static final int ft_send_file_caps = 2131230927;
    public static final int ft_send_friend = 2131230928;
    public static final int ft_send_self = 2131230929;
    public static final int ft_sendfile_finish = 2131230930;
    public static final int ft_sending_file = 2131230931;
    public static final int ft_sendself_ = 2131230932;
    public static final int ft_sendself_enter_url = 2131230933;
    public static final int ft_sendself_first = 2131230934;
    public static final int ft_sendself_scan = 2131230935;
    public static final int ft_sendself_second = 2131230936;
    /**
     * Breaks the ft_ run: 2131231460 lies far above its neighbours, while ft_sendself_success
     * takes 2131230937, the next value after ft_sendself_second's 2131230936. The group is
     * therefore not one contiguous numeric range in declaration order.
     */
    public static final int ft_sendself_setp = 2131231460;
    public static final int ft_sendself_success = 2131230937;
    public static final int ft_size = 2131230938;
    public static final int ft_storage_location = 2131230939;
    public static final int ft_time = 2131230940;
    public static final int ft_title_app = 2131230941;
    public static final int ft_title_image = 2131230942;
    public static final int ft_title_music = 2131230943;
    public static final int ft_title_video = 2131230944;
    public static final int ft_total = 2131230945;
    public static final int ft_total_size = 2131230946;
    public static final int ft_transfer_interrtuped = 2131230947;
    public static final int ft_transfer_warn = 2131230948;
    public static final int ft_transit_title = 2131230949;
    public static final int ft_try_again = 2131230950;
    public static final int ft_warning = 2131230951;
    /**
     * The push_message_notify_ constants form their own consecutive block, 2131231077 to
     * 2131231080, separate from the ft_ range.
     */
    public static final int push_message_notify_des_friend_download = 2131231077;
    public static final int push_message_notify_des_share_wifi_connect = 2131231078;
    public static final int push_message_notify_des_share_wifi_reward = 2131231079;
    public static final int push_message_notify_title_coin = 2131231080;
    /**
     * These two single constants sit outside every prefixed block, and neither value is adjacent
     * to the values around it.
     */
    public static final int status_bar_notification_info_overflow = 2131231525;
    public static final int you_are_using_free_wifi = 2131231238;
    /**
     * The abc_ constants come in two consecutive runs. The first, here, runs 2131230720 to
     * 2131230732, below the whole ft_ block. The second starts at
     * abc_action_bar_home_description_format and runs 2131231430 to 2131231433. Declaration order
     * therefore does not follow numeric order.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_up_description = 2131230721;
    public static final int abc_action_menu_overflow_description = 2131230722;
    public static final int abc_action_mode_done = 2131230723;
    public static final int abc_activity_chooser_view_see_all = 2131230724;
    public static final int abc_activitychooserview_choose_application = 2131230725;
    public static final int abc_searchview_description_clear = 2131230726;
    public static final int abc_searchview_description_query = 2131230727;
    public static final int abc_searchview_description_search = 2131230728;
    public static final int abc_searchview_description_submit = 2131230729;
    public static final int abc_searchview_description_voice = 2131230730;
    public static final int abc_shareactionprovider_share_with = 2131230731;
    public static final int abc_shareactionprovider_share_with_application = 2131230732;
    public static final int abc_action_bar_home_description_format = 2131231430;
    public static final int abc_action_bar_home_subtitle_description_format = 2131231431;
    public static final int abc_search_hint = 2131231432;
    public static final int abc_toolbar_collapse_description = 2131231433;
}
