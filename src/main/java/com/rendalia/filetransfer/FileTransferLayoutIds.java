package com.rendalia.filetransfer;

/**
 * Each constant is the int ID of one layout, inflated as a whole screen, list row, dialog or
 * notification body. The same inlining rule applies: callers hold a copy of the number, so a
 * changed value only takes effect once they are recompiled.
 */
public final class FileTransferLayoutIds {
  /**
   * Values rise in the same order as the names, one per entry where the list is contiguous. For
   * example, abc_action_bar_title_item is 2130968576 and abc_action_bar_up_container is
   * 2130968577.
   */
  public static final int abc_action_bar_title_item = 2130968576;

  public static final int abc_action_bar_up_container = 2130968577;

  public static final int abc_action_bar_view_list_nav_layout = 2130968578;

  public static final int abc_action_menu_item_layout = 2130968579;

  public static final int abc_action_menu_layout = 2130968580;

  public static final int abc_action_mode_bar = 2130968581;

  public static final int abc_action_mode_close_item_material = 2130968582;

  public static final int abc_activity_chooser_view = 2130968583;

  public static final int abc_activity_chooser_view_list_item = 2130968584;

  public static final int abc_alert_dialog_material = 2130968585;

  public static final int abc_dialog_title_material = 2130968586;

  public static final int abc_expanded_menu_layout = 2130968587;

  public static final int abc_list_menu_item_checkbox = 2130968588;

  public static final int abc_list_menu_item_icon = 2130968589;

  public static final int abc_list_menu_item_layout = 2130968590;

  public static final int abc_list_menu_item_radio = 2130968591;

  public static final int abc_popup_menu_item_layout = 2130968592;

  public static final int abc_screen_content_include = 2130968593;

  public static final int abc_screen_simple = 2130968594;

  public static final int abc_screen_simple_overlay_action_mode = 2130968595;

  public static final int abc_screen_toolbar = 2130968596;

  public static final int abc_search_dropdown_item_icons_2line = 2130968597;

  public static final int abc_search_view = 2130968598;

  public static final int abc_select_dialog_material = 2130968599;

  /**
   * Layout IDs and view IDs are both plain int, so the compiler accepts a view ID passed where a
   * layout ID is expected and vice versa. The only visible sign of the mix-up is the value range.
   */
  public static final int activity_file_send = 2130968610;

  public static final int activity_test = 2130968628;

  public static final int ft_activity_data_transit = 2130968695;

  public static final int ft_activity_device_search = 2130968696;

  public static final int ft_activity_file_pic = 2130968697;

  public static final int ft_activity_file_transfer_entry = 2130968698;

  public static final int ft_activity_receive_file = 2130968699;

  public static final int ft_activity_sendself = 2130968700;

  public static final int ft_activity_sendself_with_wifi = 2130968701;

  public static final int ft_app_fragment_layout = 2130968702;

  public static final int ft_app_grid = 2130968703;

  public static final int ft_device_entity = 2130968704;

  public static final int ft_dialog_file_selected = 2130968705;

  public static final int ft_file_fragment_layout = 2130968706;

  public static final int ft_file_list_item = 2130968707;

  public static final int ft_file_path_item = 2130968708;

  public static final int ft_fragment_music = 2130968709;

  public static final int ft_history_activity_layout = 2130968710;

  public static final int ft_history_bottom_view = 2130968711;

  public static final int ft_history_listitem = 2130968712;

  public static final int ft_image_fragment_grid_layout = 2130968713;

  public static final int ft_image_fragment_gridview_item = 2130968714;

  public static final int ft_image_fragment_listview_item = 2130968715;

  public static final int ft_inbox_outbox_layout = 2130968716;

  public static final int ft_list_item_to_send_file = 2130968717;

  public static final int ft_list_item_transmit = 2130968718;

  public static final int ft_listheader_music = 2130968719;

  public static final int ft_listitem_invitefriend = 2130968720;

  public static final int ft_listitem_music_list = 2130968721;

  public static final int ft_loading_bird_dialog = 2130968722;

  public static final int ft_main_activity = 2130968723;

  public static final int ft_sort_item_layout = 2130968724;

  public static final int ft_sort_select_layout = 2130968725;

  /**
   * ft_vedio_fragment, ft_vedio_graidview_item and ft_vedio_listview_item keep their spelling for
   * the same reason as the view IDs. The name must match the layout file it stands for.
   */
  public static final int ft_vedio_fragment = 2130968726;

  public static final int ft_vedio_graidview_item = 2130968727;

  public static final int ft_vedio_listview_item = 2130968728;

  /**
   * These entries are layouts for notification bodies and their action buttons, not for
   * activities. They are inflated into a notification rather than set as a screen.
   */
  public static final int notification_media_action = 2130968828;

  public static final int notification_media_cancel_action = 2130968829;

  public static final int notification_template_big_media = 2130968830;

  public static final int notification_template_big_media_narrow = 2130968831;

  public static final int notification_template_lines = 2130968832;

  public static final int notification_template_media = 2130968833;

  public static final int notification_template_part_chronometer = 2130968834;

  public static final int notification_template_part_time = 2130968835;

  public static final int select_dialog_item_material = 2130968837;

  public static final int select_dialog_multichoice_material = 2130968838;

  public static final int select_dialog_singlechoice_material = 2130968839;

  public static final int support_simple_spinner_dropdown_item = 2130968842;
}
