/*
 * Fixed integer ids, one per view name, all sharing the upper half 0x7f0f. They are literals
 * except v_dot1 to v_dot4, which are sums on v_dot0. All are static final int compile-time
 * constants, so javac folds them, sums included, into the classes that use them, and a change
 * reaches those classes only when they are recompiled.
 */
package com.cytalor.teebikgames;

public final class ViewIds {

	/**
	 * LinearLayout1 opens a run that fills every value from 0x7f0f012c to 0x7f0f0143. Its members,
	 * such as ad_container, the native_ad_ names and tx_introduce, are spread through the file, so
	 * a new id in that span would repeat one of them.
	 */
	public static final int LinearLayout1 = 0x7f0f012c;
	public static final int ad_container = 0x7f0f012d;
	public static final int container = 0x7f0f013f;
	public static final int head_bar = 0x7f0f013a;
	public static final int btn_back = 0x7f0f013b;
	public static final int expand_view = 0x7f0f013e;
	public static final int btn_account = 0x7f0f013d;
	public static final int iv_gamepic = 0x7f0f0140;
	/**
	 * ViewIds.ad_unit (0x7f0f0133) differs from LayoutIds.ad_unit (0x7f04003a). Likewise list_item
	 * here differs from the layout one, and action_settings differs from StringIds.action_settings
	 * (0x7f08029a), so the class prefix decides which value is used.
	 */
	public static final int ad_unit = 0x7f0f0133;
	public static final int tx_ad_title = 0x7f0f0131;
	public static final int tx_ad_introduce = 0x7f0f0132;
	public static final int fb_ad_container = 0x7f0f012e;
	/**
	 * fb_ad_internal_container, iv_fb_appIcon, tx_fb_install, tx_fb_title and tx_fb_introduce fill
	 * 0x7f0f01ca to 0x7f0f01ce.
	 */
	public static final int iv_fb_appIcon = 0x7f0f01cb;
	public static final int tx_fb_title = 0x7f0f01cd;
	public static final int fb_ad_internal_container = 0x7f0f01ca;
	public static final int tx_fb_introduce = 0x7f0f01ce;
	public static final int iv_play = 0x7f0f030c;
	/**
	 * Every value from btn_re_listen at 0x7f0f01e3 to tx_empty at 0x7f0f01fb is taken, the five
	 * dot ids included.
	 */
	public static final int scroll_ad = 0x7f0f01ee;
	public static final int main_ad = 0x7f0f01e6;
	public static final int sv_all = 0x7f0f01e5;
	/**
	 * v_dot0 is the base of five consecutive ids; v_dot3, for example, is 0x7f0f01e8 + 3 =
	 * 0x7f0f01eb, and v_dot4 ends at 0x7f0f01ec. Changing v_dot0 moves all five. They sit between
	 * vp at 0x7f0f01e7 and v_scroll_divider at 0x7f0f01ed, so a shift of one either way would
	 * repeat one of those.
	 */
	public static final int v_dot0 = 0x7f0f01e8;
	public static final int v_dot1 = 0x7f0f01e8 + 1;
	public static final int v_dot2 = 0x7f0f01e8 + 2;
	public static final int v_dot3 = 0x7f0f01e8 + 3;
	public static final int v_dot4 = 0x7f0f01e8 + 4;
	public static final int vp = 0x7f0f01e7;
	public static final int gridView = 0x7f0f01ef;
	public static final int v_divider = 0x7f0f01f0;
	public static final int newgame_bar = 0x7f0f01f1;
	public static final int txNewGame = 0x7f0f01f2;
	public static final int tx_more = 0x7f0f01f3;
	public static final int botton_bar = 0x7f0f01f5;
	public static final int btn_more = 0x7f0f01f4;
	public static final int btn_gamelist = 0x7f0f01f6;
	public static final int btn_mylist = 0x7f0f01f7;
	public static final int fb_ad_view = 0x7f0f01f8;
	public static final int btn_re_listen = 0x7f0f01e3;
	public static final int v_head_divider = 0x7f0f01e4;
	public static final int iv_fb_close = 0x7f0f01f9;
	public static final int view_empty = 0x7f0f01fa;
	public static final int tx_empty = 0x7f0f01fb;
	/**
	 * webView01 at 0x7f0f0301 follows pb at 0x7f0f0300. No name here takes 0x7f0f0302 to
	 * 0x7f0f0307, and account_bar starts a full run up to reloadHscroll at 0x7f0f0310.
	 */
	public static final int webView01 = 0x7f0f0301;
	public static final int pb = 0x7f0f0300;
	public static final int title_person = 0x7f0f0309;
	public static final int cover_user_photo = 0x7f0f030a;
	public static final int nick_name = 0x7f0f030b;
	public static final int account_bar = 0x7f0f0308;
	/**
	 * lLayout_bg, txt_title, txt_msg, btn_neg, img_line and btn_pos fill 0x7f0f03d8 to 0x7f0f03dd;
	 * btn_neg and btn_pos are declared further down.
	 */
	public static final int lLayout_bg = 0x7f0f03d8;
	public static final int txt_title = 0x7f0f03d9;
	public static final int txt_msg = 0x7f0f03da;
	/**
	 * listview, at 0x7f0f00d4, has no neighbouring value in this class.
	 */
	public static final int listview = 0x7f0f00d4;
	public static final int img_line = 0x7f0f03dc;
    
    
   public static final int ad_layout = 0x7f0f0250;
   public static final int tx_time = 0x7f0f030d;
   public static final int img_list_item = 0x7f0f030e;
   public static final int scrollView = 0x7f0f006b;
   public static final int hscrollContainer = 0x7f0f030f;
   public static final int reloadHscroll = 0x7f0f0310;
   /**
    * group_item_layout, group_indicator, group_name and online_count fill 0x7f0f037a to
    * 0x7f0f037d. stateicon, contact_list_item_name and cpntact_list_item_state fill 0x7f0f038e to
    * 0x7f0f0390.
    */
   public static final int group_item_layout = 0x7f0f037a;
   public static final int group_indicator = 0x7f0f037b;
   public static final int group_name = 0x7f0f037c;
   public static final int contact_list_item_name = 0x7f0f038f;
   public static final int cpntact_list_item_state = 0x7f0f0390;
   public static final int online_count = 0x7f0f037d;
   /**
    * The ids from action_bar_title at 0x7f0f005c up to select_dialog_listview at 0x7f0f0087 take
    * every value in between, scattered over the lines below; scrollView, at 0x7f0f006b, is one of
    * them.
    */
   public static final int action_bar_root = 0x7f0f0074;
   /**
    * Below 0x7f0f001a the values skip 0x7f0f0004, 0x7f0f0006, 0x7f0f0009 to 0x7f0f000b, and
    * 0x7f0f000f. listMode through useLogo fill 0x7f0f0010 to 0x7f0f0019.
    */
   public static final int up = 0x7f0f000e;
   public static final int action_bar_spinner = 0x7f0f0001;
   public static final int action_bar_subtitle = 0x7f0f005d;
   public static final int action_bar_title = 0x7f0f005c;
   public static final int action_context_bar = 0x7f0f007a;
   public static final int action_menu_divider = 0x7f0f0002;
   public static final int action_menu_presenter = 0x7f0f0003;
   public static final int progress_circular = 0x7f0f0007;
   public static final int progress_horizontal = 0x7f0f0008;
   public static final int split_action_bar = 0x7f0f000c;
   public static final int text = 0x7f0f000d;
   public static final int collapseActionView = 0x7f0f0043;
   public static final int dialog = 0x7f0f0047;
   public static final int dropdown = 0x7f0f0048;
   public static final int expand_activities_button = 0x7f0f0060;
   public static final int image = 0x7f0f0061;
   public static final int default_activity_button = 0x7f0f0062;
   public static final int icon = 0x7f0f0064;
   public static final int title = 0x7f0f0065;
   public static final int alertTitle = 0x7f0f0069;
   public static final int title_template = 0x7f0f0068;
   public static final int topPanel = 0x7f0f0067;
   public static final int contentPanel = 0x7f0f006a;
   public static final int textSpacerNoButtons = 0x7f0f006c;
   public static final int custom = 0x7f0f006e;
   public static final int customPanel = 0x7f0f006d;
   public static final int buttonPanel = 0x7f0f006f;
   public static final int shortcut = 0x7f0f0072;
   public static final int action_mode_bar_stub = 0x7f0f0075;
   public static final int action_mode_bar = 0x7f0f0076;
   public static final int decor_content_parent = 0x7f0f0077;
   public static final int action_bar = 0x7f0f0079;
   public static final int action_bar_container = 0x7f0f0078;
   public static final int checkbox = 0x7f0f0071;
   public static final int radio = 0x7f0f0073;
   public static final int expanded_menu = 0x7f0f0070;
   public static final int listMode = 0x7f0f0010;
   public static final int tabMode = 0x7f0f0012;
   public static final int disableHome = 0x7f0f0013;
   public static final int homeAsUp = 0x7f0f0014;
   public static final int home = 0x7f0f0005;
   public static final int none = 0x7f0f0015;
   public static final int normal = 0x7f0f0011;
   public static final int showCustom = 0x7f0f0016;
   public static final int showHome = 0x7f0f0017;
   public static final int showTitle = 0x7f0f0018;
   public static final int useLogo = 0x7f0f0019;
   /**
    * always through dropdown fill 0x7f0f0042 to 0x7f0f0048, and wrap_content through src_over fill
    * 0x7f0f004b to 0x7f0f0050. end at 0x7f0f0027, and beginning and middle at 0x7f0f003b and
    * 0x7f0f003c, stand outside both.
    */
   public static final int always = 0x7f0f0042;
   public static final int beginning = 0x7f0f003b;
   public static final int ifRoom = 0x7f0f0044;
   public static final int middle = 0x7f0f003c;
   public static final int never = 0x7f0f0045;
   public static final int withText = 0x7f0f0046;
   public static final int wrap_content = 0x7f0f004b;
   public static final int multiply = 0x7f0f004c;
   public static final int src_over = 0x7f0f0050;
   public static final int end = 0x7f0f0027;
   public static final int src_atop = 0x7f0f004e;
   public static final int src_in = 0x7f0f004f;
   public static final int screen = 0x7f0f004d;
   public static final int edit_query = 0x7f0f007b;
   public static final int search_bar = 0x7f0f007c;
   public static final int search_badge = 0x7f0f007d;
   public static final int search_button = 0x7f0f007e;
   public static final int search_close_btn = 0x7f0f0083;
   public static final int search_edit_frame = 0x7f0f007f;
   public static final int search_go_btn = 0x7f0f0085;
   public static final int search_mag_icon = 0x7f0f0080;
   public static final int search_plate = 0x7f0f0081;
   public static final int search_src_text = 0x7f0f0082;
   public static final int search_voice_btn = 0x7f0f0086;
   public static final int select_dialog_listview = 0x7f0f0087;
   public static final int submit_area = 0x7f0f0084;
   public static final int activity_chooser_view_content = 0x7f0f005f;
   public static final int list_item = 0x7f0f0063;
   /**
    * The twelve ids from action0 at 0x7f0f03bb to end_padder at 0x7f0f03c6 take every value in
    * that span.
    */
   public static final int action_divider = 0x7f0f03bf;
   public static final int end_padder = 0x7f0f03c6;
   public static final int line1 = 0x7f0f03c0;
   public static final int line3 = 0x7f0f03c4;
   public static final int media_actions = 0x7f0f03be;
   public static final int status_bar_latest_event_content = 0x7f0f03bd;
   public static final int cancel_action = 0x7f0f03bc;
   public static final int action0 = 0x7f0f03bb;
   public static final int chronometer = 0x7f0f03c2;
   public static final int time = 0x7f0f03c1;
   public static final int info = 0x7f0f03c5;
   public static final int text2 = 0x7f0f03c3;
   public static final int action_bar_activity_content = 0x7f0f0000;
   public static final int action_mode_close_button = 0x7f0f005e;
   public static final int btn_neg = 0x7f0f03db;
   public static final int btn_pos = 0x7f0f03dd;
   public static final int iv_ad_appIcon = 0x7f0f012f;
   public static final int native_ad_body = 0x7f0f0136;
   public static final int native_ad_call_to_action = 0x7f0f0139;
   public static final int native_ad_icon = 0x7f0f0134;
   public static final int native_ad_media = 0x7f0f0137;
   public static final int native_ad_social_context = 0x7f0f0138;
   public static final int native_ad_title = 0x7f0f0135;
   public static final int parentPanel = 0x7f0f0066;
   public static final int stateicon = 0x7f0f038e;
   public static final int textRadioName = 0x7f0f013c;
   public static final int tx_ad_install = 0x7f0f0130;
   public static final int tx_fb_install = 0x7f0f01cc;
   public static final int tx_gamename = 0x7f0f0142;
   public static final int tx_introduce = 0x7f0f0143;
   public static final int tx_play = 0x7f0f0141;
   public static final int v_scroll_divider = 0x7f0f01ed;
   /** Item of menu_main (GameActivity, AdJumpActivity, HomeFragment). */
   public static final int action_settings = 0x7f0f04f0;
}
