/*
 * Refreshes the settings screen's news badge when an APK download broadcast arrives. It asks the
 * activity's upgrade manager whether an update exists, then shows the iv_news view if so or hides
 * it otherwise.
 */
package mobi.zennora.abc.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

class SettingsNewsReceiver extends BroadcastReceiver {
    final SettingsActivity activity;

    SettingsNewsReceiver(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the mobi.zennora.abc.APK_DOWNLOADED action updates the view; other intents are
        // ignored.
        if (intent != null
                && intent.getAction().equals("mobi.zennora.abc.APK_DOWNLOADED")) {
            ALog.i("TB_SettingActivity", 4, "收到下载成功的广播了");
            if (activity.upgradeManager.hasUpdate()) {
                activity.findViewById(R.id.iv_news).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the badge but keeps its space, so the layout around it does not
                // shift.
                activity.findViewById(R.id.iv_news).setVisibility(View.INVISIBLE);
            }
        }
    }
}
