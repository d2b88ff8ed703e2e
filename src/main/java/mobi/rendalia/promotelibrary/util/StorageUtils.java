/*
 * Chooses a storage directory, preferring mounted external storage over the app's internal files
 * directory, and offers a file MD5 lookup that delegates to FileMd5Utils.
 */
package mobi.rendalia.promotelibrary.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    /**
     * 获取文件存储地址, 优先SD卡, 否则内存
     */
    public static File getStorageDir(Context context) {
        File file = getMountedExternalDir();
        return file != null ? file : getInternalFilesDir(context);
    }

    /**
     * 返回外部存储目录, 未挂载时返回null
     * @see Environment#getExternalStorageDirectory()
     */
    public static File getMountedExternalDir() {
        // Only the read-write mounted state counts; read-only or removed media yields null,
        // sending getStorageDir to internal storage.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory() : null;
    }

    /**
     * 获取app自己内部文件夹
     * such as "/data/data/${package}/files"
     * @see Context#getFilesDir()
     */
    public static File getInternalFilesDir(Context context) {
        File file = context.getFilesDir();
        return file;
    }

    /**
     * 获取一个文件的md5
     * @param path 文件的绝对路径
     * @return md5的十六进制串，找不到文件的话返回null
     */
    public static String getFileMd5Hex(String path) {
        File file = new File(path);
        if (file != null && file.exists()) {
            return FileMd5Utils.computeMd5Hex(path);
        } else {
            return null;
        }
    }
}
