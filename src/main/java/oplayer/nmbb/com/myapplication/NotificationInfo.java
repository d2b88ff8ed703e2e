/*
 * Holds one collected notification: its key, title and content, source package, icon, time, type
 * and tap action.
 */
package oplayer.nmbb.com.myapplication;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class NotificationInfo  implements Serializable {

    public String key;
    public String title;
    public String content;
    public String packageName;
    public Drawable icon;
    /**
     * Passed to new Date(long) by HistoryListAdapter, so it is read as milliseconds since the
     * epoch.
     */
    public long time;
    public int type;
    public PendingIntent  pendingIntent;

    /**
     * Two entries are equal when their keys match ignoring case. A null or non-NotificationInfo
     * argument throws instead of returning false.
     */
    @Override
    public boolean equals(Object obj) {
        NotificationInfo item = (NotificationInfo) obj;
        return item.key.equalsIgnoreCase(key);
    }
}
