/*
 * Maps screen and custom booster broadcasts onto the service's screenStatus and triggers the
 * auto-clean check. Screen-off while locked resets the status to 0; unlock runs the check at once,
 * or one second later while the device is charging. The booster and lock-screen actions set status
 * 1 or 2 to block the check and cancel any pending run. The actions are tested in turn, and each
 * delayed run goes through the service's one shared checkTask.
 */
package swift.mobi.dotc.boostball.component;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fentalix.swift.common.library.component.AnalyticsManager;

import swift.mobi.dotc.boostball.b.BoostWindowManager;
import swift.mobi.dotc.boostball.c.Logger;

class ScreenStateReceiver extends BroadcastReceiver {
    final BoostBallService service;

    ScreenStateReceiver(BoostBallService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A screen-off counts only if the keyguard is locked. It then resets the status to 0, and
        // a boost window that is still visible is closed with a report.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            KeyguardManager km = (KeyguardManager) service.context.getSystemService(Context.KEYGUARD_SERVICE);
            boolean isLocked = km.inKeyguardRestrictedInputMode();
            if (isLocked) {
                service.screenStatus = 0;
                if (BoostWindowManager.getInstance(service.context).isVisible()) {
                    service.reportCleanClose();
                }
            }
            Logger.logDebug("status" + service.screenStatus);
        }
        if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            Logger.logDebug("ACTION_USER_PRESENT");
            // Cancels any pending check first, so repeated unlocks never queue more than one
            // delayed run.
            service.removeCheckCallbacks();
            AnalyticsManager.getInstance(service.context).sendEvent("AutoClean_Screen_Unlock", null, null);
            if (BoostBallService.isPlugged(service.context)) {
                Logger.logDebug("isPlugged");
                // While charging, the check waits one second; runAutoCleanIfUnlocked rereads the
                // lock state and status when it fires.
                service.handler.postDelayed(service.checkTask, 1000);
            } else {
                Logger.logDebug("not Plugged");
                service.runAutoCleanIfUnlocked();
            }
        }
        if (intent.getAction().equals("kill_systemlockscreen_action")) {
            Logger.logDebug("BATTERY_KILL_LOCKSCREEN_ACTION");
            service.removeCheckCallbacks();
            // Status 1 makes every later unlock skip auto clean until a locked screen-off or a
            // booster dismiss sets it back to 0.
            service.screenStatus = 1;
        }
        if (intent.getAction().equals("dismiss_batterybooster_action")) {
            // A delayed check is scheduled only if the booster was showing, the device is unlocked
            // and no boost window is visible.
            if (service.screenStatus == 2) {
                Logger.logDebug("STATUS_BATTERY_IS_SHOWING");
                KeyguardManager km = (KeyguardManager) service.context.getSystemService(Context.KEYGUARD_SERVICE);
                boolean isLocked = km.inKeyguardRestrictedInputMode();
                if (!isLocked && !BoostWindowManager.getInstance(service.context).isVisible()) {
                    service.removeCheckCallbacks();
                    service.handler.postDelayed(service.checkTask, 1000);
                }
            }
            // Reset on every dismiss. Because this runs before the delayed task fires, the task
            // sees status 0 and can proceed.
            service.screenStatus = 0;
        }
        if (intent.getAction().equals("show_batterybooster_action")) {
            Logger.logDebug("SHOW_BATTERY_ACTION");
            service.removeCheckCallbacks();
            // Status 2 blocks auto clean while the booster shows, and marks that a later dismiss
            // should schedule the check.
            service.screenStatus = 2;
        }

    }
}
