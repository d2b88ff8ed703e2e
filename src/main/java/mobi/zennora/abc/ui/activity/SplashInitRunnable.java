/*
 * Initializes the app's config managers and the Wi-Fi SDK with the application context, then sets
 * the activity's navigated flag. SplashWaitHandler polls that flag to decide when the splash can
 * move on.
 */
package mobi.zennora.abc.ui.activity;

import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.ResultConfigManager;
import mobi.zennora.toolboxlibrary.config.ToolboxConfigManager;
import mobi.zennora.toolboxlibrary.config.UpgradeConfigManager;
import mobi.zennora.wifilibrary.WifiSdk;

class SplashInitRunnable implements Runnable {
    final SplashActivity activity;

    SplashInitRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An exception skips the remaining steps but is caught, so navigated is still set and the
        // splash is not held up by a failed init.
        try {
            AppConfigManager.ensureInit(activity.getApplicationContext());
            ResultConfigManager.ensureInit(activity.getApplicationContext());
            UpgradeConfigManager.ensureInit(activity.getApplicationContext());
            ToolboxConfigManager.ensureInit(activity.getApplicationContext());
            WifiSdk.init(activity.getApplicationContext());
            // setConfig follows WifiSdk.init, so the SDK is set up before the app config built by
            // the activity is applied.
            WifiSdk.setConfig(activity.buildAppConfig());
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.navigated.set(true);
    }
}
