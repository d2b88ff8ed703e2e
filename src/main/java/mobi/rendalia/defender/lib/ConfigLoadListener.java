/*
 * Handles the result of the config download that DefenderIntentService starts. On success it
 * applies the config, stamps the load time in seconds and reports a stat; on failure it only logs
 * and reports.
 */
package mobi.rendalia.defender.lib;

import mobi.rendalia.defender.lib.callback.ConfigCallback;
import mobi.rendalia.defender.lib.config.GetDefenderConfig;
import mobi.rendalia.defender.lib.stats.StatsReporter;
import mobi.rendalia.defender.lib.util.PrefUtils;

class ConfigLoadListener implements ConfigCallback {
	final DefenderIntentService service;

	ConfigLoadListener(DefenderIntentService svr) {
		this.service = svr;
	}

	@Override
	public void onConfigLoaded(GetDefenderConfig.DefenderConfig config) {
		mobi.rendalia.defender.lib.util.Logger.debug("getConfigSuccess");

		service.applyConfig(config);
		// loadConfigIfDue checks this stamp against its three-hour window, and only a successful
		// load writes it.
		PrefUtils.putLong(service, "defender_config_lasttime", System.currentTimeMillis() / 1000);
		StatsReporter.report("Standby_Get_Config_Success", null, null);
	}

	@Override
	public void onConfigFailed() {
		mobi.rendalia.defender.lib.util.Logger.debug("getConfigFailed");
		StatsReporter.report("Standby_Get_Config_Field", null, null);
	}
}
