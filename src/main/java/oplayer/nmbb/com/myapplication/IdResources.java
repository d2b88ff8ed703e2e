/*
 * Holds view id values as plain static fields, each copied from the R.id field of the same name.
 * They are read from R when this class is first initialized, and removing an id from the resources
 * makes its line fail to compile. The fields form two name-sorted runs: action0 through
 * wrap_content, then adLinearLayout through tv_title.
 */
package oplayer.nmbb.com.myapplication;

public final class IdResources {
    /**
     * Field names match R.id names exactly, case included, and a new id needs its own line in the
     * same form. The values are bare ints, so the compiler also accepts a layout or string
     * constant where a view id is meant.
     */
    public static final int action0 = R.id.action0;
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int ad_text_layout = R.id.ad_text_layout;
    public static final int adjust_height = R.id.adjust_height;
    public static final int adjust_width = R.id.adjust_width;
    public static final int alertTitle = R.id.alertTitle;
    public static final int always = R.id.always;
    public static final int beginning = R.id.beginning;
    public static final int btCallToAction = R.id.btCallToAction;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int callToActionLayout = R.id.callToActionLayout;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cardLayout = R.id.cardLayout;
    public static final int charge_ad_container = R.id.charge_ad_container;
    public static final int charge_ad_fb_icon_image = R.id.charge_ad_fb_icon_image;
    public static final int charge_ad_image = R.id.charge_ad_image;
    public static final int charge_ad_install_btn = R.id.charge_ad_install_btn;
    public static final int charge_ad_subtitle = R.id.charge_ad_subtitle;
    public static final int charge_ad_thum = R.id.charge_ad_thum;
    public static final int charge_ad_title = R.id.charge_ad_title;
    public static final int charge_ad_title_layout = R.id.charge_ad_title_layout;
    public static final int checkbox = R.id.checkbox;
    public static final int chronometer = R.id.chronometer;
    public static final int coin_num = R.id.coin_num;
    public static final int coin_text = R.id.coin_text;
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int contentLayout = R.id.contentLayout;
    public static final int contentPanel = R.id.contentPanel;
    public static final int ctaBtn = R.id.ctaBtn;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int disableHome = R.id.disableHome;
    public static final int display_layout = R.id.display_layout;
    public static final int edit_query = R.id.edit_query;
    public static final int end = R.id.end;
    public static final int end_padder = R.id.end_padder;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fbIcon = R.id.fbIcon;
    public static final int fs_iv_loading = R.id.fs_iv_loading;
    public static final int fs_ll_loading = R.id.fs_ll_loading;
    public static final int fs_nativeAdContainer = R.id.fs_nativeAdContainer;
    public static final int fs_rl_ministore = R.id.fs_rl_ministore;
    public static final int fs_tv_loading = R.id.fs_tv_loading;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int icon = R.id.icon;
    public static final int iconLayout = R.id.iconLayout;
    public static final int ifRoom = R.id.ifRoom;
    public static final int image = R.id.image;
    public static final int imageLayout = R.id.imageLayout;
    public static final int info = R.id.info;
    public static final int install = R.id.install;
    public static final int ivAd = R.id.ivAd;
    public static final int ivCross = R.id.ivCross;
    public static final int iv_ad = R.id.iv_ad;
    public static final int iv_fl_image = R.id.iv_fl_image;
    public static final int iv_loading = R.id.iv_loading;
    public static final int layout_root = R.id.layout_root;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int ll_download = R.id.ll_download;
    public static final int ll_loading = R.id.ll_loading;
    public static final int media_actions = R.id.media_actions;
    public static final int middle = R.id.middle;
    public static final int multiply = R.id.multiply;
    public static final int nativeAdContainer = R.id.nativeAdContainer;
    /**
     * This field and the next differ by one letter and hold different ids; check which one a
     * layout uses before editing either.
     */
    public static final int native_ad_daa_icon_image = R.id.native_ad_daa_icon_image;
    public static final int native_ad_daaa_icon_image = R.id.native_ad_daaa_icon_image;
    public static final int never = R.id.never;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int parentPanel = R.id.parentPanel;
    public static final int privacyIconLayout = R.id.privacyIconLayout;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int ratingBar = R.id.ratingBar;
    public static final int rl_fl_cardLayout = R.id.rl_fl_cardLayout;
    public static final int rl_fl_imageLayout = R.id.rl_fl_imageLayout;
    public static final int rl_ministore = R.id.rl_ministore;
    public static final int screen = R.id.screen;
    public static final int scrollView = R.id.scrollView;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int shortcut = R.id.shortcut;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    /**
     * subTitle and subtitle below differ only in case and are distinct fields with distinct ids.
     */
    public static final int subTitle = R.id.subTitle;
    public static final int subTitleMainBottom = R.id.subTitleMainBottom;
    public static final int submit_area = R.id.submit_area;
    public static final int subtitle = R.id.subtitle;
    public static final int swift_coin_img = R.id.swift_coin_img;
    public static final int tabMode = R.id.tabMode;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textLayout = R.id.textLayout;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int title_template = R.id.title_template;
    public static final int topPanel = R.id.topPanel;
    public static final int tv = R.id.tv;
    public static final int tvCallToAction = R.id.tvCallToAction;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tv_loading = R.id.tv_loading;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int withText = R.id.withText;
    /**
     * wiwi_subTitle and wiwi_title share names with StringResources fields, but these hold view
     * ids, not string ids.
     */
    public static final int wiwi_subTitle = R.id.wiwi_subTitle;
    public static final int wiwi_swift_coin_layout = R.id.wiwi_swift_coin_layout;
    public static final int wiwi_title = R.id.wiwi_title;
    public static final int wrap_content = R.id.wrap_content;
    /**
     * The second name-sorted run starts here, back at the letter a.
     */
    public static final int adLinearLayout = R.id.adLinearLayout;
    public static final int app_icon = R.id.app_icon;
    public static final int app_isShield = R.id.app_isShield;
    /**
     * Same name as StringResources.app_name, yet this is a view id and the string id cannot
     * replace it.
     */
    public static final int app_name = R.id.app_name;
    public static final int app_stop = R.id.app_stop;
    public static final int app_title = R.id.app_title;
    public static final int clear_all_button = R.id.clear_all_button;
    public static final int cover_view = R.id.cover_view;
    public static final int deleteItemView = R.id.deleteItemView;
    public static final int delete_all = R.id.delete_all;
    public static final int great_state = R.id.great_state;
    public static final int guide_back = R.id.guide_back;
    public static final int guide_text = R.id.guide_text;
    public static final int history_listview = R.id.history_listview;
    public static final int ima = R.id.ima;
    public static final int notification_back = R.id.notification_back;
    public static final int notification_listview = R.id.notification_listview;
    public static final int notification_setting = R.id.notification_setting;
    public static final int notification_toggle = R.id.notification_toggle;
    public static final int notification_toolbar = R.id.notification_toolbar;
    public static final int notificition_have_content = R.id.notificition_have_content;
    public static final int notificition_hint = R.id.notificition_hint;
    public static final int progressBar = R.id.progressBar;
    /**
     * Four separate constants with no array over them, so picking one by number means naming each
     * field.
     */
    public static final int remoteview_ima1 = R.id.remoteview_ima1;
    public static final int remoteview_ima2 = R.id.remoteview_ima2;
    public static final int remoteview_ima3 = R.id.remoteview_ima3;
    public static final int remoteview_ima4 = R.id.remoteview_ima4;
    public static final int should_start_authority = R.id.should_start_authority;
    public static final int title_tv_tv = R.id.title_tv_tv;
    public static final int toggle = R.id.toggle;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_data = R.id.tv_data;
    public static final int tv_title = R.id.tv_title;
}
