package com.rendalia.filetransfer;

/**
 * Each constant is the int ID of one view. A static final int set from a literal is a compile-time
 * constant, so javac copies the number into every class that reads it. After editing a value,
 * recompile all of those classes, or they keep the old number. A value must also equal the ID the
 * build assigns to the same name, or lookups by it resolve to another view or to none.
 */
public final class FileTransferViewIds {
  /**
   * All view IDs here fall between 2131689472 and 2131690619, and all layout IDs in
   * FileTransferLayoutIds fall between 2130968576 and 2130968842. The two ranges never overlap, so
   * the size of a stray int alone shows which table it came from.
   */
  public static final int action0 = 2131690427;

  public static final int action_bar = 2131689593;

  public static final int action_bar_activity_content = 2131689472;

  public static final int action_bar_container = 2131689592;

  public static final int action_bar_root = 2131689588;

  public static final int action_bar_spinner = 2131689473;

  public static final int action_bar_subtitle = 2131689565;

  public static final int action_bar_title = 2131689564;

  public static final int action_context_bar = 2131689594;

  public static final int action_date = 2131690184;

  public static final int action_divider = 2131690431;

  public static final int action_menu_divider = 2131689474;

  public static final int action_menu_presenter = 2131689475;

  public static final int action_mode_bar = 2131689590;

  public static final int action_mode_bar_stub = 2131689589;

  public static final int action_mode_close_button = 2131689566;

  public static final int activity_chooser_view_content = 2131689567;

  public static final int alertTitle = 2131689577;

  public static final int always = 2131689538;

  public static final int app_grid_view = 2131690138;

  public static final int app_icon = 2131690139;

  public static final int app_name = 2131690140;

  public static final int app_select = 2131690141;

  public static final int background = 2131690226;

  public static final int beginning = 2131689531;

  public static final int btn_back = 2131689787;

  public static final int btn_cancel = 2131689906;

  public static final int btn_choose_files = 2131689651;

  public static final int btn_clear = 2131690143;

  public static final int btn_close = 2131690145;

  public static final int btn_continue = 2131690111;

  public static final int btn_done = 2131690119;

  public static final int btn_next = 2131690223;

  public static final int btn_receive_file = 2131690121;

  public static final int btn_send_file = 2131689650;

  public static final int btn_send_profile = 2131689649;

  public static final int btn_send_self = 2131690120;

  public static final int btn_try_again = 2131690117;

  public static final int buttonPanel = 2131689583;

  public static final int cancel_action = 2131690428;

  public static final int checkbox = 2131689585;

  public static final int chronometer = 2131690434;

  public static final int cleanup_btn = 2131690175;

  public static final int collapseActionView = 2131689539;

  public static final int contentPanel = 2131689578;

  public static final int custom = 2131689582;

  public static final int customPanel = 2131689581;

  public static final int decor_content_parent = 2131689591;

  public static final int default_activity_button = 2131689570;

  public static final int delete_btn = 2131690176;

  public static final int disableHome = 2131689491;

  public static final int edit_query = 2131689595;

  public static final int end = 2131689511;

  public static final int end_padder = 2131690438;

  public static final int expand_activities_button = 2131689568;

  public static final int expanded_menu = 2131689584;

  public static final int fail_view = 2131690118;

  public static final int file_belong = 2131690183;

  public static final int file_des = 2131690155;

  public static final int file_form = 2131690185;

  public static final int file_icon = 2131690179;

  public static final int file_image = 2131690153;

  public static final int file_info_item = 2131690177;

  public static final int file_list = 2131690151;

  public static final int file_list_item = 2131690152;

  public static final int file_name = 2131690154;

  public static final int file_path_view = 2131690146;

  public static final int file_select = 2131690157;

  public static final int file_select_view = 2131690156;

  public static final int file_selected_img = 2131690204;

  public static final int file_size = 2131690182;

  public static final int file_unselected_img = 2131690202;

  public static final int firstView = 2131690150;

  public static final int ft_click_len = 2131690238;

  public static final int ft_listview_butt = 2131690239;

  public static final int ft_listview_pic = 2131690235;

  public static final int ft_listview_textview = 2131690236;

