/*
 * Turns the loader callbacks for the result page configuration into logs, events and broadcasts.
 * applyConfig is a load, which logs and sends a daily version event. onConfigLoaded is an update,
 * which also sends a local broadcast so listeners in this process can re-read the bean. No
 * system-wide broadcast is sent, so receivers outside this process are not told.
 */
package mobi.zennora.toolboxlibrary.config;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.loader.ConfigLoader;
import mobi.zennora.toolboxlibrary.config.jsonbean.BaseConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;

import org.dragonboy.alog.ALog;

final class ResultConfigUpdater extends ConfigLoader {

    final Context appContext;

    ResultConfigUpdater(Context context, ResultConfigBean defBean, String filename, Context appContext) {
        super(context, defBean, filename);
        this.appContext = appContext;
    }

    @Override
    public void onConfigLoaded(BaseConfigBean newConfig) {
        // The cast holds only because ResultConfigManager passes a ResultConfigBean default.
        onResultConfigUpdated((ResultConfigBean) newConfig);
    }

    @Override
    public void applyConfig(BaseConfigBean config) {
        onResultConfigLoaded((ResultConfigBean) config);
    }

    public void onResultConfigLoaded(ResultConfigBean config) {
        ALog.d("TBL_ResultConfig", 4, "结果页配置加载完成了");
        // The version goes out as text, for example 3 becomes "3".
        ToolBoxAnalytics.sendDailyOpdEvent(appContext, "CurrentResultConfigVersion", String.valueOf(config.getVersion()));
    }

    public void onResultConfigUpdated(ResultConfigBean config) {
        ALog.d("TBL_ResultConfig", 4, "结果页配置更新了");
        // The broadcast is sent before the analytics event, so local listeners hear of the change
        // first.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("mobi.zennora.abc.RESULT_CONFIG_CHANGE"));
        ToolBoxAnalytics.sendDailyOpdEvent(appContext, "CurrentResultConfigVersion", String.valueOf(config.getVersion()));
    }

}
