package mobi.rendalia.promotelibrary.util;

import android.app.DownloadManager;
import android.database.Cursor;
import android.text.TextUtils;

/**
 * queries from DownloadManager
 */
public class DownloadQueries {
    public static int getIntColumn(DownloadManager downloadManager, long downloadId, String columnName) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(columnName));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    public static String getStringColumn(DownloadManager downloadManager, long downloadId, String columnName) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(columnName));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * equals ignore case except if either argument is null or empty, will return false
     * @param str1 the first value
     * @param str2 the second value
     * @return true iff they are not null or empty and ignore case equal
     */
    public static boolean isSameNonEmpty(String str1, String str2) {
        return !TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2) && str1.equalsIgnoreCase(str2);
    }
}
