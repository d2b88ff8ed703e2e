/*
 * Supplies the default status values that ToolBoxAnalytics.init saves, and offers a delayed check
 * that overwrites the StatusWifiSwitch entry with the device's actual Wi-Fi state.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.dragonboy.TaskExecutor;

public class StatusDefaults {

    /**
     * Builds a new HashMap on each call, so a caller may change it freely; values are the strings
     * on/off, true/false or AUTO.
     */
    public static Map<String, String> defaultStatusMap() {
        Map<String, String> result = new HashMap<String, String>();
        result.put("StatusWifiSwitch", "on");
        result.put("StatusNotifySwitch", "on");
        result.put("StatusOngoingNotifySwitch", "on");
        result.put("StatusFloatingWindowSwitch", "on");
        result.put("StatusDefaultWifiSwitch", "on");
        result.put("StatusDeviceAdminOpen", "false");
        result.put("StatusSingleBoosterExist", "false");
        result.put("StatusSelectLanguage", "AUTO");
        result.put("StatusSmartSleepSwitch", "off");
        result.put("StatusSmartStandbySwitch", "off");
        result.put("StatusSmartNoWifiSwitch", "off");
        result.put("StatusSmart234gSwitch", "off");
        return result;
    }

    public static void scheduleWifiStatusCheck(Context context) {
        TaskExecutor.runDelayed(new WifiStatusCheckTask(context), 5000L);
    }
}
