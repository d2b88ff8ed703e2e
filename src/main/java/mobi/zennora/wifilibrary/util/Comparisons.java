/*
 * isDifferent negates TextUtils.equals, so two nulls count as equal and null differs from any
 * non-null string. The other two methods return false for every argument.
 */
package mobi.zennora.wifilibrary.util;

import android.text.TextUtils;

public class Comparisons {

    /**
     *
     * @return whether the two strings differ
     */
    public static boolean isDifferent(String a1, String a2) {
        return !TextUtils.equals(a1, a2);
    }

    public static boolean isMatch(String input, String input2, String pattern, String pattern2) {
        return false;
    }

    public static boolean isNearby(double latitude, double longitude, double nearby,
                                   double location2) {
        return false;
    }

}
