package mobi.zennora.wifilibrary.hotspot;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import de.greenrobot.event.EventBus;
import mobi.zennora.wifilibrary.LocationSourceHolder;
import mobi.zennora.wifilibrary.ThreadUtils;
import mobi.zennora.wifilibrary.WifiConnectEvent;
import mobi.zennora.wifilibrary.WifiConsts.APCheckResult;
import mobi.zennora.wifilibrary.WifiConsts.WifiType;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.bean.BaseAccessPoint;
import mobi.zennora.wifilibrary.blacklist.ApDataHelper;
import mobi.zennora.wifilibrary.blacklist.BlackListManager;
import mobi.zennora.wifilibrary.config.ServerConfig;
import mobi.zennora.wifilibrary.dal.WifiDaoProxy;
import mobi.zennora.wifilibrary.dal.check.ApCheckRecord;
import mobi.zennora.wifilibrary.dal.store.APEntityDao;
import mobi.zennora.wifilibrary.dal.store.APEntity;
import mobi.zennora.wifilibrary.dal.store.StoreSession;
import mobi.zennora.wifilibrary.dal.store.Supplicant;
import mobi.zennora.wifilibrary.dal.store.SupplicantEntityDao;
import mobi.zennora.wifilibrary.event.WifiStateChangedEvent;
import mobi.zennora.wifilibrary.event.WifiUpdateEvent;
import mobi.zennora.wifilibrary.model.AccessPointGroup;
import mobi.zennora.wifilibrary.model.AccessPointHolder;
import mobi.zennora.wifilibrary.model.ApDisconnectedEvent;
import mobi.zennora.wifilibrary.model.CodeFlags;
import mobi.zennora.wifilibrary.model.LabelHolder;
import mobi.zennora.wifilibrary.model.NetworkChangeEvent;
import mobi.zennora.wifilibrary.model.ResidentNotificationEvent;
import mobi.zennora.wifilibrary.model.ScanResultEvent;
import mobi.zennora.wifilibrary.model.StateFlags;
import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;

/**
 * The Wi-Fi manager. It merges each scan into one access point per SSID (the strongest BSSID), marks how each can
 * be joined (open, saved, downloaded or needing a password), keeps the scanned access points and the saved
 * passwords in the wifi database, connects, disconnects and forgets networks, tests each new connection for a
 * captive portal and posts every change on the EventBus.
 * <p>
 * The access point table's columns are read by their schema names (APEntityDao.Properties): level = rssi,
 * frequency = security, channel = pskType, capabilities = password, connected = isValid, label = country,
 * city = state, region = city, country = location, address = language.
 * <p>
 * Its scan loop and the tester's result handler run on the main thread.
 */
class WifiHotManagerImpl extends WifiHotManager {

    private static final String TAG = "WL_WifiHotManagerImpl";
    private static final long CONNECT_TIMEOUT_MS = 30 * 1000;

    /** True while a screen wants fresh results: scans then repeat every 10 s instead of every 100 s. */
    static final AtomicBoolean enabled = new AtomicBoolean(false);

    final Context context;
    final WifiManager wifiManager;
    final ConnectivityManager connectivityManager;
    final WifiWizard wizard;
    final BlackListManager blackList;
    final ApDataHelper apData;
    final ScanHandler scanHandler;
    /** Reads its check page when built, so it is built at a connection once WifiSdk.setConfig has given one. */
    WifiHotTester tester;
    final Notifier notifier = new Notifier();
    final TimeoutRunnable timeoutRunnable;

    /** SSIDs joined with a downloaded password; removeStaleNetworks drops their configurations again. */
    final List<String> downloadPasswordSsids = new CopyOnWriteArrayList<String>();
    /** The merged access points, one per SSID, strongest first. Replaced whole, never changed in place. */
    volatile ArrayList<AccessPoint> accessPoints = new ArrayList<AccessPoint>();
    /** The platform's last scan. */
    volatile List<ScanResult> scanResults = new ArrayList<ScanResult>();
    /** The access point rows of the last scan, saved after each merge. */
    volatile List<APEntity> scanEntities;
    APEntityDao apEntityDao;
    SupplicantEntityDao supplicantDao;

