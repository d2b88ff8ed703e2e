/*
 * Reacts to the toolbox configuration loader. A plain load from applyConfig logs and reports the
 * version once a day. An update from onConfigLoaded also sends a local broadcast, so components in
 * this process can fetch the new bean from ToolboxConfigManager. No system-wide broadcast is sent
 * for this configuration.
 */
package mobi.zennora.toolboxlibrary.config;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.loader.ConfigLoader;
import mobi.zennora.toolboxlibrary.config.jsonbean.BaseConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.ToolboxConfigBean;

import org.dragonboy.alog.ALog;

final class ToolboxConfigUpdater extends ConfigLoader {

    final Context appContext;

    ToolboxConfigUpdater(Context context, ToolboxConfigBean defBean, String filename, Context appContext) {
        super(context, defBean, filename);
        this.appContext = appContext;
    }

    @Override
    public void onConfigLoaded(BaseConfigBean newConfig) {
        // The cast depends on ToolboxConfigManager creating this loader with a ToolboxConfigBean
        // default.
        onToolboxConfigUpdated((ToolboxConfigBean) newConfig);
    }

    @Override
    public void applyConfig(BaseConfigBean config) {
        onToolboxConfigLoaded((ToolboxConfigBean) config);
    }

    public void onToolboxConfigLoaded(ToolboxConfigBean config) {
        ALog.d("TBL_ToolboxConfig", 4, "升级配置加载了");
        // The version is converted to text, for example 12 becomes "12", before it is sent as the
        // event value.
        ToolBoxAnalytics.sendDailyOpdEvent(appContext, "CurrentToolboxConfigVersion", String.valueOf(config.getVersion()));
    }

    public void onToolboxConfigUpdated(ToolboxConfigBean config) {
        ALog.d("TBL_ToolboxConfig", 4, "升级配置更新了");
        // Only LocalBroadcastManager is used, so only receivers registered with it in this process
        // are told of the change.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("mobi.zennora.abc.TOOLBOX_CONFIG_CHANGE"));
        ToolBoxAnalytics.sendDailyOpdEvent(appContext, "CurrentToolboxConfigVersion", String.valueOf(config.getVersion()));
    }

}
