/*
 * Keeps a process-wide stack of live activities so other code can get the top one, finish them all
 * at once, or finish them and then ask the system to restart the package. Callers push an activity
 * when it starts and remove it when it ends; nothing here does that on its own.
 */
package mobi.zennora.abc.bll.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance = null;
    private static Stack<Activity> activities;

    /**
     * Lazily creates the single instance on the first call, with no synchronization.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * The stack is static but assigned here, so it exists only after the first getInstance call.
     */
    private ActivityStack() {
        activities = new Stack<Activity>();
    }

    public void push(Activity act) {
        activities.add(act);
    }

    public void remove(Activity act) {
        activities.remove(act);
    }

    public Activity getTopActivity() {
        // Returns null for an empty stack instead of letting lastElement throw.
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public void finishAll() {
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        // Clearing after the loop drops every reference, including any the finished activities did
        // not remove themselves.
        activities.clear();
    }

    public void restartApp(Context context) {
        try {
            finishAll();

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Any exception from this step is swallowed, so after finishAll the restart may
            // quietly not happen.
            am.restartPackage(context.getPackageName());

        } catch (Exception ignored) {
        }
    }
}
