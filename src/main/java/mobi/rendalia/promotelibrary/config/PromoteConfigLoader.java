/*
 * Binds the generic config loader to the promotion config bean and reacts to its two callbacks
 * with logging and analytics. A remote JSON that the loader accepts arrives through onLoaded and
 * goes on to onConfigUpdated, which also re-arms the task alarm. Every local or fallback load
 * arrives through onUpdated and goes on to onConfigLoaded, which only logs and tracks the version.
 */
package mobi.rendalia.promotelibrary.config;

import android.content.Context;

import mobi.rendalia.promotelibrary.AlarmScheduler;
import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;
import mobi.rendalia.promotelibrary.config.loader.ConfigLoader;
import mobi.rendalia.promotelibrary.config.jsonbean.BaseConfigBean;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean;

final class PromoteConfigLoader extends ConfigLoader {
    /**
     * Kept apart from the loader's own context; its application context is taken again each time
     * the alarm is set.
     */
    final Context context;

    PromoteConfigLoader(Context ctx, PromoteConfigBean defaultConfig, String fileName, Context context) {
        super(ctx, defaultConfig, fileName);
        this.context = context;
    }

    @Override
    public void onLoaded(BaseConfigBean config) {
        // The cast holds because the loader is built with a PromoteConfigBean default, and Gson
        // parses into that bean's runtime class.
        onConfigUpdated((PromoteConfigBean) config);
    }

    @Override
    public void onUpdated(BaseConfigBean config) {
        onConfigLoaded((PromoteConfigBean) config);
    }

    public void onConfigLoaded(PromoteConfigBean config) {
        PromoteLog.debug("应用配置加载完成了 " + config.getVersion());
        EventTracker.logEventOnly(EventNames.promoteCurrentConfigVersion, String
                .valueOf(config.getVersion()));
    }

    public void onConfigUpdated(PromoteConfigBean config) {
        PromoteLog.debug("应用配置更新了 " + config.getVersion());
        AlarmScheduler.setTaskAlarm(context.getApplicationContext());
        EventTracker.logEventOnly(EventNames.promoteCurrentConfigVersion, String
                .valueOf(config.getVersion()));
    }
}
