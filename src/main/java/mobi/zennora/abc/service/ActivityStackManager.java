package mobi.zennora.abc.service;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Polls the foreground package and passes non-empty names to weakly held listeners. The listener
 * list is static, shared by every instance.
 */
public class ActivityStackManager {
	private Context context = null;
	private StackWatcherThread watcher;
	private static String tag = "TB_ActivityStackManager";
	/**
	 * Guards listeners between addListener on any thread and notifyListeners on the watcher
	 * thread.
	 */
	private static Object lock = new Object();

	private static ArrayList<WeakReference<StringListener>> listeners =
		new ArrayList<WeakReference<StringListener>>();

	public ActivityStackManager(Context context) {
		this.context = context;
		watcher = new StackWatcherThread(this);
	}

	public static void addListener(WeakReference<StringListener> listener) {
		synchronized (lock) {
			listeners.add(listener);
		}
	}

	public void start() {
		watcher.startWatching();
	}

	public void stop() {
		watcher.stopWatching();
	}

	private void notifyListeners(String pkg) {
		synchronized (lock) {
			Iterator<WeakReference<StringListener>> iter = listeners.iterator();

			while (iter.hasNext()) {
				WeakReference<StringListener> l = iter.next();

				if (l.get() != null) {
					l.get().onMessage(pkg);
				} else {
					// Collected listeners are pruned only while notifying, so the list shrinks
					// only when a name is reported.
					iter.remove();
				}
			}
		}
	}

	final void checkTopPackage() {
		String topPackageName = getTopPackageName();

		if (!TextUtils.isEmpty(topPackageName)) {
			notifyListeners(topPackageName);
		}
	}

	private String getTopPackageName() {
		// From API 21 the process list is used, and a process name is returned in place of a
		// package name.
		if (Build.VERSION.SDK_INT >= 21) {
			return getTopPackageNameLollipop();
		} else {
			return getTopPackageNameLegacy();
		}
	}

	private String getTopPackageNameLollipop() {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();

		if (tasks != null) {
			for (ActivityManager.RunningAppProcessInfo task : tasks) {
				// 100 is the foreground importance level
				if (task.importance == 100) {
					// The first process at that importance wins, in list order.
					return task.processName;
				}
			}
		}

		return null;
	}

	private String getTopPackageNameLegacy() {
		String topPackageName = null;

		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
			topPackageName = (tasks == null) || tasks.size() == 0 ? null :
							 tasks.get(0).topActivity
							 .getPackageName();
		} catch (Exception e) {
		}

		return topPackageName;
	}
}
