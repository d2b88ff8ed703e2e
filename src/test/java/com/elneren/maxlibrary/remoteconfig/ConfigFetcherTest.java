package com.elneren.maxlibrary.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.elneren.maxlibrary.common.ConfigManager;
import com.elneren.maxlibrary.common.ConfigPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetcherTest {

    @Test
    public void pollReadsTheConfigSavesAndPublishesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("maxlibrary_config", 0).edit().putBoolean("local_config", true).commit();
        File file = new File(Environment.getExternalStorageDirectory(), "config.json");
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write("{\"open\":1,\"interval\":3600,\"forceOn\":1,\"blackList\":[\"com.a\"]}");
        writer.close();

        ConfigFetcher fetcher = new ConfigFetcher(app);
        new ConfigLoadTask(fetcher).run();
        ConfigPrefs prefs = new ConfigPrefs(app);
        for (int i = 0; i < 100 && (prefs.loadConfig() == null || !prefs.isForceOpened()); i++) { // read on a thread
            Thread.sleep(50);
        }

        AdConfig saved = prefs.loadConfig();
        assertEquals(3600, saved.interval);
        assertEquals("com.a", saved.blackList.get(0));
        assertEquals(3600, ConfigManager.getInstance().getConfig().interval);
        assertTrue(prefs.isForceOpened());
        assertTrue(prefs.isMonitorEnabled());
        file.delete();
    }

    @Test
    public void closedConfigClearsTheForceOpenFlag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigFetcher fetcher = new ConfigFetcher(app);
        fetcher.handleResponse(new JSONObject("{\"open\":1,\"forceOn\":1}"));
        assertTrue(fetcher.prefs.isForceOpened());
        fetcher.handleResponse(new JSONObject("{\"open\":0}"));
        assertFalse(fetcher.prefs.isForceOpened());
    }

    @Test
    public void fetchWithinTheIntervalIsSkipped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigFetcher fetcher = new ConfigFetcher(app);
        fetcher.handleResponse(new JSONObject("{\"open\":1,\"interval\":3600}"));
        long stamp = fetcher.prefs.getLastUpdateTime();
        app.getSharedPreferences("maxlibrary_config", 0).edit().putBoolean("local_config", true).commit();
        // Within the interval no read is started, even though the local file is missing.
        fetcher.fetchIfDue();
        Thread.sleep(200);
        assertEquals(stamp, fetcher.prefs.getLastUpdateTime());
    }
}
