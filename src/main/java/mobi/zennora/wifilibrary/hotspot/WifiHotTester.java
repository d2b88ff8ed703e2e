/*
 * Tests whether a newly joined Wi-Fi network reaches the internet or sits behind a login page.
 * start resets state, runs two URL checks on worker threads through CheckRunnable and schedules
 * HotTestTimeoutTask; each check posts its record to the main-thread ResultHandler, which decides
 * when to report to the listener. testId ties records to one run, finished lets the listener fire
 * once per run, and reset cancels outstanding work so results from an old run are ignored.
 */
package mobi.zennora.wifilibrary.hotspot;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import mobi.zennora.wifilibrary.ThreadUtils;
import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.config.ServerConfig;
import mobi.zennora.wifilibrary.dal.check.ApCheckRecord;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;

class WifiHotTester {

    private Context context;
    /**
     * 使用苹果提供的检测地址
     */
    public final String appleUrl = System.getProperty("app.server", "http://www.apple.com") + "/library/test/success.html";

    /**
     * Read from ServerConfig once, when the tester is built; if it equals appleUrl, both checks
     * share one records entry.
     */
    public final String secondUrl = ServerConfig.getInstance().getCdnConfig().getCheckUrl();

    /**
     * 之前Wifi测试结果是否已经返回了
     */
    AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Set by start; ResultHandler calls it once per run with the record that ended it.
     */
    ResultListener listener;
    /**
     * Stamped into each record by start and renewed by reset; ResultHandler drops records whose
     * timestamp differs.
     */
    long testId;
    /**
     * Keyed by URL string; start stores each check record before submitting it, and ResultHandler
     * scans all entries to decide whether failures end the run.
     */
    HashMap<String, ApCheckRecord> records = new HashMap<>();
    /**
     * Holds the current run's two checks and timeout task so reset can cancel them.
     */
    private ArrayList<Future<?>> futures = new ArrayList<>();
    /**
     * Unquoted SSID under test, set by start and emptied by reset.
     */
    private String currentSsid;


    public WifiHotTester(Context context) {
        this.context = context;
    }

    /**
     * Bound to the main Looper, so results are handled on the main thread whichever thread built the
     * tester.
     */
    final Handler handler = new ResultHandler(this);

    public String getCurrentSsid() {
        return currentSsid;
    }

    /**
     * A new testId makes late records stale, queued handler messages are dropped and each pending
     * task is cancelled with interrupt. finished is left alone: start clears it, and ResultHandler
     * sets it before calling reset.
     */
    final void reset() {
        currentSsid = "";
        records.clear();
        testId = System.currentTimeMillis();
        this.handler.removeCallbacksAndMessages(null);
        if (futures.size() > 0) {
            for (Future<?> f : futures) {
                f.cancel(true);
            }
        }
        futures.clear();
    }

