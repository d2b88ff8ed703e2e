package com.rendalia.filetransfer.modules.sendself;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/** The share-over-Wi-Fi screen serves the app's own APK, its page and the page's images on port 3111. */
@RunWith(RobolectricTestRunner.class)
public class ShareOverWifiTest {
    private ActivityController<SendSelfWithWiFiActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static byte[] get(String path, int expectedCode) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:3111" + path).openConnection();
        assertEquals(expectedCode, conn.getResponseCode());
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void serverHandsOutTheApk() throws Exception {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "base.apk");
        byte[] bytes = new byte[50000];
        new Random(7).nextBytes(bytes);
        FileOutputStream out = new FileOutputStream(apk);
        out.write(bytes);
        out.close();
        info.sourceDir = apk.getAbsolutePath();

        controller = Robolectric.buildActivity(SendSelfWithWiFiActivity.class).setup();

        assertArrayEquals(bytes, get("/base.apk", 200));
        String page = new String(get("/", 200), "UTF-8");
        assertTrue(page, page.contains("href=\"" + apk.getAbsolutePath() + "\""));
        byte[] logo = get("/wifi_help_logo.png", 200);
        assertEquals((byte) 0x89, logo[0]);
        assertEquals('P', logo[1]);
    }
}
