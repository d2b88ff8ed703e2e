/*
 * Manages the notification tool: whether remote app config enables it, whether the system has
 * granted this app's notification listener, and pushing the config's index, on/off state and
 * package list into NotificationController. The singleton's constructor runs init, which registers
 * the analytics adapter and then loadConfig, so the controller is set up on the first getInstance
 * call. Calling loadConfig later reapplies the current config.
 */
package mobi.zennora.abc.bll.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

import com.fentalix.swift.common.library.CommonLibrary;
import mobi.zennora.app.MyApp;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.AppConfigBean;

import oplayer.nmbb.com.myapplication.GuidActivity;
import oplayer.nmbb.com.myapplication.NotificationController;

public class NotificationToolHelper {

    private static NotificationToolHelper instance;

    private NotificationToolHelper() {
        init();
    }

    public static NotificationToolHelper getInstance() {
        // Locks on the class for every call, so concurrent first calls build only one instance and
        // run the controller setup once.
        synchronized (NotificationToolHelper.class) {
            if (instance == null) {
                instance = new NotificationToolHelper();
            }
            return instance;
        }
    }

    public boolean isNotificationToolEnabled(Context context) {
        // Stays false unless a config bean and its notification tool section both exist and enable
        // is set.
        boolean enabled = false;
        AppConfigBean bean = AppConfigManager.getAppConfig(context);
        if (bean != null) {
            AppConfigBean.NotificationTool notificationTool = bean.getNotificationTool();
            if (notificationTool != null) {
                if (notificationTool.enable) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }

    public boolean isListenerReady(Context context) {
        // Needs both the controller's own toggle and the system listener grant.
        return NotificationController.getInstance().isToggleOn(context) && isListenerEnabled(context);
    }

    public void applyIndex(Context context, int index) {
        NotificationController.getInstance().setAdAppear(context.getApplicationContext(), index);
    }

    public boolean canShowNotification(Context context) {
        // Requires the config switch, API level 19 or higher, and no location block from
        // CommonLibrary.
        return isNotificationToolEnabled(context) &&
                Build.VERSION.SDK_INT >= 19 &&
                !CommonLibrary.isLocationBlocked(context);
    }

    public boolean isListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        // The secure setting is a colon-separated list of flattened component names; a match on
        // package name alone counts, whichever service class is listed. For example
        // "pkg/.Svc:other/.X" splits into two entries and the first matches when pkgName is "pkg".
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                // Entries that do not parse come back null from unflattenFromString and are
                // skipped.
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void openListenerSettings(Context context) {
        // With the grant already present, GuidActivity is shown instead of the system settings.
        if (isListenerEnabled(context)) {
            context.startActivity(new Intent(context, GuidActivity.class));

            return;
        }

        // The action string is written out literally and matches the value of
        // Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
        context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }


    /**
     * The index is applied whenever the section exists; a disabled config turns notifications off,
     * but an enabled one does not turn them back on here. The package list is copied into a fresh
     * list that is empty when the config has none, so the controller always gets a non-null list.
     */
    public void loadConfig() {
        Context context = MyApp.getAppContext();
        AppConfigBean bean = AppConfigManager.getAppConfig(context);
        if (bean != null) {
            AppConfigBean.NotificationTool config = bean.getNotificationTool();
            if (config != null) {
                applyIndex(MyApp.getAppContext(), config.index);
                if (!config.enable) {
                    NotificationController.getInstance().disableNotification(MyApp.getAppContext());
                }
                ArrayList<String> list = new ArrayList<>();
                if (config.getList() != null) {
                    list.addAll(config.getList());
                }

                NotificationController.getInstance().setPackageList(list);
            }
        }
    }


    /**
     * Runs from the constructor; calling it again registers a new adapter and reloads the config.
     */
    public void init() {
        NotificationController.getInstance().setCallback(new NotificationEventAdapter(this));

        loadConfig();
    }
}
