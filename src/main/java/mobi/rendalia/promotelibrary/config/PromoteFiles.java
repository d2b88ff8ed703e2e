/*
 * Manages a download folder named SWPrmote under the storage directory from StorageUtils: creating
 * it, changing its permissions through shell chmod, resolving its path and emptying it.
 * createDownloadDir and getDownloadDir build the same path, so files placed there by callers are
 * the ones clearDownloadDir deletes.
 */
package mobi.rendalia.promotelibrary.config;

import android.content.Context;

import java.io.File;

import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.util.ShellExecutor;
import mobi.rendalia.promotelibrary.util.StorageUtils;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class PromoteFiles {

    /**
     * 初始化下载目录，并设置目录权限。
     *
     * @return true if succeed; otherwise false.
     */
    public static boolean createDownloadDir(Context context) {
        // Stays false when no storage directory is available or mkdirs fails.
        boolean result = false;
        File storageDir = StorageUtils.getStorageDir(context);
        if (storageDir != null) {
            File dir = new File(storageDir, "SWPrmote");
            PromoteLog.debug("initDownloadDir:" + dir.getAbsolutePath());
            if (!dir.exists()) {
                result = dir.mkdirs();
            } else if (dir.isFile()) {
                dir.delete();
                result = dir.mkdirs();
            } else {
                result = true;
            }
            // Permissions change only once the directory exists; 705 gives the owner full access
            // and others read and execute.
            if (result) {
                chmodDownloadDir(context, dir);
            }
        }
        return result;
    }

    public static File getDownloadDir(Context ctx) {
        // Returns null when no storage directory is available; the folder itself may not exist
        // yet.
        File dir = StorageUtils.getStorageDir(ctx);
        if (dir != null)
            dir = new File(dir, "SWPrmote");
        return dir;
    }

    public static void chmodDownloadDir(Context ctx, File dir) {
        String cmd = "chmod 705 " + dir.getAbsolutePath();
        ShellExecutor.execute(cmd, false);
    }

    public static void chmodFile(String file) {
        // 604 makes the file readable and writable by its owner and readable by others.
        String cmd = "chmod 604 " + file;
        ShellExecutor.execute(cmd, false);
    }

    public static void clearDownloadDir(Context ctx) {
        File dir = getDownloadDir(ctx);
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                // Only direct children are removed; a non-empty subdirectory is not deleted and
                // the folder itself stays.
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        }
    }
}