    private volatile boolean autoConnect;
    /** True while shared passwords are being loaded. */
    private volatile boolean loadingConfig;
    /** BSSIDs whose shared password was asked for in this session. */
    private final Set<String> passwordQueried = Collections.synchronizedSet(new HashSet<String>());
    private volatile DetailedState lastState;
    /** The access point that connect() joined, kept for the connection it made: its password worked. */
    private volatile BaseAccessPoint joined;
    private volatile APCheckResult checkResult = APCheckResult.UNKNOWN;
    private WifiBroadcastReceiver receiver;

    WifiHotManagerImpl(Context context) {
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        wizard = new WifiWizard(this.context);
        blackList = new BlackListManager(this.context);
        apData = new ApDataHelper(this.context);
        scanHandler = new ScanHandler(this.context);
        timeoutRunnable = new TimeoutRunnable(this);
        StoreSession session = WifiDaoProxy.getInstance(this.context).getDao();
        if (session != null) {
            apEntityDao = session.getAccessPointDao();
            supplicantDao = session.getSupplicantDao();
        }
    }

    @Override
    public synchronized void init() {
        if (receiver != null) {
            return;
        }
        receiver = new WifiBroadcastReceiver(this);
        context.registerReceiver(receiver, WifiBroadcastReceiver.buildFilter());
        if (wizard.isWifiEnabled()) {
            scanHandler.postScanIfIdle();
        }
    }

    // ---------------------------------------------------------------- broadcasts

