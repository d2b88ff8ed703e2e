/*
 * Reacts to the app-config-change broadcast by flagging the guide pager's final page for refresh.
 * It looks up the last fragment of GuideActivity's pager adapter and, when that fragment is a
 * GuideFourthFragment, sets its refresh-pending flag.
 */
package mobi.zennora.abc.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import org.dragonboy.alog.ALog;

class AppConfigChangeReceiver extends BroadcastReceiver {
    final GuideActivity activity;

    AppConfigChangeReceiver(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction().equals("mobi.zennora.abc.APP_CONFIG_CHANGE")) {
            ALog.i("GuideActivity", 4, "收到App配置改变的广播了");
            // With an empty adapter pos is -1, so the range check below skips the lookup.
            int pos = activity.pagerAdapter.getCount() - 1;
            if (pos >= 0 && pos < activity.pagerAdapter.getCount()) {
                Fragment f = activity.pagerAdapter.getItem(pos);
                if (f != null && f instanceof GuideFourthFragment) {
                    ((GuideFourthFragment) f).setRefreshPending(true);
                }
            }
        }
    }
}
