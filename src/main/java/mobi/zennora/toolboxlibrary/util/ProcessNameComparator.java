/*
 * Orders RunningAppProcessInfo entries by process name in natural String order, for the sort in
 * cleanMemory. A null process name throws NullPointerException.
 */
package mobi.zennora.toolboxlibrary.util;

import android.app.ActivityManager;

import java.util.Comparator;

final class ProcessNameComparator implements Comparator {

    /**
     * Being a raw Comparator, it throws ClassCastException for any other element type.
     */
    @Override
    public int compare(Object o1, Object o2) {
        return compareProcessNames(
                (ActivityManager.RunningAppProcessInfo) o1,
                (ActivityManager.RunningAppProcessInfo) o2);
    }

    public int compareProcessNames(
            ActivityManager.RunningAppProcessInfo o1,
            ActivityManager.RunningAppProcessInfo o2) {
        return o1.processName.compareTo(o2.processName);
    }
}
