/*
 * Holds one lazily created loader for promote.json and exposes static methods that create it on
 * first use and then forward to it. Changing remote mode reloads the config at once. fetchRemote
 * starts an asynchronous download that replaces the config when it arrives.
 */
package mobi.rendalia.promotelibrary.config;

import android.content.Context;

import mobi.rendalia.promotelibrary.config.loader.ConfigLoader;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean.NotifyBean;

/**
 * 应用推广配置参数
 */
public class PromoteConfigManager {

    private static ConfigLoader<PromoteConfigBean> instance;

    public static void ensureInitialized(Context ctx) {
        if (instance == null) {
            Context appCtx = ctx.getApplicationContext();
            PromoteConfigBean defaultConfig = new PromoteConfigBean();
            // The caller's context is passed as well as the application one; PromoteConfigLoader
            // later takes its application context to schedule the alarm.
            instance = new PromoteConfigLoader(appCtx, defaultConfig, "promote.json", ctx);
        }
    }

    public static void enableRemote(Context ctx) {
        ensureInitialized(ctx);
        instance.enableRemote();
    }

    public static void disableRemote(Context ctx) {
        ensureInitialized(ctx);
        instance.disableRemote();
    }

    public static PromoteConfigBean getConfig(Context ctx) {
        ensureInitialized(ctx);
        return instance.getConfig();
    }

    public static void fetchRemote(Context ctx) {
        ensureInitialized(ctx);
        instance.fetchRemote();
    }

    /**
     * Unlike the other methods this does not create the loader, so one of them must have run
     * first. Returns true when any of the four notify sections is marked shown, and false only
     * when all four are off.
     */
    public static boolean isAnyNotifyShown() {
        PromoteConfigBean cfg = instance.getConfig();
        NotifyBean nb = cfg.getNotify();
        boolean blockAppInner = nb.getAppInner().isShow();
        boolean blockAppOuter = nb.getAppOuter().isShow();
        boolean blockNotifyShow = nb.getNotification().isShow();
        boolean blockInstallShow = nb.getInstall().isShow();
        return blockAppInner
                || blockAppOuter
                || blockNotifyShow
                || blockInstallShow
                ;
    }

}
