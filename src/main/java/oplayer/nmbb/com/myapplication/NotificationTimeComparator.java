/*
 * Orders NotificationInfo objects newest first by time. For example, times 200 and 100 compare to
 * -1, so 200 sorts first; equal times give 0.
 */
package oplayer.nmbb.com.myapplication;

import java.util.Comparator;

public class NotificationTimeComparator implements Comparator{

    @Override
    public int compare(Object lhs, Object rhs) {
        NotificationInfo item1 = (NotificationInfo) lhs;
        NotificationInfo item2 = (NotificationInfo) rhs;
        return item1.time > item2.time ? -1 : (item1.time < item2.time ? 1 : 0);
    }
}
