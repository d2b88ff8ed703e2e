package com.rendalia.filetransfer.modules.sendself;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferViewIds;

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
import java.net.ServerSocket;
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

    @Test
    public void busyPortShowsNoAddress() throws Exception {
        ServerSocket busy = new ServerSocket(3111);
        try {
            controller = Robolectric.buildActivity(SendSelfWithWiFiActivity.class).setup();
            SendSelfWithWiFiActivity screen = controller.get();
            String shown = ((TextView) screen.findViewById(FileTransferViewIds.text_url)).getText().toString();
            assertFalse(shown, shown.contains("http://"));
            ImageView qrCode = (ImageView) screen.findViewById(FileTransferViewIds.image_qr_code);
            assertNull(((BitmapDrawable) qrCode.getDrawable()).getBitmap());
        } finally {
            busy.close();
        }
    }
}
