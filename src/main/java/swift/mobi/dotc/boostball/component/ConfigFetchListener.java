/*
 * Receives the outcome of one config fetch for a service. On success it applies the config first
 * and then records the fetch day, so a failure leaves the day unchanged and the next start command
 * tries again.
 */
package swift.mobi.dotc.boostball.component;

import swift.mobi.dotc.boostball.a.BoostConfig;
import swift.mobi.dotc.boostball.a.ConfigListener;
import swift.mobi.dotc.boostball.c.Logger;
import swift.mobi.dotc.boostball.c.SharedPrefs;

class ConfigFetchListener implements ConfigListener {
    final BoostBallService service;
    /**
     * The UTC day of year captured when the fetch started.
     */
    final int day;

    ConfigFetchListener(BoostBallService service, int day) {
        this.service = service;
        this.day = day;
    }

    @Override
    public void onLoadSuccess(BoostConfig config) {
        Logger.logDebug("getConfigSuccess");
        service.applyConfig(config);
        // Recorded only after applyConfig returns, so a fetch whose apply throws is not marked
        // done.
        SharedPrefs.putInt(service.context, "last_get_config_success_day", this.day);
    }

    @Override
    public void onLoadFailed() {
        Logger.logDebug("getConfigFailed");
    }
}
