/*
 * Callback for config loading: one method receives the parsed settings, the other reports failure.
 */
package mobi.rendalia.defender.lib.callback;

import mobi.rendalia.defender.lib.config.GetDefenderConfig;

public interface ConfigCallback {
    void onConfigLoaded(GetDefenderConfig.DefenderConfig config);
    void onConfigFailed();
}
