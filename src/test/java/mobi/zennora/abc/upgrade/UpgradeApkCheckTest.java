package mobi.zennora.abc.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/** A downloaded APK counts only when its MD5 matches the version check's. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeApkCheckTest {

    private static String md5(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data);
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Puts the APK body where the upgrade looks for that version's file, on mounted storage. */
    private static File writeApk(Application app, String versionCode, byte[] apk) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = UpgradeUtils.getUpgradeDir(app);
        dir.mkdirs();
        File file = new File(dir, UpgradeUtils.getApkFileName(versionCode));
        FileOutputStream out = new FileOutputStream(file);
        out.write(apk);
        out.close();
        return file;
    }

    @Test
    public void onlyAMatchingMd5IsValid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "PK\u0003\u0004 fake apk body".getBytes("UTF-8");
        VersionInfo info = new VersionInfo();
        info.versionCode = "42";
        writeApk(app, info.versionCode, apk);

        info.md5 = md5("something else".getBytes("UTF-8"));
        assertFalse(DownloadHelper.isApkFileValid(app, info));
        info.md5 = md5(apk);
        assertTrue(DownloadHelper.isApkFileValid(app, info));
    }

    /** The phone's download manager with one finished task (the served shadow reports no local file name). */
    @Implements(DownloadManager.class)
    public static class FinishedDownload extends ShadowDownloadManager {
        static String url;
        static String path;

        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor row = new MatrixCursor(new String[]{DownloadManager.COLUMN_URI, DownloadManager.COLUMN_STATUS,
                    DownloadManager.COLUMN_LOCAL_FILENAME});
            row.addRow(new Object[]{url, DownloadManager.STATUS_SUCCESSFUL, path});
            return row;
        }
    }

    @Test
    @Config(shadows = FinishedDownload.class)
    public void aFinishedDownloadOfTheSameApkIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "PK\u0003\u0004 fake apk body".getBytes("UTF-8");
        VersionInfo info = new VersionInfo();
        info.versionCode = "43";
        info.downloadUrl = "http://127.0.0.1:9/WifiToolbox-43.apk";
        info.md5 = md5(apk);
        File file = writeApk(app, info.versionCode, apk);
        FinishedDownload.url = info.downloadUrl;
        FinishedDownload.path = file.getPath();
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        UpgradePrefs.setApkDownloadId(app, 7);

        new DownloadHelper(app, info).downloadApk(true);

        assertEquals(7, UpgradePrefs.getApkDownloadId(app));
        assertTrue(file.exists());
    }
}