    void handleBroadcast(Intent intent) {
        String action = intent.getAction();
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            List<ScanResult> results = wizard.getScanResults();
            ThreadUtils.executeSerial(new ScanResultNotifier(this,
                    results == null ? new ArrayList<ScanResult>() : results));
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            onWifiStateChanged(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN));
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            onNetworkStateChanged(info == null ? null : info.getDetailedState());
        } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                onPasswordError();
            }
        } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
            updateConnectedAccessPoint(wizard.getCurrentWifiInfo(), currentState());
            EventBus.getDefault().post(new WifiUpdateEvent());
        } else if (WifiBroadcastReceiver.WIFI_AP_STATE_CHANGED_ACTION.equals(action)) {
            EventBus.getDefault().post(new CodeFlags(intent.getIntExtra("wifi_state", 14)));
        }
    }

    void onWifiStateChanged(int state) {
        ALog.d(TAG, 4, "wifi state " + state);
        if (state == WifiManager.WIFI_STATE_ENABLED) {
            scanHandler.postScanIfIdle();
        } else if (state == WifiManager.WIFI_STATE_DISABLED) {
            scanHandler.cancelScan();
            scanResults = new ArrayList<ScanResult>();
            accessPoints = new ArrayList<AccessPoint>();
            lastState = null;
            checkResult = APCheckResult.UNKNOWN;
        }
        EventBus.getDefault().post(new StateFlags(state));
        EventBus.getDefault().post(new WifiStateChangedEvent());
    }

    void onNetworkStateChanged(DetailedState state) {
        DetailedState previous = lastState;
        lastState = state;
        WifiInfo info = wizard.getCurrentWifiInfo();
        if (state == DetailedState.CONNECTED && previous != DetailedState.CONNECTED) {
            checkResult = APCheckResult.UNKNOWN;
            // the pending connect is done: its timeout and password checks no longer apply
            joined = timeoutRunnable.apInfo;
            timeoutRunnable.apInfo = null;
            AccessPoint current = updateConnectedAccessPoint(info, state);
            if (current != null) {
                notifier.fireEvent(WifiConnectEvent.ConnectSuccess, current);
                notifier.fireEvent(WifiConnectEvent.NetworkCheck, current);
            }
            if (info != null) {
                if (tester == null || tester.secondUrl == null) {
                    tester = new WifiHotTester(context);
                }
                tester.start(new EventForwarder(this), info);
            }
        } else if (state == DetailedState.DISCONNECTED && previous != null && previous != DetailedState.DISCONNECTED) {
            checkResult = APCheckResult.UNKNOWN;
            joined = null;
            updateConnectedAccessPoint(info, state);
            EventBus.getDefault().post(new mobi.zennora.wifilibrary.model.WifiDisconnectEvent());
            EventBus.getDefault().post(new mobi.zennora.wifilibrary.event.WifiDisconnectEvent());
            EventBus.getDefault().post(new ApDisconnectedEvent());
        } else {
            updateConnectedAccessPoint(info, state);
        }
        EventBus.getDefault().post(new NetworkChangeEvent(state));
    }

    /** The network refused the password: tell the UI, and drop the configuration that holds the wrong one. */
    void onPasswordError() {
        BaseAccessPoint pending = timeoutRunnable.apInfo;
        if (pending == null || !pending.hasSsid()) {
            return;
        }
        AccessPoint accessPoint = findAccessPoint(pending.getSsid());
        if (accessPoint == null) {
            accessPoint = new AccessPoint();
            accessPoint.copyFrom(pending);
        }
        ALog.w(TAG, 2, "password error: " + pending.getSsid());
        // the pending access point holds the id connect() got
        if (WifiUtils.isValidNetworkId(pending.getNetworkId())) {
            removeNetwork(pending.getNetworkId());
        }
        timeoutRunnable.apInfo = null;
        notifier.fireEvent(WifiConnectEvent.ConnectPwdErr, accessPoint);
    }

    /** The captive-portal test of the current connection has ended. */
    void fireScanEvent(ApCheckRecord record) {
        checkResult = record.checkResult;
        AccessPoint current = updateConnectedAccessPoint(wizard.getCurrentWifiInfo(), currentState());
        WifiConnectEvent event;
        switch (record.checkResult) {
            case SUCCESS:
                event = WifiConnectEvent.NetworkAble;
                break;
            case LOGIN:
                event = WifiConnectEvent.NetworkOauth;
                break;
            case TIMEOUT:
                event = WifiConnectEvent.NetworkTimeout;
                break;
            default:
                event = WifiConnectEvent.NetworkDisable;
                break;
        }
        if (current != null) {
            notifier.fireEvent(event, current);
            if (record.checkResult == APCheckResult.SUCCESS) {
                ThreadUtils.executeSerial(new VerifiedSaveTask(this, current.copy()));
            }
        }
        EventBus.getDefault().post(new WifiUpdateEvent());
    }

    // ---------------------------------------------------------------- scans

    /** Keeps the scan and builds its access point rows, keeping what the database already holds for each. */
    void updateScanResults(List<ScanResult> results) {
        List<ScanResult> kept = results == null ? new ArrayList<ScanResult>() : new ArrayList<ScanResult>(results);
        scanResults = kept;
        if (apEntityDao == null) {
            scanEntities = null;
            return;
        }
        Location location = lastLocation();
        Address address = lastAddress();
        List<APEntity> entities = new ArrayList<APEntity>();
        for (ScanResult result : kept) {
            if (!WifiUtils.isValidBssid(result.BSSID) || !WifiUtils.isValidSsid(result.SSID)) {
                continue;
            }
            APEntity entity = apEntityDao.load(result.BSSID);
            if (entity == null) {
                entity = new APEntity(result.BSSID);
            }
            entity.setSsid(result.SSID);
            entity.setLevel(result.level);
            entity.setFrequency(WifiUtils.getSecurityType(result));
            entity.setChannel(WifiUtils.getPskType(result).ordinal());
            if (location != null) {
                entity.setLatitude(location.getLatitude());
                entity.setLongitude(location.getLongitude());
            }
            if (address != null) {
                entity.setLabel(address.getCountryCode());
                entity.setCity(address.getAdminArea());
                entity.setRegion(address.getLocality());
                entity.setCountry(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
                entity.setAddress(address.getLocale() == null ? null : address.getLocale().getLanguage());
            }
            entities.add(entity);
        }
        scanEntities = entities;
    }

    /**
     * Builds the list of the last scan: one access point per SSID with its strongest BSSID, reusing the objects of
     * the old list, with its saved configuration and how it can be joined. Strongest first.
     */
    ArrayList<AccessPoint> mergeAccessPoints(ArrayList<AccessPoint> old) {
        Map<String, AccessPoint> previous = new HashMap<String, AccessPoint>();
        if (old != null) {
            for (AccessPoint accessPoint : old) {
                previous.put(accessPoint.getSsid(), accessPoint);
            }
        }
        List<WifiConfiguration> configurations = wizard.getConfiguredNetworks();
        Map<String, AccessPoint> bySsid = new HashMap<String, AccessPoint>();
        ArrayList<AccessPoint> merged = new ArrayList<AccessPoint>();
        for (ScanResult result : scanResults) {
            if (!WifiUtils.isValidSsid(result.SSID)) {
                continue;
            }
            AccessPoint accessPoint = bySsid.get(result.SSID);
            if (accessPoint != null) {
                if (result.level > accessPoint.getRssi()) {
                    accessPoint.setBssid(result.BSSID);
                    accessPoint.setRssi(result.level);
                }
                continue;
            }
            accessPoint = previous.get(result.SSID);
            if (accessPoint == null) {
                accessPoint = new AccessPoint();
            }
            accessPoint.setSsid(result.SSID);
            accessPoint.setBssid(result.BSSID);
            accessPoint.setRssi(result.level);
            accessPoint.setSecurity(WifiUtils.getSecurityType(result));
            accessPoint.setPskType(WifiUtils.getPskType(result));
            accessPoint.setNetworkId(-1);
            if (configurations != null) {
                for (WifiConfiguration configuration : configurations) {
                    if (result.SSID.equals(WifiUtils.unquote(configuration.SSID))) {
                        accessPoint.loadFromConfig(configuration);
                    }
                }
            }
            accessPoint.setWifiType(joinType(accessPoint));
            bySsid.put(result.SSID, accessPoint);
            merged.add(accessPoint);
        }
        Collections.sort(merged);
        return merged;
    }

    /** How a scanned access point can be joined; fills in the password the database knows for it. */
    private WifiType joinType(AccessPoint accessPoint) {
        if (accessPoint.getSecurity() == 0) {
            return WifiType.OPEN;
        }
        // a network joined with a password downloaded in this session stays a downloaded one while it is configured
        boolean downloaded = downloadPasswordSsids.contains(accessPoint.getSsid());
        Supplicant saved = supplicantDao == null ? null : supplicantDao.load(accessPoint.getSsid());
        if (!downloaded && saved != null && !TextUtils.isEmpty(saved.getPassword())) {
            accessPoint.setPassword(saved.getPassword());
            return WifiType.LOCAL_PASSWORD;
        }
        if (!downloaded && accessPoint.isConfigured()) {
            return WifiType.LOCAL_PASSWORD;
        }
        APEntity row = apEntityDao == null ? null : apEntityDao.load(accessPoint.getBssid());
        if (row != null && row.isConnected() && WifiUtils.isValidPassword(row.getCapabilities())) {
            accessPoint.setPassword(row.getCapabilities());
            return WifiType.DOWNLOAD_PASSWORD;
        }
        return downloaded ? WifiType.DOWNLOAD_PASSWORD : WifiType.NEED_PASSWORD;
    }

    /** After a merge: mark the connected access point, connect automatically if asked to, tell of free networks. */
    void handleScanResultChanged(WifiInfo info, DetailedState state) {
        updateConnectedAccessPoint(info != null ? info : wizard.getCurrentWifiInfo(),
                state != null ? state : currentState());
        loadSharedPasswords();
        if (currentState() == DetailedState.CONNECTED) {
            return;
        }
        if (tryAutoConnect() == null && findFreeAccessPoint() != null) {
            EventBus.getDefault().post(new ResidentNotificationEvent());
        }
    }

    /**
     * With password download switched on, asks the server once per session for the shared passwords of the scanned
     * networks that need one; setLoadingConfig hears the outcome.
     */
    private void loadSharedPasswords() {
        if (loadingConfig || !ServerConfig.getInstance().getSwitchConfig().downloadPasswordEnabled) {
            return;
        }
        List<BaseAccessPoint> unknown = new ArrayList<BaseAccessPoint>();
        for (AccessPoint accessPoint : accessPoints) {
            if (accessPoint.isNeedPassword() && passwordQueried.add(accessPoint.getBssid())) {
                unknown.add(accessPoint);
            }
        }
        if (!unknown.isEmpty()) {
            loadingConfig = true;
            apData.syncAccessPoints(unknown, new ApToggleCallback(this, autoConnect));
        }
    }

    private AccessPoint findFreeAccessPoint() {
        for (AccessPoint accessPoint : accessPoints) {
            if ((accessPoint.isOpen() || accessPoint.isPasswordType()) && !blackList.contains(accessPoint.getSsid())) {
                return accessPoint;
            }
        }
        return null;
    }

    /** With auto-connect on and nothing connected or connecting, joins the strongest network with a known key. */
    private AccessPoint tryAutoConnect() {
        if (!autoConnect) {
            return null;
        }
        DetailedState state = currentState();
        if (state == DetailedState.CONNECTED || state == DetailedState.CONNECTING
                || state == DetailedState.AUTHENTICATING || state == DetailedState.OBTAINING_IPADDR) {
            return null;
        }
        for (AccessPoint accessPoint : accessPoints) {
            if ((accessPoint.isPasswordType() || accessPoint.isConfigured())
                    && !blackList.contains(accessPoint.getSsid()) && connectAndSave(accessPoint, false)) {
                return accessPoint;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- connection state

    private DetailedState currentState() {
        if (lastState != null) {
            return lastState;
        }
        NetworkInfo info = connectivityManager == null ? null
                : connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info == null ? null : info.getDetailedState();
    }

    /**
     * Applies the current connection to the list (each access point drops a connection that isn't its own) and
     * returns the access point of the current network, or null when there is none.
     */
    AccessPoint updateConnectedAccessPoint(WifiInfo info, DetailedState state) {
        AccessPoint connected = null;
        for (AccessPoint accessPoint : accessPoints) {
            accessPoint.update(info, state, checkResult);
            if (info != null && accessPoint.isConfigured() && accessPoint.getNetworkId() == info.getNetworkId()) {
                connected = accessPoint;
            }
        }
        if (connected == null && info != null && WifiUtils.isValidNetworkId(info.getNetworkId())
                && WifiUtils.isValidSsid(WifiUtils.unquote(info.getSSID()))) {
            connected = new AccessPoint();
            connected.loadFromWifiInfo(info);
            // the scan tells the security of a network the app didn't configure
            AccessPoint scanned = findAccessPoint(connected.getSsid());
            connected.setSecurity(scanned != null ? scanned.getSecurity() : securityOf(info.getNetworkId()));
            connected.update(info, state, checkResult);
        }
        BaseAccessPoint joined = this.joined;
        if (connected != null && joined != null && TextUtils.isEmpty(connected.getPassword())
                && WifiUtils.isSameSsid(joined.getSsid(), connected.getSsid())) {
            connected.setPassword(joined.getPassword());
        }
        return connected;
    }

    private int securityOf(int networkId) {
        List<WifiConfiguration> configurations = wizard.getConfiguredNetworks();
        if (configurations != null) {
            for (WifiConfiguration configuration : configurations) {
                if (configuration.networkId == networkId) {
                    return WifiUtils.getSecurityMode(configuration);
                }
            }
        }
        return 0;
    }

    /** The access point of the current network, or an empty one (no identity, not connected) when there is none. */
    @Override
    public AccessPoint getConnectedAccessPoint() {
        WifiInfo info = wizard.getCurrentWifiInfo();
        AccessPoint connected = null;
        if (info != null && WifiUtils.isValidNetworkId(info.getNetworkId())) {
            connected = updateConnectedAccessPoint(info, currentState());
        }
        return connected != null ? connected : new AccessPoint();
    }

    @Override
    public BaseAccessPoint getCurrentApInfo() {
        WifiInfo info = wizard.getCurrentWifiInfo();
        if (!WifiUtils.isConnected(info)) {
            return null;
        }
        BaseAccessPoint current = new BaseAccessPoint();
        current.loadFromWifiInfo(info);
        AccessPoint listed = findAccessPoint(current.getSsid());
        if (listed != null) {
            current.setSecurity(listed.getSecurity());
            current.setPskType(listed.getPskType());
            current.setPassword(listed.getPassword());
        } else {
            current.setSecurity(securityOf(info.getNetworkId()));
        }
        return current;
    }

    @Override
    public boolean isConnectedTo(String ssid) {
        WifiInfo info = wizard.getCurrentWifiInfo();
        return info != null && WifiUtils.isSameSsid(WifiUtils.unquote(info.getSSID()), ssid)
                && currentState() == DetailedState.CONNECTED;
    }

    // ---------------------------------------------------------------- operations

    @Override
    public void setWifiEnabled(boolean enabled) {
        wizard.setWifiEnabled(null, enabled);
    }

    @Override
    public boolean isWifiEnabled() {
        return wizard.isWifiEnabled();
    }

    @Override
    public int getWifiState() {
        return wizard.getWifiState();
    }

    /** The callers' Wi-Fi switch (Wi-Fi-closed page, desk panel, notification): turns Wi-Fi on or off. */
    @Override
    public boolean setApEnabled(boolean open) {
        return wizard.setWifiEnabled(null, open);
    }

    @Override
    public AccessPoint findAccessPoint(String ssid) {
        for (AccessPoint accessPoint : accessPoints) {
            if (WifiUtils.isSameSsid(accessPoint.getSsid(), ssid)) {
                return accessPoint;
            }
        }
        return null;
    }

    @Override
    public void startScan() {
        enabled.set(true);
        scanHandler.rescheduleScan();
    }

    @Override
    public void stopScan() {
        enabled.set(false);
    }

    @Override
    public void scheduleScan() {
        scanHandler.postScanIfIdle();
    }

    @Override
    public void cancelScan() {
        scanHandler.cancelScan();
    }

    @Override
    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
        if (autoConnect) {
            ThreadUtils.executeSerial(new ScanResultNotifier(this, scanResults));
        }
    }

    /** Loading passwords for the scanned networks has ended: merge again with them and tell the UI. */
    void setLoadingConfig(boolean autoConnect, boolean error) {
        loadingConfig = false;
        ALog.d(TAG, 4, "loading config done, autoConnect " + autoConnect + ", error " + error);
        if (autoConnect && !error) {
            this.autoConnect = true;
        }
        ThreadUtils.executeSerial(new ScanResultNotifier(this, scanResults));
        EventBus.getDefault().post(new AccessPointGroup(autoConnect, error));
    }

    /**
     * Joins the access point: adds or updates its configuration when it is new or comes with a password, then
     * enables it. A connect that hasn't completed within 30 s is dropped by TimeoutRunnable.
     */
    @Override
    public boolean connect(AccessPoint accessPoint) {
        if (accessPoint == null || !accessPoint.hasSsid()) {
            return false;
        }
        String ssid = accessPoint.getSsid();
        String password = accessPoint.getPassword();
        boolean hasKey = !TextUtils.isEmpty(password);
        int networkId = wizard.findNetworkIdBySsid(WifiUtils.quote(ssid));
        if (!WifiUtils.isValidNetworkId(networkId) && accessPoint.getSecurity() != 0 && !hasKey) {
            ALog.w(TAG, 2, "connect: no key for " + ssid);
            return false;
        }
        if (!WifiUtils.isValidNetworkId(networkId) || (accessPoint.getSecurity() != 0 && hasKey)) {
            networkId = wizard.addNetwork(new AddNetworkLogCallback(this), ssid,
                    accessPoint.getSecurity() == 0 ? null : password, accessPoint.getSecurity());
        }
        if (!WifiUtils.isValidNetworkId(networkId)) {
            return false;
        }
        accessPoint.setNetworkId(networkId);
        // callers connect a copy: the list entry takes the id too, so the connection is matched to it
        AccessPoint listed = findAccessPoint(ssid);
        if (listed != null) {
            listed.setNetworkId(networkId);
        }
        if (!wizard.connectNetwork(new ConnectLogCallback(this), networkId)) {
            return false;
        }
        timeoutRunnable.updateAccessPoint(accessPoint);
        ThreadUtils.postDelayed(timeoutRunnable, CONNECT_TIMEOUT_MS);
        notifier.fireEvent(WifiConnectEvent.Connect, accessPoint);
        return true;
    }

    /**
     * Connects and keeps the password: a downloaded one only for this session, so removeStaleNetworks can drop it
     * again; one the user typed in the saved-password table once the connection has verified it (VerifiedSaveTask),
     * so a wrong key is not kept. The access point tells a downloaded password; the flag, as its callers pass it,
     * does not.
     */
    @Override
    public boolean connectAndSave(AccessPoint accessPoint, boolean downloadOnly) {
        if (accessPoint == null) {
            return false;
        }
        if (accessPoint.isDownloadPassword() && !downloadPasswordSsids.contains(accessPoint.getSsid())) {
            downloadPasswordSsids.add(accessPoint.getSsid());
        }
        return connect(accessPoint);
    }

    /** Removes the saved configuration of the SSID, which also leaves it when it is the current network. */
    @Override
    public boolean disconnectNetwork(String ssid) {
        boolean removed = wizard.removeNetworkBySsid(new DisconnectCallback(this), ssid);
        AccessPoint accessPoint = findAccessPoint(ssid);
        if (accessPoint != null) {
            accessPoint.setNetworkId(-1);
        }
        return removed;
    }

    @Override
    public boolean removeNetwork(int networkId) {
        boolean removed = wizard.removeNetworkById(new NoOpCallback(this), networkId);
        for (AccessPoint accessPoint : accessPoints) {
            if (accessPoint.getNetworkId() == networkId) {
                accessPoint.setNetworkId(-1);
            }
        }
        return removed;
    }

    /** Removes the configuration and every password kept for the SSID. */
    @Override
    public boolean forgetNetwork(final String ssid) {
        boolean removed = disconnectNetwork(ssid);
        downloadPasswordSsids.remove(ssid);
        AccessPoint accessPoint = findAccessPoint(ssid);
        if (accessPoint != null) {
            accessPoint.setPassword("");
            accessPoint.setWifiType(accessPoint.getSecurity() == 0 ? WifiType.OPEN : WifiType.NEED_PASSWORD);
        }
        ThreadUtils.executeSerial(new ForgetTask(this, ssid));
        EventBus.getDefault().post(new ScanResultEvent());
        return removed;
    }

    @Override
    public void removeStaleNetworks() {
        ThreadUtils.executeSerial(new CleanConfigTask(this));
    }

    /**
     * A share was reported: the next scan asks the server again for the shared passwords. The list, the connection
     * and its check stay.
     */
    @Override
    public void resetCache() {
        passwordQueried.clear();
        scanHandler.rescheduleScan();
    }

    @Override
    public boolean isSavedNetwork(String ssid) {
        return WifiUtils.isValidNetworkId(wizard.findNetworkIdBySsid(WifiUtils.quote(ssid)));
    }

    // ---------------------------------------------------------------- lists

    @Override
    public List<AccessPoint> getScanResults() {
        return new ArrayList<AccessPoint>(accessPoints);
    }

    /** The scanned access points that are not blacklisted, strongest first. */
    @Override
    public ArrayList<AccessPoint> getAvailableAccessPoints() {
        ArrayList<AccessPoint> available = new ArrayList<AccessPoint>();
        for (AccessPoint accessPoint : accessPoints) {
            if (!blackList.contains(accessPoint.getSsid())) {
                available.add(accessPoint);
            }
        }
        return available;
    }

    /** The scanned access points that have a configuration or a known password. */
    @Override
    public List<AccessPoint> getSavedAccessPoints() {
        List<AccessPoint> saved = new ArrayList<AccessPoint>();
        for (AccessPoint accessPoint : accessPoints) {
            if (accessPoint.isConfigured() || accessPoint.isPasswordType()) {
                saved.add(accessPoint);
            }
        }
        return saved;
    }

    // ---------------------------------------------------------------- location

    private static Location lastLocation() {
        try {
            return LocationSourceHolder.getLastLocation();
        } catch (NullPointerException e) {
            // no location source set
            return null;
        }
    }

    private static Address lastAddress() {
        try {
            return LocationSourceHolder.getLastAddress();
        } catch (NullPointerException e) {
            // no location source set
            return null;
        }
    }

    /** Posts each connection step of an access point, with a copy of it, on the bus, and counts it. */
    final class Notifier {
        void fireEvent(final WifiConnectEvent event, AccessPoint accessPoint) {
            ALog.i(TAG, 4, event + ": " + accessPoint.getSsid());
            final AccessPoint copy = accessPoint.copy();
            ThreadUtils.executeSerial(new Runnable() {
                @Override
                public void run() {
                    apData.recordConnectEvent(event, copy);
                }
            });
            EventBus.getDefault().post(new AccessPointHolder(event, accessPoint.copy()));
            EventBus.getDefault().post(new mobi.zennora.wifilibrary.event.WifiConnectEvent());
            if (event == WifiConnectEvent.ConnectPwdErr) {
                EventBus.getDefault().post(new LabelHolder(accessPoint.getSsid()));
            }
        }
    }
}
