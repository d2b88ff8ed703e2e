package mobi.rendalia.defender.lib;

import mobi.zennora.deluxe.R;

/**
 * String ids of the standby guard, as the resource build assigns them.
 */
public final class StringRes {
	public static final int mddl_open_less_than = R.string.mddl_open_less_than;
}
