/*
 * Static setup entry point that stores the app context, the stat report sink, the location source
 * and the server settings in their holders.
 */
package mobi.zennora.wifilibrary;

import android.content.Context;

import mobi.zennora.wifilibrary.config.ServerConfig;
import mobi.zennora.wifilibrary.location.LocationReportListener;
import mobi.zennora.wifilibrary.location.LocationSnapshot;
import mobi.zennora.wifilibrary.stats.StatReporter;

/**
 * sdk initialize
 */
public class WifiSdk {
    public static void init(Context context){
        // init(null) throws NullPointerException here. Call init before anything uses
        // AppContext.getAppContext.
        AppContext.setAppContext(context.getApplicationContext());
    }

    public static void setCallback(LocationReportListener reportListener){
        StatReporter.setSink(reportListener);
    }

    public static void setLocationSource(LocationSnapshot locSrc){
        LocationSourceHolder.setSource(locSrc);
    }

    public static void setConfig(ServerConfig config){
        // Copies into the existing singleton rather than replacing the instance.
        ServerConfig.getInstance().copyFrom(config);
    }
}
