/*
 * Formats a Unix time given in seconds as a yyyy-MM-dd date in the default time zone. Example:
 * 86400 gives 1970-01-02 in UTC.
 */
package mobi.zennora.toolboxlibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String formatDate(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new java.util.Date(date * 1000));
    }
}
