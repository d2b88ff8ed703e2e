/*
 * Maps view and option names to fixed int identifiers, held as public static final fields of a
 * final class with no methods. Most are compile-time constants given in their declarations.
 * Sixteen are blank finals set in the static initializer at the end, which makes them static
 * fields read at run time rather than values inlined into callers. Names are case-sensitive, and
 * several differ only by case or by a prefix, so each spelling below is its own field with its own
 * value.
 */
package com.elneren.maxlibrary;

/**
 * Fields are in name order, not value order: action0 (2131690427) comes before action_bar
 * (2131689593).
 */
public final class IdResources {
	public static final int action0=2131690427;
	public static final int action_bar=2131689593;
	public static final int action_bar_activity_content=2131689472;
	public static final int action_bar_container=2131689592;
	public static final int action_bar_root=2131689588;
	public static final int action_bar_spinner=2131689473;
	public static final int action_bar_subtitle=2131689565;
	public static final int action_bar_title=2131689564;
	public static final int action_context_bar=2131689594;
	public static final int action_divider=2131690431;
	public static final int action_menu_divider=2131689474;
	public static final int action_menu_presenter=2131689475;
	public static final int action_mode_bar=2131689590;
	public static final int action_mode_bar_stub=2131689589;
	public static final int action_mode_close_button=2131689566;
	public static final int activity_chooser_view_content=2131689567;
	public static final int ad_text_layout=2131690288;
	public static final int alertTitle=2131689577;
	public static final int always=2131689538;
	public static final int beginning=2131689531;
	public static final int btCallToAction=2131690286;
	public static final int buttonPanel=2131689583;
	public static final int callToActionLayout=2131690285;
	public static final int cancel_action=2131690428;
	public static final int cardLayout=2131690291;
	public static final int charge_ad_container=2131689804;
	public static final int charge_ad_fb_icon_image=2131689807;
	public static final int charge_ad_image=2131689811;
	public static final int charge_ad_install_btn=2131689810;
	public static final int charge_ad_subtitle=2131689809;
	public static final int charge_ad_thum=2131689806;
	public static final int charge_ad_title=2131689808;
	public static final int charge_ad_title_layout=2131689805;
	public static final int checkbox=2131689585;
	public static final int chronometer=2131690434;
	public static final int coin_num=2131690360;
	public static final int coin_text=2131690361;
	public static final int collapseActionView=2131689539;
	public static final int contentLayout=2131690281;
	public static final int contentPanel=2131689578;
	public static final int ctaBtn=2131690263;
	public static final int custom=2131689582;
	public static final int customPanel=2131689581;
	public static final int decor_content_parent=2131689591;
	public static final int default_activity_button=2131689570;
	public static final int dialog=2131689543;
	public static final int disableHome=2131689491;
	public static final int display_layout=2131690304;
	public static final int dropdown=2131689544;
	public static final int edit_query=2131689595;
	public static final int end=2131689511;
	public static final int end_padder=2131690438;
	public static final int expand_activities_button=2131689568;
	public static final int expanded_menu=2131689584;
	public static final int fbIcon=2131690262;
	/**
	 * Blank final set in the static block below. Because of that, it cannot appear as a switch
	 * case label, unlike the initialized fields around it.
	 */
	public static final int frameAdContainer;
	public static final int frameAniVContainer;
	/**
	 * The fs_ fields sit beside unprefixed names that have different values; for example,
	 * fs_iv_loading is 2131689661 while iv_loading is 2131689689. Using one where the other was
	 * meant refers to a different identifier.
	 */
	public static final int fs_iv_loading=2131689661;
	public static final int fs_ll_loading=2131689660;
	public static final int fs_nativeAdContainer=2131689658;
	public static final int fs_rl_ministore=2131689659;
	public static final int fs_tv_loading=2131689662;
	public static final int home=2131689477;
	public static final int homeAsUp=2131689492;
	public static final int icon=2131689572;
	public static final int iconLayout=2131690282;
	public static final int ifRoom=2131689540;
	public static final int image=2131689569;
	public static final int imageLayout=2131689678;
	public static final int imgBtnSetting;
	public static final int imgViewCheckSuccess;
	public static final int imgViewIcon;
	public static final int imgViewTop;
	public static final int info=2131690437;
	public static final int install=2131690305;
	/**
	 * item_ly (2131690334) and setting_item_line (2131690337, declared below) are compile-time
	 * constants. Their values sit inside the run from 2131690329 to 2131690337 that the static
	 * block otherwise fills, so whether a field is a constant does not follow from its value.
	 */
	public static final int item_ly=2131690334;
	public static final int ivAd=2131690303;
	public static final int ivCross=2131690287;
	public static final int iv_ad=2131690289;
	public static final int iv_fl_image=2131690280;
	public static final int iv_loading=2131689689;
	public static final int layout_root=2131690301;
	public static final int line1=2131690432;
	public static final int line3=2131690436;
	public static final int listMode=2131689488;
	public static final int list_item=2131689571;
	public static final int ll_download=2131690300;
	public static final int ll_loading=2131689834;
	public static final int media_actions=2131690430;
	public static final int middle=2131689532;
	public static final int multiply=2131689548;
	public static final int nativeAdContainer=2131689832;
	/**
	 * native_ad_daaa_icon_image (2131690310) and native_ad_daa_icon_image (2131690290) differ by
	 * one letter in name and are separate fields. A typo between them still compiles and quietly
	 * picks the other value.
	 */
	public static final int native_ad_daaa_icon_image=2131690310;
	public static final int native_ad_daa_icon_image=2131690290;
	public static final int never=2131689541;
	public static final int none=2131689493;
	public static final int normal=2131689489;
	public static final int parentPanel=2131689574;
	public static final int privacyIconLayout=2131690309;
	public static final int progress_circular=2131689479;
	public static final int progress_horizontal=2131689480;
	/**
	 * radarView and scan_progress are declared apart by name but get neighbouring values,
	 * 2131690355 and 2131690354, in the static block.
	 */
	public static final int radarView;
	public static final int radio=2131689587;
	public static final int ratingBar=2131690292;
	public static final int rl_fl_cardLayout=2131690278;
	public static final int rl_fl_imageLayout=2131690279;
	public static final int rl_ministore=2131689833;
	public static final int scan_progress;
	public static final int screen=2131689549;
	public static final int scrollView=2131689579;
	public static final int search_badge=2131689597;
	public static final int search_bar=2131689596;
	public static final int search_button=2131689598;
	public static final int search_close_btn=2131689603;
	public static final int search_edit_frame=2131689599;
	public static final int search_go_btn=2131689605;
	public static final int search_mag_icon=2131689600;
	public static final int search_plate=2131689601;
	public static final int search_src_text=2131689602;
	public static final int search_voice_btn=2131689606;
	public static final int select_dialog_listview=2131689607;
	/**
	 * setting_back_ly, setting_item_name, setting_item_toggle and setting_title_ly are blank
	 * finals, while setting_item_line among them is a constant. A switch over these ids can use
	 * only setting_item_line as a case label.
	 */
	public static final int setting_back_ly;
	public static final int setting_item_line=2131690337;
	public static final int setting_item_name;
	public static final int setting_item_toggle;
	public static final int setting_title_ly;
	public static final int shortcut=2131689586;
	public static final int showCustom=2131689494;
	public static final int showHome=2131689495;
	public static final int showTitle=2131689496;
	public static final int split_action_bar=2131689484;
	public static final int src_atop=2131689550;
	public static final int src_in=2131689551;
	public static final int src_over=2131689552;
	public static final int status_bar_latest_event_content=2131690429;
	/**
	 * subTitle, subtitle and subTitleMainBottom are three separate fields (2131690017, 2131690284
	 * and 2131690308). Java's case-sensitivity keeps subTitle and subtitle apart, so matching on a
	 * name needs exact case.
	 */
	public static final int subTitle=2131690017;
	public static final int subTitleMainBottom=2131690308;
	public static final int submit_area=2131689604;
	public static final int subtitle=2131690284;
	public static final int swift_coin_img=2131690358;
	public static final int tabMode=2131689490;
	public static final int text=2131689485;
	public static final int text2=2131690435;
	public static final int textLayout=2131690283;
	public static final int textSpacerNoButtons=2131689580;
	public static final int time=2131690433;
	public static final int title=2131689573;
	public static final int title_template=2131689576;
	public static final int topPanel=2131689575;
	public static final int top_view;
	/**
	 * tvCallToAction (2131690302), btCallToAction (2131690286) and callToActionLayout (2131690285)
	 * are separate identifiers; none is derived from another.
	 */
	public static final int tvCallToAction=2131690302;
	public static final int tvTitle=2131689765;
	public static final int tv_loading=2131689690;
	public static final int txtViewAppName;
	public static final int txtViewChecking;
	public static final int txtViewTips;
	public static final int up=2131689486;
	public static final int useLogo=2131689497;
	public static final int withText=2131689542;
	public static final int wiwi_subTitle=2131690357;
	public static final int wiwi_swift_coin_layout=2131690359;
	public static final int wiwi_title=2131690356;
	public static final int wrap_content=2131689547;

	// assigned here, so these are not compile-time constants
	static {
		// These are assigned in an order that differs from declaration order. No assignment reads
		// another field, so reordering these lines changes nothing, but removing one leaves its
		// blank final unassigned and fails compilation.
		frameAdContainer=2131690352;
		frameAniVContainer=2131690353;
		imgBtnSetting=2131690350;
		imgViewCheckSuccess=2131690331;
		imgViewIcon=2131690348;
		imgViewTop=2131690329;
		radarView=2131690355;
		scan_progress=2131690354;
		setting_back_ly=2131690333;
		setting_item_name=2131690335;
		setting_item_toggle=2131690336;
		setting_title_ly=2131690332;
		top_view=2131690347;
		txtViewAppName=2131690349;
		txtViewChecking=2131690330;
		txtViewTips=2131690351;
	}
}
