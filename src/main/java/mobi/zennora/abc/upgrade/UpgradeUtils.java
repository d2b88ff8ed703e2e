/*
 * Provides the file and shell helpers for the upgrade flow. getUpgradeDir locates or creates the
 * APK directory on external storage, and the other helpers name, install, delete or chmod files
 * inside it. Permission changes run chmod through ShellUtils. The remaining helpers compare
 * non-empty strings and format timestamps for logs.
 */
package mobi.zennora.abc.upgrade;

import android.content.Context;
import android.text.TextUtils;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.Date;

import org.dragonboy.util.ApkInstallUtils;
import org.dragonboy.util.FileUtils;
import org.dragonboy.util.ShellUtils;

public class UpgradeUtils {

    /**
     * Only resets the upgrade directory's permissions to 705; clearUpgradeData relies on this to
     * reset the permissions of the directory that getUpgradeDir recreates after deletion.
     */
    public static void deleteUpgradeFiles(Context context) {
        // 重新设置升级目录的访问权限
        File file = getUpgradeDir(context);
        if (file != null) {
            makeApkExecutable(context, file);
        }
    }

    /**
     * Returns null when FileUtils finds no storage. A plain file with the directory's name is
     * deleted and replaced by a directory, so callers get a directory path whenever storage
     * exists.
     */
    public static File getUpgradeDir(Context context) {
        File upgradeDir = null;
        File storage = FileUtils.getStorageDir(context);
        if (storage == null) { // 没有SD卡，则直接返回
            upgradeDir = null;
        } else { // 检查下载目录
            upgradeDir = new File(storage, ".WifiToolbox");
            if (upgradeDir.exists()) {
                if (upgradeDir.isFile()) {
                    upgradeDir.delete();
                    upgradeDir.mkdirs();
                }
            } else {
                upgradeDir.mkdirs();
            }
        }
        return upgradeDir;
    }

    /**
     * Deletes children depth-first, because File.delete fails on a non-empty directory. Only the
     * result for the top-level file is returned, and failures among the children are not reported.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    deleteRecursively(f);
                }
            }
        }
        return file.delete();
    }

    public static void clearUpgradeData(Context context) {
        File file = getUpgradeDir(context);
        // 先直接删除整个目录
        if (file != null) {
            // Deletes the whole directory first; the call below then recreates it through
            // getUpgradeDir and applies permissions.
            deleteRecursively(file);
        }
        deleteUpgradeFiles(context);
    }

    /**
     * The version code is inserted unchanged; for example, "125" produces a name ending in
     * "-125.apk", which installApk looks up again.
     */
    public static String getApkFileName(String versionCode) {
        return String.format("WifiToolbox-%s.apk", versionCode);
    }

    @DebugLog
    public static void installApk(Context context, String versionCode) {
        File dir = getUpgradeDir(context);
        File file = new File(dir, getApkFileName(versionCode));
        if (file.exists()) {
            String path = file.getAbsolutePath();
            UpgradeUtils.makeFileReadable(path);
            ApkInstallUtils.installApk(context, path);
        }
    }

    public static void makeApkExecutable(Context context, File file) {
        // 705 gives the owner full access, the group none, and others read and execute, so others
        // can enter the directory.
        String command = "chmod 705 " + file.getAbsolutePath();
        ShellUtils.exec(command, false);
    }

    public static void makeFileReadable(String file) {
        // 604 lets the owner read and write, the group nothing, and others only read.
        String command = "chmod 604 " + file;
        ShellUtils.exec(command, false);
    }

    public static boolean isNonEmptyEqual(String str1, String str2) {
        // Returns false if either string is null or empty, even when both are empty.
        return (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2) && str1.equals(str2));
    }

    public static String formatTime(long time) {
        // Formats in the default locale and time zone, for log messages.
        return new Date(time).toLocaleString();
    }
}
