package mobi.zennora.wifilibrary.blacklist;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;
import mobi.zennora.wifilibrary.ThreadUtils;
import mobi.zennora.wifilibrary.WifiConnectEvent;
import mobi.zennora.wifilibrary.bean.BaseAccessPoint;
import mobi.zennora.wifilibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.config.ServerConfig;
import mobi.zennora.wifilibrary.dal.WifiDaoProxy;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;
import mobi.zennora.wifilibrary.dal.jsonbean.WifiProtocol;
import mobi.zennora.wifilibrary.dal.store.APEntityDao;
import mobi.zennora.wifilibrary.dal.store.APEntity;
import mobi.zennora.wifilibrary.dal.store.ConnectCount;
import mobi.zennora.wifilibrary.dal.store.ConnectCountEntityDao;
import mobi.zennora.wifilibrary.dal.store.StoreSession;
import mobi.zennora.wifilibrary.stats.StatReporter;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

/**
 * Keeps the wifi database in step with the server, through the app's encrypted and signed POSTs:
 * <ul>
 * <li>syncAccessPoints asks ServerConfig's wifiInfo URL for the shared passwords of the access points that have none
 * and stores what comes back;</li>
 * <li>uploadUnsyncedAccessPoints shares the verified passwords not yet uploaded (wifiShare URL) and tells
 * StatReporter's sink which were accepted;</li>
 * <li>recordConnectEvent counts each connection step per access point, and uploadConnectCounts sends the counts
 * (report URL) and clears them.</li>
 * </ul>
 * Rows use the access point table's schema names: capabilities = password, connected = isValid, trusted = hasUpload,
 * createdTime = lastUploadTime, lastSeen = lastDownloadTime, secure = isNewPasswordForEvent. Connect counts:
 * password = bssid, connectCount = security, then failCount .. maxRetries hold the nine events in
 * WifiConnectEvent order (see NetworkStateSwitchMap).
 */
public class ApDataHelper extends BaseBizHandler {

    private static final String TAG = "WL_ApDataHelper";

    private final StoreSession session;

    public ApDataHelper(Context context) {
        super(context);
        session = WifiDaoProxy.getInstance(this.context).getDao();
    }

    // ---------------------------------------------------------------- passwords from the server

