/*
 * Keeps the ad config current by checking, on a timer, whether the stored update interval has
 * passed. When it has, it loads fresh JSON either from config.json on external storage or from a
 * URL through a Volley request queue. Both paths end in handleResponse, which resolves, stores and
 * applies the config and updates the force-open flag; failures go to handleError. start launches
 * the first load and the periodic checks. The request queue is static and shared by all instances,
 * while prefs belong to each instance.
 */
package com.elneren.maxlibrary.remoteconfig;

import android.content.Context;
import android.os.Environment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Timer;

import org.json.JSONObject;

import com.elneren.maxlibrary.common.AppLog;
import com.elneren.maxlibrary.common.ConfigManager;
import com.elneren.maxlibrary.common.ConfigPrefs;

public class ConfigFetcher {

    /**
     * Created by the first constructor call and reused by every later instance.
     */
    private static RequestQueue requestQueue;
    ConfigPrefs prefs;

    public ConfigFetcher(Context context) {
        if (requestQueue == null) {
            // 这个方法应该用applicationContext，因为requestQueue是单例的
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        prefs = new ConfigPrefs(context.getApplicationContext());
    }

    public void start() {
        new Thread(new ConfigLoadTask(this)).start();
        // Each call to start makes a new Timer with its own thread, so calling start twice runs
        // two sets of checks.
        Timer timer = new Timer();
        // fetch config every 5 minutes
        timer.scheduleAtFixedRate(new ConfigTimerTask(this), 1000L, 300 * 1000L);
    }

    final void fetchIfDue() {
        // 若当前时间距离上次更新时间小于设置的时间间隔则不更新
        long updateTime;
        int interval;

        updateTime = prefs.getLastUpdateTime();
        interval = prefs.getUpdateInterval();
        // Example: interval 3600 gives 3600000 ms, so if the last update was 600000 ms ago nothing
        // is fetched. Because of abs, a stored time up to 3600000 ms in the future also blocks a
        // fetch. An interval of 0 or less makes every check fetch.
        if (Math.abs(System.currentTimeMillis() - updateTime) < interval * 1000L) {
            return;
        }

        if (prefs.isLocalConfigEnabled()) {
            File sdcard = Environment.getExternalStorageDirectory();
            File configFile = new File(sdcard, "config.json");
            // The file is read on its own new thread rather than on the timer thread.
            new Thread(new ReadLocalConfigTask(this, configFile)).start();
        }else{
            String url = prefs.getConfigUrl();
            JsonObjectRequest request = new JsonObjectRequest(
                    com.android.volley.Request.Method.GET,
                    url,
                    new ResponseHandler(this),
                    new ErrorHandler(this));

            // The request is tracked before it is queued, so a tracked request can still fail to
            // be added.
            ConfigManager.getInstance().trackConfigRequest(url);
            try {
                requestQueue.add(request);
            }catch(Throwable t){
                t.printStackTrace();
            }
        }

    }

    void handleResponse(JSONObject response){
        // If resolveConfig returns null, fromJson returns null and nothing is saved or
        // timestamped, so the next due check tries again.
        JSONObject configJsonObj = ConfigManager.getInstance().resolveConfig(response);
        AdConfig cfg = AdConfig.fromJson(configJsonObj);
        if (cfg != null) {
            // save config
            prefs.saveConfig(configJsonObj);
            // 设置配置刷新成功的标记
            prefs.setLastUpdateTime(System.currentTimeMillis());
            // feed config
            ConfigManager.getInstance().updateConfig(cfg, true);

            // 当且仅当配置是开启状态时
            if (prefs.getForceOnLevel() <= cfg.forceOn && cfg.open == 1) {
                // Fires only while the flag is unset, and only when open is 1 and the stored level
                // is not above forceOn. For example, stored level 2 with forceOn 3 qualifies, but
                // forceOn 1 does not. The flag is cleared below whenever open is not 1, which lets
                // a later open of 1 force again.
                if (!prefs.isForceOpened()) {
                    AppLog.log("Fucking", "forceOpen.");
                    ConfigManager.getInstance().trackEvent("fast_scan_force_on");
                    prefs.setForceOpened(true);
                    ConfigManager.getInstance().trackEvent("fast_scan_page_switch_on");
                }
            }

            // 当命令为关闭时清除强制开屏标记
            if(cfg.open != 1) {
                prefs.setForceOpened(false);
            }
        }
    }
    void handleError(Exception e){
        // Reached from Volley errors and from local-file failures; it leaves the last update time
        // alone, so the next timer tick retries.
        e.printStackTrace();
        ConfigManager.getInstance().reportError(e);
    }

    String readFile(File file) throws IOException {
        // InputStreamReader without a charset decodes with the platform default.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
        try {
            StringBuffer buffer = new StringBuffer();
            String currentReadLine = null;
            while ((currentReadLine = bufferedReader.readLine()) != null){
                // Line breaks are dropped, which is harmless for JSON because breaks between
                // tokens are only whitespace.
                buffer.append(currentReadLine);
            }
            return buffer.toString();
        } finally {
            // Closing the BufferedReader also closes the wrapped reader and file stream.
            bufferedReader.close();
        }
    }
}
