/*
 * Turns four broadcast actions into switches: two call PromoteConfigManager.enableRemote or
 * disableRemote with the receiving context, and two set or clear the static
 * PromoteSdk.limitsDisabled flag. A null intent or any other action is logged where possible and
 * otherwise ignored.
 */
package mobi.rendalia.promotelibrary.config.door;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.PromoteSdk;
import mobi.rendalia.promotelibrary.config.PromoteConfigManager;

public class DoorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            PromoteLog.debug("action = " + action);
            // The action string sits on the left of equals, so a null action matches no branch and
            // is dropped.
            if ("mobi.rendalia.promotelibrary.ACTION_OPEN_DOOR_APP_CONFIG".equals(action)) {
                PromoteConfigManager.enableRemote(context);
            } else if ("mobi.rendalia.promotelibrary.ACTION_CLOSE_DOOR_APP_CONFIG".equals(action)) {
                PromoteConfigManager.disableRemote(context);
            } else if ("mobi.rendalia.promotelibrary.ACTION_OPEN_DOOR_DISABLE_TIME_LIMIT".equals(action)) {
                PromoteSdk.limitsDisabled = true;
            } else if ("mobi.rendalia.promotelibrary.ACTION_CLOSE_DOOR_DISABLE_TIME_LIMIT".equals(action)) {
                PromoteSdk.limitsDisabled = false;
            }
        }
    }
}
