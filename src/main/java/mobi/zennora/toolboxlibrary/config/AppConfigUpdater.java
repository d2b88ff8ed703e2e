/*
 * Reacts to the two loader callbacks for the app configuration. applyConfig handles a plain load:
 * it logs and sends a daily event with the config version. onConfigLoaded handles an update: it
 * does the same, and also broadcasts a change, both inside the process and through the system.
 */
package mobi.zennora.toolboxlibrary.config;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.loader.ConfigLoader;
import mobi.zennora.toolboxlibrary.config.jsonbean.AppConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.BaseConfigBean;

import org.dragonboy.alog.ALog;

final class AppConfigUpdater extends ConfigLoader {

    final Context appContext;

    AppConfigUpdater(Context context, AppConfigBean defBean, String filename, Context appContext) {
        super(context, defBean, filename);
        this.appContext = appContext;
    }

    @Override
    public void onConfigLoaded(BaseConfigBean newConfig) {
        // The cast relies on AppConfigManager always building this loader with an AppConfigBean
        // default.
        onAppConfigUpdated((AppConfigBean) newConfig);
    }

    @Override
    public void applyConfig(BaseConfigBean config) {
        onAppConfigLoaded((AppConfigBean) config);
    }

    public void onAppConfigLoaded(AppConfigBean config) {
        ALog.i("TBL_AppConfig", 4, "应用配置加载完成了");
        // The version is sent as text, for example version 7 becomes "7".
        ToolBoxAnalytics.sendDailyOpdEvent(appContext, "CurrentAppConfigVersion", String.valueOf(config.getVersion()));
    }

    public void onAppConfigUpdated(AppConfigBean config) {
        ALog.i("TBL_AppConfig", 4, "应用配置更新了");
        // The local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // process. The second broadcast, with the same action, goes through the system to
        // context-registered and manifest receivers.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("mobi.zennora.abc.APP_CONFIG_CHANGE"));
        Intent intent = new Intent("mobi.zennora.abc.APP_CONFIG_CHANGE");
        appContext.sendBroadcast(intent);
        ToolBoxAnalytics.sendDailyOpdEvent(appContext, "CurrentAppConfigVersion", String.valueOf(config.getVersion()));
    }

}