  public static final int ft_listview_tv_size = 2131690237;

  /**
   * Names such as ft_vedio_camer, vidio_button and list_table_ima are kept exactly as spelled. The
   * name is what ties a constant to its resource, so renaming it here alone splits the two apart.
   */
  public static final int ft_vedio_camer = 2131690234;

  public static final int ft_vedio_listview = 2131690231;

  public static final int gridview = 2131689615;

  public static final int history_list = 2131690205;

  public static final int home = 2131689477;

  public static final int homeAsUp = 2131689492;

  public static final int horizontalscrollview = 2131690148;

  public static final int icon = 2131689572;

  public static final int icon_invite = 2131690212;

  public static final int ifRoom = 2131689540;

  public static final int image = 2131689569;

  public static final int image_album_icon = 2131690197;

  public static final int image_album_name = 2131690199;

  public static final int image_album_number = 2131690200;

  public static final int image_back = 2131690126;

  public static final int image_background = 2131690178;

  public static final int image_check = 2131690214;

  public static final int image_checkall = 2131690162;

  public static final int image_classify = 2131690160;

  public static final int image_dot = 2131690115;

  public static final int image_gridview = 2131690192;

  public static final int image_icon = 2131690206;

  public static final int image_loading_bird = 2131690216;

  public static final int image_ok = 2131690210;

  public static final int image_portrait = 2131690122;

  public static final int image_qr_code = 2131690133;

  public static final int image_receiver_portrait = 2131690104;

  public static final int image_scan = 2131690114;

  public static final int image_sender_portrait = 2131690103;

  public static final int image_titlebar = 2131690186;

  public static final int inbox_page = 2131690168;

  public static final int info = 2131690437;

  public static final int item_title = 2131690209;

  public static final int item_touch_helper_previous_elevation = 2131689478;

  public static final int layout_bluetooth_share = 2131690127;

  public static final int layout_checkall = 2131690161;

  public static final int layout_content = 2131689683;

  public static final int layout_float_section = 2131690163;

  public static final int layout_section = 2131690211;

  public static final int layout_tools = 2131690159;

  public static final int layout_wifi_share = 2131690129;

  public static final int line1 = 2131690432;

  public static final int line3 = 2131690436;

  /**
   * list, list_item, listview and list_devices are four separate IDs with four different values.
   * Use the exact name the layout gives the view, not the nearest-looking one.
   */
  public static final int list = 2131690011;

  public static final int list_devices = 2131689648;

  public static final int list_emptyview = 2131690166;

  public static final int list_item = 2131689571;

  public static final int list_table_ima = 2131690228;

  public static final int listMode = 2131689488;

  public static final int listview = 2131689684;

  public static final int location = 2131690172;

  public static final int media_actions = 2131690430;

  public static final int menu_item_albums = 2131690618;

  public static final int menu_item_all = 2131690616;

  public static final int menu_item_folder = 2131690619;

  public static final int menu_item_singer = 2131690617;

  public static final int middle = 2131689532;

  public static final int multiply = 2131689548;

  public static final int music_icon = 2131690180;

  public static final int never = 2131689541;

  public static final int none = 2131689493;

  public static final int normal = 2131689489;

  public static final int opaque_background = 2131690195;

  public static final int open_menu_btn = 2131690181;

  public static final int outbox_page = 2131690169;

  public static final int parentPanel = 2131689574;

  public static final int path_name = 2131690158;

  public static final int path_scroll_view = 2131690149;

  public static final int photo_selected_view = 2131690194;

  public static final int photo_thumbnail = 2131690193;

  public static final int progress = 2131690102;

  public static final int progress_circular = 2131689479;

  public static final int progress_horizontal = 2131689480;

  public static final int radio = 2131689587;

  public static final int radio_group_tab = 2131690167;

  public static final int random_child_view = 2131690113;

  public static final int root_dialog = 2131690142;

  public static final int root_path = 2131690147;

  public static final int root_sender = 2131690124;

  public static final int screen = 2131689549;

  /**
   * scrollView (2131689579) and scrollview (2131689668) differ only by letter case. Java names are
   * case-sensitive, so both exist side by side and point at different views.
   */
  public static final int scrollView = 2131689579;

