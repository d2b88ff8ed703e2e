package mobi.zennora.abc.bll.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import mobi.zennora.abc.ad.a.AdLoaderHelper;
import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.event.ShowResidentNotificationEvent;
import mobi.zennora.abc.service.BackgroundService;
import mobi.zennora.abc.ui.activity.WifiTestingActivity;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;

import de.greenrobot.event.EventBus;

/**
 * Switches of the floating window, the desktop dialog and the notifications, kept in AppSettings.
 * A change to the floating window refreshes the running background service.
 */
public class FloatingWindowHelper {
    private final Context context;

    public FloatingWindowHelper(Context context) {
        this.context = context;
    }

    /**
     * Preloads the floating window's ad while the floating window is on.
     */
    public void loadAd(Activity activity) {
        if (AppSettings.isFloatingWindowEnabled(activity)) {
            AdLoaderHelper.getInstance().loadAdDefault(
                    new SlotInfoBuilder(WifiClonePlacement.wifi_clone_float_window).build());
        }
    }

    public void saveFloatingSwitch(boolean enabled) {
        AppSettings.setFloatingWindowEnabled(context, enabled);
    }

    public void saveOnlyShowOnDesk(boolean enabled) {
        AppSettings.setShowOnlyOnDesk(context, enabled);
    }

    public void setFloatingWindowEnabled(boolean enabled) {
        saveFloatingSwitch(enabled);
        BackgroundService.refreshAds();
    }

    public void setFloatIcon(boolean enabled) {
        setFloatingWindowEnabled(enabled);
    }

    public void setDesktopDialogEnabled(boolean enabled) {
        AppSettings.setDesktopDialogEnabled(context, enabled);
    }

    public void setDesktopDialog(boolean enabled) {
        setDesktopDialogEnabled(enabled);
    }

    /**
     * Turns the desktop dialog on.
     */
    public void enable(Activity activity) {
        setDesktopDialogEnabled(true);
    }

    /**
     * True while the desktop dialog is on.
     */
    public boolean isEnabled(Context context) {
        return AppSettings.isDesktopDialogEnabled(context);
    }

    public void setDefaultWifiEnabled(boolean enabled) {
        AppSettings.setDefaultWifiEnabled(context, enabled);
    }

    public void setNotificationEnabled(boolean enabled) {
        AppSettings.setNotificationEnabled(context, enabled);
    }

    public void setShowNotification(Boolean enabled) {
        setNotificationEnabled(enabled.booleanValue());
    }

    /**
     * Saves the resident notification switch; turning it on shows the notification at once.
     */
    public void setResidentNotificationEnabled(boolean enabled) {
        AppSettings.setResidentNotificationEnabled(context, enabled);
        if (enabled) {
            EventBus.getDefault().post(new ShowResidentNotificationEvent());
        }
    }

    public void setResident(boolean enabled) {
        setResidentNotificationEnabled(enabled);
    }

    /**
     * Opens the signal test, which boosts the signal of the connected network.
     */
    public void startSignalOptimizer(Activity activity) {
        Intent intent = new Intent(activity, WifiTestingActivity.class);
        intent.putExtra("type", UIConstants.TestItemType.SIGNAL.name());
        activity.startActivity(intent);
    }
}
