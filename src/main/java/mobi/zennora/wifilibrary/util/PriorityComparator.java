/*
 * Sorts WifiConfiguration objects by ascending priority. It is a raw Comparator, so both arguments
 * are cast and any other type throws ClassCastException.
 */
package mobi.zennora.wifilibrary.util;

import android.net.wifi.WifiConfiguration;

import java.util.Comparator;

final class PriorityComparator implements Comparator
{
    @Override
    public int compare(final Object o1, final Object o2) {
        return this.comparePriority((WifiConfiguration)o1, (WifiConfiguration)o2);
    }

    public int comparePriority(final WifiConfiguration c1, final WifiConfiguration c2) {
        // Negative when c1 has the lower priority, so sorting puts lower priorities first.
        return c1.priority - c2.priority;
    }
}
