package mobi.zennora.abc.upgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A downloaded APK counts only when its MD5 matches the version check's. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeApkCheckTest {

    private static String md5(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data);
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void onlyAMatchingMd5IsValid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "PK\u0003\u0004 fake apk body".getBytes("UTF-8");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VersionInfo info = new VersionInfo();
        info.versionCode = "42";
        File dir = UpgradeUtils.getUpgradeDir(app);
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, UpgradeUtils.getApkFileName(info.versionCode)));
        out.write(apk);
        out.close();

        info.md5 = md5("something else".getBytes("UTF-8"));
        assertFalse(DownloadHelper.isApkFileValid(app, info));
        info.md5 = md5(apk);
        assertTrue(DownloadHelper.isApkFileValid(app, info));
    }
}
