/*
 * Handles the panel's button and touch events for StandbyController. Close detaches the panel
 * only. Settings detaches it and opens DefenderSettingActivity. A touch clear detaches it through
 * dismissAndUnlock.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.Context;
import android.content.Intent;

import mobi.rendalia.defender.lib.views.DefenderSettingActivity;
import mobi.rendalia.defender.lib.views.LockViewListener;

class StandbyViewCallback implements LockViewListener {
    final StandbyController controller;
    final Context context;

    StandbyViewCallback(StandbyController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onCloseClicked() {
        // This only detaches the view and leaves the handler's pending shows in place, unlike
        // StandbyController.dismiss.
        if (controller.isShowing()) {
            controller.windowManager.removeView(controller.lockView);
        }
    }

    @Override
    public void onSettingsClicked() {
        controller.dismissAndUnlock(context);
        Intent intent = new Intent(controller.context, DefenderSettingActivity.class);
        // The controller's context is the application context, not an Activity, so starting an
        // activity from it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.context.startActivity(intent);
    }

    @Override
    public void onTouchCleared() {
        controller.dismissAndUnlock(context);
    }
}
