/*
 * Maps names to int identifier values through public static final fields of a final class, with no
 * methods and no state to share or calls to order. Each initializer is a literal, so each field is
 * a compile-time constant that can serve as a switch case label, and javac inlines it into
 * referencing classes, so editing a value here changes those callers only after they are
 * recompiled. The values run from 2131689472 to 2131690438, above every value in DrawableRes and
 * LayoutRes.
 */
package mobi.zennora.adlibrary;

/**
 * As with the other constant holders, final blocks subclassing while the implicit public
 * constructor still allows an empty, stateless instance.
 */
public final class IdRes {
    /**
     * Entries follow their names rather than their values, so neighbouring lines can hold distant
     * numbers: action0 is 2131690427 while action_bar below it is 2131689593.
     */
    public static final int action0 = 2131690427;
    public static final int action_bar = 2131689593;
    /**
     * action_bar_activity_content holds 2131689472, the smallest value in this class, even though
     * it is the third entry.
     */
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689592;
    public static final int action_bar_root = 2131689588;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689565;
    public static final int action_bar_title = 2131689564;
    public static final int action_context_bar = 2131689594;
    public static final int action_divider = 2131690431;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689590;
    public static final int action_mode_bar_stub = 2131689589;
    public static final int action_mode_close_button = 2131689566;
    public static final int activity_chooser_view_content = 2131689567;
    public static final int ad_text_layout = 2131690288;
    public static final int adjust_height = 2131689533;
    public static final int adjust_width = 2131689534;
    public static final int alertTitle = 2131689577;
    public static final int always = 2131689538;
    public static final int beginning = 2131689531;
    public static final int btCallToAction = 2131690286;
    public static final int buttonPanel = 2131689583;
    public static final int callToActionLayout = 2131690285;
    public static final int cancel_action = 2131690428;
    public static final int cardLayout = 2131690291;
    /**
     * The charge_ad entries hold the consecutive run 2131689804 to 2131689811, but their numeric
     * order (container, title_layout, thum, fb_icon_image, title, subtitle, install_btn, image)
     * differs from the order of the lines.
     */
    public static final int charge_ad_container = 2131689804;
    public static final int charge_ad_fb_icon_image = 2131689807;
    public static final int charge_ad_image = 2131689811;
    public static final int charge_ad_install_btn = 2131689810;
    public static final int charge_ad_subtitle = 2131689809;
    public static final int charge_ad_thum = 2131689806;
    public static final int charge_ad_title = 2131689808;
    public static final int charge_ad_title_layout = 2131689805;
    public static final int checkbox = 2131689585;
    public static final int chronometer = 2131690434;
    public static final int coin_num = 2131690360;
    public static final int coin_text = 2131690361;
    public static final int collapseActionView = 2131689539;
    public static final int contentLayout = 2131690281;
    public static final int contentPanel = 2131689578;
    public static final int ctaBtn = 2131690263;
    public static final int custom = 2131689582;
    public static final int customPanel = 2131689581;
    public static final int decor_content_parent = 2131689591;
    public static final int default_activity_button = 2131689570;
    public static final int dialog = 2131689543;
    public static final int disableHome = 2131689491;
    public static final int display_layout = 2131690304;
    public static final int dropdown = 2131689544;
    public static final int edit_query = 2131689595;
    public static final int end = 2131689511;
    /**
     * end_padder holds 2131690438, the largest value in this class.
     */
    public static final int end_padder = 2131690438;
    public static final int expand_activities_button = 2131689568;
    public static final int expanded_menu = 2131689584;
    public static final int fbIcon = 2131690262;
    /**
     * The fs_ names are separate values from their unprefixed twins: fs_iv_loading is 2131689661
     * against iv_loading at 2131689689, and fs_ll_loading is 2131689660 against ll_loading at
     * 2131689834, so dropping the prefix by mistake silently points to another identifier.
     */
    public static final int fs_iv_loading = 2131689661;
    public static final int fs_ll_loading = 2131689660;
    public static final int fs_nativeAdContainer = 2131689658;
    public static final int fs_rl_ministore = 2131689659;
    public static final int fs_tv_loading = 2131689662;
    public static final int home = 2131689477;
    public static final int homeAsUp = 2131689492;
    public static final int icon = 2131689572;
    public static final int iconLayout = 2131690282;
    public static final int ifRoom = 2131689540;
    public static final int image = 2131689569;
    public static final int imageLayout = 2131689678;
    public static final int info = 2131690437;
    public static final int install = 2131690305;
    /**
     * ivAd (2131690303) and iv_ad (2131690289) differ only in spelling style yet hold different
     * values; both compile, so javac won't catch a mixup between them.
     */
    public static final int ivAd = 2131690303;
    public static final int ivCross = 2131690287;
    public static final int iv_ad = 2131690289;
    public static final int iv_fl_image = 2131690280;
    public static final int iv_loading = 2131689689;
    public static final int layout_root = 2131690301;
    public static final int line1 = 2131690432;
    public static final int line3 = 2131690436;
    public static final int listMode = 2131689488;
    public static final int list_item = 2131689571;
    public static final int ll_download = 2131690300;
    public static final int ll_loading = 2131689834;
    public static final int media_actions = 2131690430;
    public static final int middle = 2131689532;
    public static final int multiply = 2131689548;
    public static final int nativeAdContainer = 2131689832;
    /**
     * native_ad_daa_icon_image and native_ad_daaa_icon_image are two distinct constants,
     * 2131690290 and 2131690310.
     */
    public static final int native_ad_daa_icon_image = 2131690290;
    public static final int native_ad_daaa_icon_image = 2131690310;
    public static final int never = 2131689541;
    public static final int none = 2131689493;
    public static final int normal = 2131689489;
    public static final int parentPanel = 2131689574;
    public static final int privacyIconLayout = 2131690309;
    public static final int progress_circular = 2131689479;
    public static final int progress_horizontal = 2131689480;
    public static final int radio = 2131689587;
    public static final int ratingBar = 2131690292;
    public static final int rl_fl_cardLayout = 2131690278;
    public static final int rl_fl_imageLayout = 2131690279;
    public static final int rl_ministore = 2131689833;
    public static final int screen = 2131689549;
    public static final int scrollView = 2131689579;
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
    public static final int select_dialog_listview = 2131689607;
    public static final int shortcut = 2131689586;
    public static final int showCustom = 2131689494;
    public static final int showHome = 2131689495;
    public static final int showTitle = 2131689496;
    public static final int split_action_bar = 2131689484;
    public static final int src_atop = 2131689550;
    public static final int src_in = 2131689551;
    public static final int src_over = 2131689552;
    public static final int status_bar_latest_event_content = 2131690429;
    /**
     * Java names are case-sensitive, so subTitle (2131690017) and subtitle (2131690284) are
     * different fields with different values, and subTitleMainBottom is a third at 2131690308.
     */
    public static final int subTitle = 2131690017;
    public static final int subTitleMainBottom = 2131690308;
    public static final int submit_area = 2131689604;
    public static final int subtitle = 2131690284;
    public static final int swift_coin_img = 2131690358;
    public static final int tabMode = 2131689490;
    public static final int text = 2131689485;
    public static final int text2 = 2131690435;
    public static final int textLayout = 2131690283;
    public static final int textSpacerNoButtons = 2131689580;
    public static final int time = 2131690433;
    public static final int title = 2131689573;
    public static final int title_template = 2131689576;
    public static final int topPanel = 2131689575;
    public static final int tvCallToAction = 2131690302;
    public static final int tvTitle = 2131689765;
    public static final int tv_loading = 2131689690;
    public static final int up = 2131689486;
    public static final int useLogo = 2131689497;
    public static final int withText = 2131689542;
    public static final int wiwi_subTitle = 2131690357;
    public static final int wiwi_swift_coin_layout = 2131690359;
    public static final int wiwi_title = 2131690356;
    /**
     * Every value in this class stays under Integer.MAX_VALUE, with 15793209 to spare above the
     * largest, 2131690438.
     */
    public static final int wrap_content = 2131689547;
}
