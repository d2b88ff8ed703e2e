/*
 * Maps view names to fixed int values that callers read as static fields. Most fields are
 * compile-time constants. Nine are blank finals that get their values in the static initializer at
 * the end. The two kinds behave differently for callers, both in switch statements and when values
 * change, so check which kind a field is before editing it.
 */
package swift.mobi.dotc.boostball;

public final class Ids {
    /**
     * Each field set to a literal here is a constant expression, so javac copies its value into
     * any class that reads it; after changing a value, recompile every class that uses it, or they
     * keep the old number.
     */
    public static final int action_bar = 0x7f0f0079;
    public static final int action_bar_activity_content = 0x7f0f0000;
    public static final int action_bar_container = 0x7f0f0078;
    public static final int action_bar_root = 0x7f0f0074;
    public static final int action_bar_spinner = 0x7f0f0001;
    public static final int action_bar_subtitle = 0x7f0f005d;
    public static final int action_bar_title = 0x7f0f005c;
    public static final int action_context_bar = 0x7f0f007a;
    public static final int action_menu_divider = 0x7f0f0002;
    public static final int action_menu_presenter = 0x7f0f0003;
    public static final int action_mode_bar = 0x7f0f0076;
    public static final int action_mode_bar_stub = 0x7f0f0075;
    public static final int action_mode_close_button = 0x7f0f005e;
    public static final int activity_chooser_view_content = 0x7f0f005f;
    public static final int ad_text_layout = 0x7f0f0330;
    public static final int adjust_height = 0x7f0f003d;
    public static final int adjust_width = 0x7f0f003e;
    public static final int alertTitle = 0x7f0f0069;
    public static final int always = 0x7f0f0042;
    /**
     * Declared without a value, so this is a blank final: the static initializer must assign it
     * exactly once or the class fails to compile. Because it is not a constant expression, callers
     * read it at run time and it cannot serve as a switch case label.
     */
    public static final int avalible_memory_text;
    public static final int avalible_text;
    public static final int ballview;
    public static final int beginning = 0x7f0f003b;
    /**
     * This constant has the same name as a blank final in Layouts but holds a separate value; the
     * two classes share nothing.
     */
    public static final int boost_success_ad_layout = 0x7f0f0154;
    public static final int boost_success_layout;
    public static final int btCallToAction = 0x7f0f032e;
    public static final int buttonPanel = 0x7f0f006f;
    public static final int callToActionLayout = 0x7f0f032d;
    public static final int cardLayout = 0x7f0f0333;
    public static final int charge_ad_container = 0x7f0f014c;
    public static final int charge_ad_fb_icon_image = 0x7f0f014f;
    public static final int charge_ad_image = 0x7f0f0153;
    public static final int charge_ad_install_btn = 0x7f0f0152;
    public static final int charge_ad_subtitle = 0x7f0f0151;
    public static final int charge_ad_thum = 0x7f0f014e;
    public static final int charge_ad_title = 0x7f0f0150;
    public static final int charge_ad_title_layout = 0x7f0f014d;
    public static final int checkbox = 0x7f0f0071;
    public static final int close_button;
    public static final int coin_num = 0x7f0f0378;
    public static final int coin_text = 0x7f0f0379;
    public static final int collapseActionView = 0x7f0f0043;
    public static final int contentLayout = 0x7f0f0329;
    public static final int contentPanel = 0x7f0f006a;
    public static final int ctaBtn = 0x7f0f0317;
    public static final int custom = 0x7f0f006e;
    public static final int customPanel = 0x7f0f006d;
    public static final int decor_content_parent = 0x7f0f0077;
    public static final int default_activity_button = 0x7f0f0062;
    public static final int dialog = 0x7f0f0047;
    public static final int disableHome = 0x7f0f0013;
    public static final int display_layout = 0x7f0f0340;
    public static final int dropdown = 0x7f0f0048;
    public static final int edit_query = 0x7f0f007b;
    public static final int end = 0x7f0f0027;
    public static final int expand_activities_button = 0x7f0f0060;
    public static final int expanded_menu = 0x7f0f0070;
    public static final int fbIcon = 0x7f0f0316;
    public static final int home = 0x7f0f0005;
    public static final int homeAsUp = 0x7f0f0014;
    public static final int icon = 0x7f0f0064;
    public static final int iconLayout = 0x7f0f032a;
    public static final int ifRoom = 0x7f0f0044;
    public static final int image = 0x7f0f0061;
    public static final int imageLayout = 0x7f0f00ce;
    public static final int install = 0x7f0f0341;
    public static final int ivAd = 0x7f0f033f;
    public static final int ivCross = 0x7f0f032f;
    public static final int iv_ad = 0x7f0f0331;
    public static final int iv_loading = 0x7f0f00d9;
    public static final int layout_root = 0x7f0f033d;
    public static final int listMode = 0x7f0f0010;
    public static final int list_item = 0x7f0f0063;
    public static final int ll_download = 0x7f0f033c;
    public static final int ll_loading = 0x7f0f016a;
    public static final int middle = 0x7f0f003c;
    public static final int multiply = 0x7f0f004c;
    public static final int nativeAdContainer = 0x7f0f0168;
    public static final int native_ad_daa_icon_image = 0x7f0f0332;
    public static final int native_ad_daaa_icon_image = 0x7f0f0346;
    public static final int never = 0x7f0f0045;
    public static final int none = 0x7f0f0015;
    public static final int normal = 0x7f0f0011;
    public static final int parentPanel = 0x7f0f0066;
    public static final int privacyIconLayout = 0x7f0f0345;
    public static final int progress_circular = 0x7f0f0007;
    public static final int progress_horizontal = 0x7f0f0008;
    public static final int radio = 0x7f0f0073;
    public static final int ram_text = 0x7f0f015e;
    public static final int ratingBar = 0x7f0f0334;
    public static final int repalce_layout = 0x7f0f015a;
    /**
     * Another blank final; the field name is used exactly as spelled, so references elsewhere must
     * match that spelling.
     */
    public static final int repalce_text;
    public static final int replace_memory_number;
    public static final int rl_ministore = 0x7f0f0169;
    public static final int screen = 0x7f0f004d;
    public static final int scrollView = 0x7f0f006b;
    public static final int search_badge = 0x7f0f007d;
    public static final int search_bar = 0x7f0f007c;
    public static final int search_button = 0x7f0f007e;
    public static final int search_close_btn = 0x7f0f0083;
    public static final int search_edit_frame = 0x7f0f007f;
    public static final int search_go_btn = 0x7f0f0085;
    public static final int search_mag_icon = 0x7f0f0080;
    public static final int search_plate = 0x7f0f0081;
    public static final int search_src_text = 0x7f0f0082;
    public static final int search_voice_btn = 0x7f0f0086;
    public static final int select_dialog_listview = 0x7f0f0087;
    public static final int settings_button;
    public static final int shortcut = 0x7f0f0072;
    public static final int showCustom = 0x7f0f0016;
    public static final int showHome = 0x7f0f0017;
    public static final int showTitle = 0x7f0f0018;
    public static final int split_action_bar = 0x7f0f000c;
    public static final int src_atop = 0x7f0f004e;
    public static final int src_in = 0x7f0f004f;
    public static final int src_over = 0x7f0f0050;
    public static final int subTitle = 0x7f0f0221;
    public static final int subTitleMainBottom = 0x7f0f0344;
    public static final int submit_area = 0x7f0f0084;
    public static final int subtitle = 0x7f0f032c;
    public static final int swift_coin_img = 0x7f0f0376;
    public static final int swipe_icon = 0x7f0f015b;
    public static final int tabMode = 0x7f0f0012;
    public static final int textLayout = 0x7f0f032b;
    public static final int textSpacerNoButtons = 0x7f0f006c;
    public static final int text_title;
    public static final int title = 0x7f0f0065;
    public static final int title_template = 0x7f0f0068;
    public static final int topPanel = 0x7f0f0067;
    public static final int tvCallToAction = 0x7f0f033e;
    public static final int tvTitle = 0x7f0f0125;
    public static final int tv_loading = 0x7f0f00da;
    public static final int up = 0x7f0f000e;
    public static final int useLogo = 0x7f0f0019;
    public static final int withText = 0x7f0f0046;
    public static final int wiwi_subTitle = 0x7f0f0375;
    public static final int wiwi_swift_coin_layout = 0x7f0f0377;
    public static final int wiwi_title = 0x7f0f0374;
    public static final int wrap_content = 0x7f0f004b;
    
    static {
        // Assigns the nine blank finals once, when the class is initialized on first use; a field
        // left out here, or assigned twice, is a compile error. Values moved between here and a
        // declaration change switch use and recompile needs, as noted above.
        avalible_memory_text = 0x7f0f0159;
        avalible_text = 0x7f0f0158;
        ballview = 0x7f0f0156;
        boost_success_layout = 0x7f0f0155;
        close_button = 0x7f0f015f;
        repalce_text = 0x7f0f015c;
        replace_memory_number = 0x7f0f015d;
        settings_button = 0x7f0f0160;
        text_title = 0x7f0f0157;
    }
}
