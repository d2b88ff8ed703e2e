/*
 * Receives broadcasts and maps eight action strings onto four config managers. Each OPEN_DOOR
 * action calls that manager's loadConfig, and the matching CLOSE_DOOR action calls its
 * refreshConfig. The action is logged before matching, and a null intent or any other action does
 * nothing.
 */
package mobi.zennora.toolboxlibrary.config.door;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.ResultConfigManager;
import mobi.zennora.toolboxlibrary.config.ToolboxConfigManager;
import mobi.zennora.toolboxlibrary.config.UpgradeConfigManager;

import org.dragonboy.alog.ALog;

/**
 * 模式切换观察者
 */
public class DoorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is skipped. getAction may still return null, but no branch matches it,
        // because each branch calls equals on the literal rather than on the action.
        if (null != intent) {
            final String action = intent.getAction();
            ALog.d("TBL_DoorReceiver", 2, "action = " + action);
            // Branches come in open/close pairs for app, result, upgrade and toolbox configs. Only
            // the first matching literal runs, and the received Context is passed straight
            // through.
            if ("mobi.zennora.toolboxlibrary.ACTION_OPEN_DOOR_APP_CONFIG".equals(action)) {   // 开门广播
                AppConfigManager.loadConfig(context);
            } else if ("mobi.zennora.toolboxlibrary.ACTION_CLOSE_DOOR_APP_CONFIG".equals(action)) { // 关门广播
                AppConfigManager.refreshConfig(context);
            } else if ("mobi.zennora.toolboxlibrary.ACTION_OPEN_DOOR_RESULT_CONFIG".equals(action)) {   // 开门广播
                ResultConfigManager.loadConfig(context);
            } else if ("mobi.zennora.toolboxlibrary.ACTION_CLOSE_DOOR_RESULT_CONFIG".equals(action)) { // 关门广播
                ResultConfigManager.refreshConfig(context);
            } else if ("mobi.zennora.toolboxlibrary.ACTION_OPEN_DOOR_UPGRADE_CONFIG".equals(action)) {   // 开门广播
                UpgradeConfigManager.loadConfig(context);
            } else if ("mobi.zennora.toolboxlibrary.ACTION_CLOSE_DOOR_UPGRADE_CONFIG".equals(action)) { // 关门广播
                UpgradeConfigManager.refreshConfig(context);
            } else if ("mobi.zennora.toolboxlibrary.ACTION_OPEN_DOOR_TOOLBOX_CONFIG".equals(action)) {   // 开门广播
                ToolboxConfigManager.loadConfig(context);
            } else if ("mobi.zennora.toolboxlibrary.ACTION_CLOSE_DOOR_TOOLBOX_CONFIG".equals(action)) { // 关门广播
                ToolboxConfigManager.refreshConfig(context);
            }
        }
    }

}