    /**
     * Asks for the passwords of the given access points, or, with null, of every stored access point that has
     * none. The callback (may be null) hears whether the request went through.
     */
    public void syncAccessPoints(final List<BaseAccessPoint> accessPoints, final ResultCallback2<Boolean> callback) {
        final String url = ServerConfig.getInstance().getProtocolConfig().wifiInfo;
        if (session == null || TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError("no database or no url");
            }
            return;
        }
        ThreadUtils.executeSerial(new Runnable() {
            @Override
            public void run() {
                WifiProtocol.BssidApProtoData query = new WifiProtocol.BssidApProtoData();
                query.apList = new ArrayList<WifiProtocol.AccessPointBean>();
                if (accessPoints != null) {
                    for (BaseAccessPoint accessPoint : accessPoints) {
                        query.apList.add(idBean(accessPoint.getSsid(), accessPoint.getBssid()));
                    }
                } else {
                    for (APEntity row : session.getAccessPointDao().loadAll()) {
                        if (!WifiUtils.isValidPassword(row.getCapabilities()) && row.getFrequency() != 0) {
                            query.apList.add(idBean(row.getSsid(), row.getBssid()));
                        }
                    }
                }
                if (query.apList.isEmpty()) {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return;
                }
                postJson(appendCommonParams(url), query, new PasswordsListener(ApDataHelper.this, url, callback),
                        new FailureListener(url, callback));
            }
        });
    }

    private static WifiProtocol.AccessPointBean idBean(String ssid, String bssid) {
        WifiProtocol.AccessPointBean bean = new WifiProtocol.AccessPointBean();
        bean.setStrToHexSSID(ssid);
        bean.BSSID = bssid;
        return bean;
    }

    /** Stores the passwords of a wifiInfo reply: each valid one on its access point's row. */
    int storePasswords(String data) {
        WifiProtocol.BssidApProtoData reply = new Gson().fromJson(data, WifiProtocol.BssidApProtoData.class);
        if (reply == null || reply.apList == null) {
            return 0;
        }
        APEntityDao dao = session.getAccessPointDao();
        int stored = 0;
        for (WifiProtocol.AccessPointBean bean : reply.apList) {
            if (!WifiUtils.isValidBssid(bean.BSSID) || !WifiUtils.isValidPassword(bean.password)) {
                continue;
            }
            APEntity row = dao.load(bean.BSSID);
            if (row == null) {
                row = new APEntity(bean.BSSID);
                row.setSsid(bean.getHexToStrSSID());
                row.setTrusted(true);
            }
            row.setCapabilities(bean.password);
            row.setConnected(bean.isValid == null || bean.isValid == 1);
            if (bean.security != null) {
                row.setFrequency(bean.security);
            }
            row.setLastSeen(System.currentTimeMillis());
            row.setSecure(true);
            dao.insertOrReplace(row);
            stored++;
        }
        return stored;
    }

    // ---------------------------------------------------------------- sharing

    /** Shares the verified passwords that were not uploaded yet, and marks them uploaded when the server took them. */
    public void uploadUnsyncedAccessPoints() {
        final String url = ServerConfig.getInstance().getProtocolConfig().wifiShare;
        if (session == null || TextUtils.isEmpty(url)) {
            return;
        }
        ThreadUtils.executeSerial(new Runnable() {
            @Override
            public void run() {
                final List<APEntity> rows = new ArrayList<APEntity>();
                WifiProtocol.BssidApProtoData upload = new WifiProtocol.BssidApProtoData();
                upload.apList = new ArrayList<WifiProtocol.AccessPointBean>();
                for (APEntity row : session.getAccessPointDao().loadAll()) {
                    if (!row.isTrusted() && row.isConnected() && WifiUtils.isValidPassword(row.getCapabilities())) {
                        rows.add(row);
                        upload.apList.add(new WifiProtocol.AccessPointBean(row));
                    }
                }
                if (rows.isEmpty()) {
                    return;
                }
                postJson(appendCommonParams(url), upload, new UploadListener(ApDataHelper.this, url, rows),
                        new FailureListener(url, null));
            }
        });
    }

    void markUploaded(List<APEntity> rows) {
        long now = System.currentTimeMillis();
        for (APEntity row : rows) {
            row.setTrusted(true);
            row.setCreatedTime(now);
        }
        session.getAccessPointDao().updateInTx(rows);
    }

    // ---------------------------------------------------------------- connect counts

    /** Counts one connection step of the access point. Runs on the caller's thread. */
    public void recordConnectEvent(WifiConnectEvent event, BaseAccessPoint accessPoint) {
        if (session == null || accessPoint == null || !accessPoint.hasSsid()) {
            return;
        }
        String key = WifiUtils.isValidBssid(accessPoint.getBssid()) ? accessPoint.getBssid() : accessPoint.getSsid();
        ConnectCountEntityDao dao = session.getConnectCountDao();
        ConnectCount count = dao.load(key);
        if (count == null) {
            count = new ConnectCount(key);
            count.setSsid(accessPoint.getSsid());
            count.setPassword(accessPoint.getBssid());
        }
        count.setConnectCount(accessPoint.getSecurity());
        switch (NetworkStateSwitchMap.eventCases[event.ordinal()]) {
            case 1:
                count.setFailCount(count.getFailCount() + 1);
                break;
            case 2:
                count.setSuccessCount(count.getSuccessCount() + 1);
                break;
            case 3:
                count.setLastResult(count.getLastResult() + 1);
                break;
            case 4:
                count.setDuration(count.getDuration() + 1);
                break;
            case 5:
                count.setAttempts(count.getAttempts() + 1);
                break;
            case 6:
                count.setRetries(count.getRetries() + 1);
                break;
            case 7:
                count.setPriorityLevel(count.getPriorityLevel() + 1);
                break;
            case 8:
                count.setTimeoutMs(count.getTimeoutMs() + 1);
                break;
            case 9:
                count.setMaxRetries(count.getMaxRetries() + 1);
                break;
            default:
                return;
        }
        dao.insertOrReplace(count);
    }

    /** Sends the connect counts and clears the ones the server took. */
    public void uploadConnectCounts() {
        final String url = ServerConfig.getInstance().getProtocolConfig().report;
        if (session == null || TextUtils.isEmpty(url)) {
            return;
        }
        ThreadUtils.executeSerial(new Runnable() {
            @Override
            public void run() {
                final List<ConnectCount> counts = session.getConnectCountDao().loadAll();
                if (counts.isEmpty()) {
                    return;
                }
                List<WifiProtocol.AccessPointConnectCount> report = new ArrayList<WifiProtocol.AccessPointConnectCount>();
                for (ConnectCount count : counts) {
                    report.add(new WifiProtocol.AccessPointConnectCount(count));
                }
                postJson(appendCommonParams(url), report, new CountsListener(ApDataHelper.this, url, counts),
                        new FailureListener(url, null));
            }
        });
    }

    /** The server's answer, or null when it is not a success (code 0). */
    CustomResponse accepted(String url, JSONObject response) {
        CustomResponse reply = handleResponse(url, response);
        if (reply == null || reply.code != 0) {
            ALog.w(TAG, 2, url + " refused: " + (reply == null ? null : reply.code + " " + reply.msg));
            return null;
        }
        return reply;
    }

    /** wifiInfo reply: store the passwords off the main thread, then tell the caller. */
    static final class PasswordsListener implements Response.Listener<JSONObject> {
        final ApDataHelper helper;
        final String url;
        final ResultCallback2<Boolean> callback;

        PasswordsListener(ApDataHelper helper, String url, ResultCallback2<Boolean> callback) {
            this.helper = helper;
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void onResponse(JSONObject response) {
            final CustomResponse reply = helper.accepted(url, response);
            if (reply == null) {
                if (callback != null) {
                    callback.onError("refused");
                }
                return;
            }
            ThreadUtils.executeSerial(new Runnable() {
                @Override
                public void run() {
                    int stored = helper.storePasswords(reply.data);
                    ALog.i(TAG, 2, "passwords stored: " + stored);
                    if (callback != null) {
                        callback.onResult(stored > 0);
                    }
                }
            });
        }
    }

    static final class UploadListener implements Response.Listener<JSONObject> {
        final ApDataHelper helper;
        final String url;
        final List<APEntity> rows;

        UploadListener(ApDataHelper helper, String url, List<APEntity> rows) {
            this.helper = helper;
            this.url = url;
            this.rows = rows;
        }

        @Override
        public void onResponse(JSONObject response) {
            boolean accepted = helper.accepted(url, response) != null;
            long reportId = System.currentTimeMillis();
            for (APEntity row : rows) {
                // security holds the MAC address column
                if (accepted) {
                    StatReporter.reportAccepted(row.getBssid(), row.getSecurity(), reportId);
                } else {
                    StatReporter.reportRejected(row.getBssid(), row.getSecurity(), reportId);
                }
            }
            if (accepted) {
                ThreadUtils.executeSerial(new Runnable() {
                    @Override
                    public void run() {
                        helper.markUploaded(rows);
                    }
                });
            }
        }
    }

    static final class CountsListener implements Response.Listener<JSONObject> {
        final ApDataHelper helper;
        final String url;
        final List<ConnectCount> counts;

        CountsListener(ApDataHelper helper, String url, List<ConnectCount> counts) {
            this.helper = helper;
            this.url = url;
            this.counts = counts;
        }

        @Override
        public void onResponse(JSONObject response) {
            if (helper.accepted(url, response) != null) {
                ThreadUtils.executeSerial(new Runnable() {
                    @Override
                    public void run() {
                        helper.session.getConnectCountDao().deleteInTx(counts);
                    }
                });
            }
        }
    }

    static final class FailureListener implements Response.ErrorListener {
        final String url;
        final ResultCallback2<Boolean> callback;

        FailureListener(String url, ResultCallback2<Boolean> callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            ALog.w(TAG, 2, url + " failed: " + (error == null ? null : error.getMessage()));
            if (callback != null) {
                callback.onError(error == null ? "error" : String.valueOf(error.getMessage()));
            }
        }
    }
}