    /**
     * reset must come first so this run's records carry the new testId and earlier tasks are
     * cancelled. Each task is built in its own try, so a malformed URL leaves the other tasks
     * running.
     */
    public void start(ResultListener listener, WifiInfo newWifi) {
        reset();
        finished.set(false);

        String ssid = WifiUtils.unquote(newWifi.getSSID());
        int networkId = newWifi.getNetworkId();

        ALog.i("WL_WifiHotTestStatus", 2,
                String.format("%s 开始进行网络测试", ssid));
        this.listener = listener;
        this.currentSsid = ssid;
        try {
            ApCheckRecord r = new ApCheckRecord(this.testId, newWifi, this.appleUrl);
            records.put(r.testUrl.toString(), r);
            Future<?> f = ThreadUtils.submit(new CheckRunnable(this, r));
            futures.add(f);
            ALog.i("WL_WifiHotTestStatus", 2, "url apple:" + r.testUrl.toString());
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
        }
        String url2 = this.secondUrl;
        try {
            ApCheckRecord r = new ApCheckRecord(this.testId, newWifi, url2);
            records.put(r.testUrl.toString(), r);
            Future<?> f = ThreadUtils.submit(new CheckRunnable(this, r));
            futures.add(f);
            ALog.i("WL_WifiHotTestStatus", 2, "url2:" + url2);
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
        }

        try {

            // This appleUrl record is not stored in records; it goes only to HotTestTimeoutTask,
            // which runs after timeoutMs.
            ApCheckRecord r = new ApCheckRecord(this.testId, newWifi, this.appleUrl);
            ScheduledFuture<?> sf = ThreadUtils.schedule(new HotTestTimeoutTask(this, r), timeoutMs);
            futures.add(sf);
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Redirects are not followed, so a portal's 3xx stays visible. The body is read only for a
     * chunked response, gunzipped when Content-Encoding says gzip. A body equal to successHtml
     * gives SUCCESS; otherwise the status code decides: 3xx LOGIN, 2xx SUCCESS, anything else
     * UNKNOWN. An exception also gives UNKNOWN, and the finally block turns UNKNOWN into FAIL, so
     * callers never see UNKNOWN.
     */
    public WifiConsts.APCheckResult checkUrl(URL url) {
        HttpURLConnection connection = null;


        WifiConsts.APCheckResult aPCheckResult = WifiConsts.APCheckResult.UNKNOWN;
        InputStream is = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            ALog.d("WL_WifiHotTestStatus", 2, "开始连接url:" + url);
            // Reading a header opens the connection and fetches the response headers, so the
            // request goes out here.
            String transferEncodingHeader = connection.getHeaderField("Transfer-Encoding");
            boolean isTransferEncodingChunked = (transferEncodingHeader != null && transferEncodingHeader.toLowerCase(
                    Locale.US).contains("chunked"));
            if (isTransferEncodingChunked) {
                String contentEncodingHeader = connection.getHeaderField("Content-Encoding");
                boolean isContentGzipEncoded = (contentEncodingHeader != null && contentEncodingHeader.toLowerCase(
                        Locale.US).contains("gzip"));
                if (isContentGzipEncoded) {
                    is = new GZIPInputStream(connection.getInputStream());
                } else {
                    is = connection.getInputStream();
                }
            }
            String responseCode = String.valueOf(connection.getResponseCode());
            if (null != is) {
                aPCheckResult = WifiConsts.APCheckResult.SUCCESS;
                boolean isPortalPage = isPortalPage(is);
                if (isPortalPage) {
                    if (responseCode.startsWith("3")) {
                        aPCheckResult = WifiConsts.APCheckResult.LOGIN;
                    } else if (responseCode.startsWith("2")) {
                        aPCheckResult = WifiConsts.APCheckResult.SUCCESS;
                    } else {
                        aPCheckResult = WifiConsts.APCheckResult.UNKNOWN;
                    }
                } else {
                    aPCheckResult = WifiConsts.APCheckResult.SUCCESS;
                }
            } else {
                ALog.d("WL_WifiHotTestStatus", 2, url + ":" + "InputStream null");
                aPCheckResult = WifiConsts.APCheckResult.FAIL;
                if (responseCode.startsWith("3")) {
                    aPCheckResult = WifiConsts.APCheckResult.LOGIN;
                } else if (responseCode.startsWith("2")) {
                    aPCheckResult = WifiConsts.APCheckResult.SUCCESS;
                } else {
                    aPCheckResult = WifiConsts.APCheckResult.UNKNOWN;
                }
            }

        } catch (Exception e) {
            ALog.d("WL_WifiHotTestStatus", 2, url + ":" + e.getMessage());
            aPCheckResult = WifiConsts.APCheckResult.UNKNOWN;
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != connection) {
                connection.disconnect();
            }
            // Example: a non-chunked 302 returns LOGIN, a chunked 200 whose body is successHtml
            // returns SUCCESS, and a non-chunked 404 or a 5000 ms connect timeout returns FAIL.
            if (aPCheckResult == WifiConsts.APCheckResult.UNKNOWN) {
                aPCheckResult = WifiConsts.APCheckResult.FAIL;
            }
        }

        return aPCheckResult;
    }


    /**
     * isPortalPage compares this with the trimmed response, so surrounding whitespace or newlines
     * still match.
     */
    private static String successHtml = "<HTML><HEAD><TITLE>Success</TITLE></HEAD><BODY>Success</BODY>" + "</HTML>";

    /**
     * True when the trimmed body differs from successHtml; a read or decode error is thrown as an
     * unchecked exception, which checkUrl reads as FAIL.
     */
    private boolean isPortalPage(InputStream is) {
        boolean flag = true;
        try {
            byte[] stream = readAll(is);
            String response = new String(stream, "UTF-8");
            if (response != null) {
                ALog.i("WL_WifiHotTestStatus", 2, "response:" + response);
                if (successHtml.equals(response.trim())) {
                    flag = false;
                } else {
                    flag = true;
                }
            } else {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

        return flag;
    }


    /**
     * Copies in to a byte array 1024 bytes at a time until read returns -1, then closes both
     * streams.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len = 0;
        byte buffer[] = new byte[1024];
        while ((len = in.read(buffer)) != -1) { // 读出来
            out.write(buffer, 0, len); // 存进去
        }
        out.close(); // 关闭流
        in.close(); // 关闭流
        return out.toByteArray();
    }

    /**
     * 20秒超时
     */
    private long timeoutMs = 20000;

    /**
     * Milliseconds each CheckRunnable sleeps before its request.
     */
    long delayMs = 250;
}
