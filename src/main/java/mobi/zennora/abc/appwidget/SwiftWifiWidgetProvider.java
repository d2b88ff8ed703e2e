/*
 * Home-screen widget with one button that shows the Wi-Fi state and toggles it. updateWidget binds
 * each instance's button to a TOGGLE_WIFI broadcast sent back to this provider. For that
 * broadcast, onReceive switches Wi-Fi off, or stops a running hotspot and switches Wi-Fi on, then
 * sends an analytics event. A system Wi-Fi state change redraws every instance, so the icon is
 * always taken from the current WifiManager state rather than from the toggle.
 */
package mobi.zennora.abc.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;

import org.dragonboy.util.AppVersionInfo;

public class SwiftWifiWidgetProvider extends AppWidgetProvider {
    
    /**
     * Used only as the log tag.
     */
    private String tag = "SwiftWifiWidgetProvider";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.i(tag, "onUpdate");
        // Each instance gets its own RemoteViews and its own PendingIntent.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * The provider is enabled when the first instance is added and returned to its default state when
     * the last one is removed. DONT_KILL_APP keeps the process running.
     */
    @Override
    public void onEnabled(Context context) {
        Log.i(tag, "onEnabled");
        ComponentName provider = new ComponentName(context, SwiftWifiWidgetProvider.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(provider, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onDisabled(Context context) {
        Log.i(tag, "onDisabled");
        ComponentName provider = new ComponentName(context, SwiftWifiWidgetProvider.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(provider, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling super first keeps the standard widget broadcasts flowing to onUpdate, onEnabled
        // and onDisabled.
        super.onReceive(context, intent);
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                Log.i(tag, "onReceive : action = " + action);
                
                if ("mobi.zennora.abc.action.widget.TOGGLE_WIFI".equals(action)) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    // isWifiEnabled is true only in WIFI_STATE_ENABLED. A press during
                    // WIFI_STATE_ENABLING therefore takes the else branch and asks to enable Wi-Fi
                    // again.
                    if (wifiManager.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(false);
                    } else {
                        WifiApAdmin wifiApAdmin = WifiApAdmin.getInstance(context);
                        // Any running hotspot is stopped before client Wi-Fi is switched on, so
                        // both are not requested at once.
                        if(wifiApAdmin.isWifiApEnabled()) {
                            wifiApAdmin.stopAp();
                        }

                        wifiManager.setWifiEnabled(true);
                    }
                    
                    //Analytics here
                    ToolBoxAnalytics.sendUiEvent("WidgetDesktopClick", null, null);
                }
                
                // This is a separate check, not an else: the icon is redrawn only when the system
                // reports the real state change, never straight after the toggle above.
                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                    ComponentName provider = new ComponentName(context, SwiftWifiWidgetProvider.class);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    // With no instances placed the array is empty and nothing is redrawn.
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(provider);
                    for (int appWidgetId : appWidgetIds) {
                        updateWidget(context, appWidgetManager, appWidgetId);
                    }
                }
            }
        }
    }
    
    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Log.i(tag, "updateAppWidget:" + appWidgetId);

        // 获取Wi-Fi状态
        int buttonRes = R.drawable.wifi_widget_off;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int wifiState = wifiManager.getWifiState();
        // ENABLING shows the on icon and DISABLING shows the off icon, so the icon reflects the
        // direction of a change already under way.
        switch (wifiState) {
        case WifiManager.WIFI_STATE_ENABLED:
        case WifiManager.WIFI_STATE_ENABLING:
            buttonRes = R.drawable.wifi_widget_on;
            break;
        case WifiManager.WIFI_STATE_DISABLING:
        case WifiManager.WIFI_STATE_DISABLED:
            buttonRes = R.drawable.wifi_widget_off;
            break;
        // WIFI_STATE_UNKNOWN, or any other value, lands here and shows the in-between icon.
        default:
            buttonRes = R.drawable.wifi_widget_opening;
            break;
        }
        
        // The layout and drawables must belong to this package for RemoteViews to inflate them in
        // the launcher.
        String packageName = AppVersionInfo.getInstance(context).getPackageName();
        RemoteViews views = new RemoteViews(packageName, R.layout.swift_wifi_widget);
        views.setImageViewResource(R.id.appwidget_button, buttonRes);   // 布局中设置按钮
        
        //点击按钮事件
        Intent onClickIntent = new Intent(context, SwiftWifiWidgetProvider.class);
        onClickIntent.setAction("mobi.zennora.abc.action.widget.TOGGLE_WIFI");
        // Using appWidgetId as the request code gives each instance a distinct PendingIntent, and
        // FLAG_CANCEL_CURRENT replaces any older one. Every instance sends the same action,
        // because toggling does not depend on which one was pressed.
        PendingIntent pendingApp = PendingIntent.getBroadcast(context, appWidgetId, onClickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.appwidget_button, pendingApp);
        // This replaces the instance's whole view with the new RemoteViews.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
