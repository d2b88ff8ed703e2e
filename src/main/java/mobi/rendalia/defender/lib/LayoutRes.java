package mobi.rendalia.defender.lib;

import mobi.zennora.deluxe.R;

/**
 * Layout ids of the standby guard, as the resource build assigns them.
 */
public final class LayoutRes {
	public static final int activity_defender_setting = R.layout.activity_defender_setting;
	public static final int standby_safe_layout = R.layout.standby_safe_layout;
}