  public static final int scrollview = 2131689668;

  public static final int search_badge = 2131689597;

  public static final int search_bar = 2131689596;

  public static final int search_button = 2131689598;

  public static final int search_close_btn = 2131689603;

  public static final int search_edit_frame = 2131689599;

  public static final int search_go_btn = 2131689605;

  public static final int search_mag_icon = 2131689600;

  public static final int search_plate = 2131689601;

  public static final int search_src_text = 2131689602;

  public static final int search_voice_btn = 2131689606;

  /**
   * select_all (2131690137), select_all_button, select_all_view (2131690135) and the two
   * select_all_*_img entries are distinct IDs. A click handler bound to one does not fire for the
   * others.
   */
  public static final int select_all = 2131690137;

  public static final int select_all_button = 2131690188;

  public static final int select_all_selected_img = 2131690189;

  public static final int select_all_text = 2131690190;

  public static final int select_all_unselected_img = 2131690191;

  public static final int select_all_view = 2131690135;

  public static final int select_icon = 2131690136;

  public static final int select_ima = 2131690229;

  public static final int select_dialog_listview = 2131689607;

  public static final int selected_layout = 2131690203;

  public static final int selection_icon = 2131690196;

  public static final int shortcut = 2131689586;

  public static final int showCustom = 2131689494;

  public static final int showHome = 2131689495;

  public static final int showTitle = 2131689496;

  public static final int sidebar = 2131690165;

  public static final int slide_menu = 2131690174;

  public static final int sort_icon = 2131690224;

  public static final int sort_img = 2131690187;

  public static final int sort_menu = 2131690227;

  public static final int sort_name = 2131690225;

  public static final int sort_view = 2131690134;

  public static final int split_action_bar = 2131689484;

  public static final int src_atop = 2131689550;

  public static final int src_in = 2131689551;

  public static final int src_over = 2131689552;

  public static final int status_bar_latest_event_content = 2131690429;

  public static final int submit_area = 2131689604;

  public static final int tabMode = 2131689490;

  public static final int tab_app = 2131690218;

  public static final int tab_file = 2131690217;

  public static final int tab_image = 2131690219;

  public static final int tab_indicator = 2131690170;

  public static final int tab_music = 2131690221;

  public static final int tab_video = 2131690220;

  /**
   * text (2131689485) and text2 (2131690435) are unrelated IDs despite the shared stem. The
   * numeric suffix does not mean they are adjacent or paired.
   */
  public static final int text = 2131689485;

  public static final int text2 = 2131690435;

  public static final int textSpacerNoButtons = 2131689580;

  public static final int text_bluetooth = 2131690128;

  public static final int text_file_detail = 2131690208;

  public static final int text_file_name = 2131690207;

  public static final int text_float_section = 2131690164;

  public static final int text_hint = 2131690116;

  public static final int text_hotspot_name = 2131690131;

  public static final int text_info = 2131690144;

  public static final int text_name = 2131690123;

  public static final int text_progress = 2131690105;

  public static final int text_progress_size = 2131690106;

  public static final int text_receive = 2131690125;

  public static final int text_receiver_name = 2131690109;

  public static final int text_section = 2131690213;

  public static final int text_selected = 2131690222;

  public static final int text_sender_name = 2131690108;

  public static final int text_speed = 2131690107;

  public static final int text_summary = 2131690215;

  public static final int text_total_size_ex = 2131690110;

  public static final int text_url = 2131690132;

  public static final int text_wifi = 2131690130;

  public static final int time = 2131690433;

  public static final int title = 2131689573;

  public static final int title_template = 2131689576;

  public static final int topPanel = 2131689575;

  public static final int tv_more = 2131689673;

  public static final int tv_title = 2131689888;

  public static final int type_title = 2131690173;

  public static final int unselected_layout = 2131690201;

  public static final int up = 2131689486;

  public static final int useLogo = 2131689497;

  public static final int vedio_fragment = 2131690230;

  public static final int vidio_button = 2131690233;

  public static final int vidio_ima = 2131690232;

  public static final int view_pager = 2131690171;

  public static final int wave_view = 2131690112;

  public static final int withText = 2131689542;

  public static final int wrap_content = 2131689547;
}
