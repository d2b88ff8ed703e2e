/*
 * Handles the loader callbacks for the upgrade configuration. applyConfig is a load: it logs the
 * version and notify level, then reports the version once a day. onConfigLoaded is an update: it
 * sends a local broadcast and then the same version event. The update path sends no system-wide
 * broadcast.
 */
package mobi.zennora.toolboxlibrary.config;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.loader.ConfigLoader;
import mobi.zennora.toolboxlibrary.config.jsonbean.BaseConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.UpgradeConfigBean;

import org.dragonboy.alog.ALog;

final class UpgradeConfigUpdater extends ConfigLoader {

    final Context appContext;

    UpgradeConfigUpdater(Context context, UpgradeConfigBean defBean, String filename, Context appContext) {
        super(context, defBean, filename);
        this.appContext = appContext;
    }

    @Override
    public void onConfigLoaded(BaseConfigBean newConfig) {
        // The cast depends on UpgradeConfigManager building this loader with an UpgradeConfigBean
        // default.
        onUpgradeConfigUpdated((UpgradeConfigBean) newConfig);
    }

    @Override
    public void applyConfig(BaseConfigBean config) {
        onUpgradeConfigLoaded((UpgradeConfigBean) config);
    }

    public void onUpgradeConfigLoaded(UpgradeConfigBean config) {
        ALog.d("TBL_UpgradeConfig", 4, "升级配置加载完成了");
        // getNotify() must not return null here, or building this log line throws before the
        // analytics event is sent.
        ALog.d("TBL_UpgradeConfig", 4, "升级配置加载完成了 " + config.getVersion() + "," + config.getNotify().getLevel());
        // The version is sent as text, for example 5 becomes "5".
        ToolBoxAnalytics.sendDailyOpdEvent(appContext, "CurrentUpgradeConfigVersion", String.valueOf(config.getVersion()));
    }

    public void onUpgradeConfigUpdated(UpgradeConfigBean config) {
        ALog.d("TBL_UpgradeConfig", 4, "升级配置升级了");
        // The local broadcast lets components in this process re-read the bean from
        // UpgradeConfigManager.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("mobi.zennora.abc.UPGRADE_CONFIG_CHANGE"));
        ToolBoxAnalytics.sendDailyOpdEvent(appContext, "CurrentUpgradeConfigVersion", String.valueOf(config.getVersion()));
    }

}
