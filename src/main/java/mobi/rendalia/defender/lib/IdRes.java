package mobi.rendalia.defender.lib;

import mobi.zennora.deluxe.R;

/**
 * View ids of the standby layouts, as the resource build assigns them.
 */
public final class IdRes {
	public static final int cb_mddl_defender = R.id.cb_mddl_defender;
	public static final int cb_mddl_less_than = R.id.cb_mddl_less_than;
	public static final int defender_seekBar = R.id.defender_seekBar;
	public static final int floating_set = R.id.floating_set;
	public static final int iv_app = R.id.iv_app;
	public static final int iv_setting = R.id.iv_setting;
	public static final int iv_showView = R.id.iv_showView;
	public static final int iv_view_finish = R.id.iv_view_finish;
	public static final int layout_ad_view = R.id.layout_ad_view;
	public static final int ll_app = R.id.ll_app;
	public static final int ll_contain = R.id.ll_contain;
	public static final int ll_news = R.id.ll_news;
	public static final int ll_wifi_contain = R.id.ll_wifi_contain;
	public static final int tv_app = R.id.tv_app;
	public static final int tv_near_wifi = R.id.tv_near_wifi;
	public static final int tv_news = R.id.tv_news;
	public static final int tv_shared_wifi = R.id.tv_shared_wifi;
	public static final int tv_show_date = R.id.tv_show_date;
	public static final int tv_show_time = R.id.tv_show_time;
	public static final int tv_standby_flow = R.id.tv_standby_flow;
	public static final int tv_tips = R.id.tv_tips;
	public static final int tv_wifi_signal = R.id.tv_wifi_signal;
}
