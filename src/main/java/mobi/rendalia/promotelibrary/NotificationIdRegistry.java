/*
 * Hands out a notification id and a PendingIntent request code for each package name. It remembers
 * pairs stored through putNotificationIds in a static map that lasts as long as the process.
 */
package mobi.rendalia.promotelibrary;

import android.text.TextUtils;

import java.util.HashMap;

public class NotificationIdRegistry {

    private static final HashMap<String, NotificationIds> ids = new HashMap<String, NotificationIds>();
    private static int requestCodeCounter = 0;

    /**
     * getNotificationIds does not store what it creates. A package gets the same ids on later
     * calls only after putNotificationIds has been called; until then, each call advances the
     * counter.
     */
    public static NotificationIds getNotificationIds(String packageName) {
        NotificationIds notificationIds = new NotificationIds();
        // An empty or null name returns the defaults (255, 0) without touching the counter or
        // logging.
        if (!TextUtils.isEmpty(packageName)) {
            if (ids.containsKey(packageName)) {
                notificationIds = ids.get(packageName);
            } else {
                requestCodeCounter ++;
                // Cycles through 255..257: counter 1 gives 256, 2 gives 257, 3 gives 255 and 4
                // gives 256 again.
                notificationIds.notificationId = requestCodeCounter % 3 + 255;
		notificationIds.requestCode = requestCodeCounter;
            }
            PromoteLog.info("packageName:" + packageName + " ids "+ notificationIds.toString());
        }
        return notificationIds;
    }

    public static void putNotificationIds(String packageName, NotificationIds notificationIds) {
        // Empty or null names are stored under the key "packageName", which getNotificationIds
        // never reads for such names.
        ids.put(TextUtils.isEmpty(packageName)?"packageName":packageName, notificationIds);
    }
}
