/*
 * Registers a receiver for screen-on, screen-off and user-present broadcasts and keeps the
 * listeners that ScreenReceiver notifies. Registration happens in the constructor, and unregister
 * detaches the receiver and empties the list. The constructor also looks up PowerManager's
 * isScreenOn method by reflection.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mobi.rendalia.defender.lib.util.Logger;

/**
 * 监听屏幕开关广播
 */
public class ScreenMonitor {
    /**
     * Static, so each new monitor overwrites the lookup shared by all instances.
     */
    private static Method isScreenOnMethod;
    private ScreenReceiver receiver;
    List<ScreenStateListener> listeners = new ArrayList<ScreenStateListener>();
    private Context context;

    public ScreenMonitor(Context context) {
        this.context = context;
        this.receiver = new ScreenReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // The three actions here match the three branches that ScreenReceiver dispatches on.
        context.registerReceiver(receiver, intentFilter);

        try {
            // When the method does not exist, the field keeps its previous value (null if never
            // set), and only a debug line is logged.
            isScreenOnMethod = PowerManager.class.getMethod("isScreenOn");
        } catch (NoSuchMethodException ex) {
            // API < 7
            Logger.debug("API < 7," + ex);
        }
    }

    public void addListener(ScreenStateListener listener) {
        listeners.add(listener);
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
        listeners.clear();
    }
}
