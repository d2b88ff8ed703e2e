/*
 * Keeps offline map packages current from a background IntentService that the static entry points
 * start with one of three actions. A version check sends the device location to
 * OfflineMapBizHandler, whose VersionCheckCallback returns package names. requestVersionDetails
 * asks for their details, and VersionDetailsCallback merges the reply into the OfflinePkgEntity
 * table through mergeVersionEntries and passes rows flagged needUpdate to downloadVersions. Each
 * download runs as a DownloadTask, and a finished file reaches syncToDatabase, which checks its
 * MD5 and queues a MapDataMergeRunnable. Preference timestamps and the static lastDownloadTime
 * throttle how often checks and downloads start.
 */
package mobi.zennora.abc.map.offline;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.zennora.abc.map.biz.OfflineDataItem;
import mobi.zennora.abc.map.biz.OfflineMapBizHandler;
import mobi.zennora.abc.map.biz.OfflineVersionInfo;
import mobi.zennora.abc.map.model.MapOfflineVersion;
import mobi.zennora.abc.map.offline.dao.DaoManager;
import mobi.zennora.abc.map.offline.dao.DaoSession;
import mobi.zennora.abc.map.offline.dao.OfflinePkgEntity;
import mobi.zennora.abc.map.offline.dao.OfflinePkgEntityDao;
import mobi.zennora.abc.map.util.MapDebugger;
import mobi.zennora.abc.map.util.MapUtil;
import mobi.zennora.toolboxlibrary.location.LocationService;

import org.dragonboy.TaskExecutor;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.FileUtils;
import org.dragonboy.util.PrefUtil;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

/**
 * 使用intentService更新数据
 * 通过静态调用
 */

public class MapDataIntentService extends IntentService {


    /**
     * This intent carries the versions to fetch as a parcelable list under
     * EXTRA_DOWNLOAD_VERSIONS, whereas ACTION_DOWNLOAD_NEED carries nothing and makes the service
     * read pending packages from its own table.
     */
    private static final String ACTION_DOWNLOAD = "mobi.zennora.abc.map.offline.action.DOWNLOAD";
    private static final String ACTION_DOWNLOAD_NEED = "mobi.zennora.abc.map.offline.action.ACTION_DOWNLOAD_NEED";

    /**
     * 检查地图版本
     */
    private static final String ACTION_CHECK_VERSION = "mobi.zennora.abc.map.offline.action.CHECK_VERSION";

    // 下载数据
    private static final String EXTRA_DOWNLOAD_VERSIONS = "mobi.zennora.abc.map.offline.extra.DOWNLOAD_VERSIONS";

    /**
     * Key for the android.location.Location sent with a version check; Location is Parcelable, so
     * it travels inside the intent.
     */
    private static final String EXTRA_EXTRA_LOCATION = "mobi.zennora.abc.map.offline.extra.EXTRA_LOCATION";

    // 检查的时间间隔
    private static final long TIME_CHECK_INTERVAL = 30 * 60 * 1000L;
    /**
     * 48 hours, or 172,800,000 ms. checkBackgroundVersion uses it for both its version check and
     * its download pass, while the foreground path waits only TIME_CHECK_INTERVAL, 30 minutes or
     * 1,800,000 ms.
     */
    private static final long TIME_FORCE_CHECK_INTERVAL = 48*60*60*1000L;
    // 下载的时间间隔
    private static final long TIME_DOWNLOAD_INTERVAL = 5 * 60 * 1000L;

    /**
     * Created on the first verifyFiles call and then reused for the life of this service instance.
     */
    private MapDataHelper fileVerifier;

    /**
     * Stays null when DaoManager gives no session. Every method that reads it checks for null
     * first and falls back to an empty list, a no-op or, in needsUpdate, true.
     */
    private OfflinePkgEntityDao offlinePkgDao;
    /**
     * DownloadTask, isDownloaded and syncToDatabase all build the archive path the same way, so a
     * package named abc is looked for at mapDataDir plus abc.zip.
     */
    String zipSuffix = ".zip";
    /**
     * Set in onCreate; the trailing slash lets callers append the file name directly.
     */
    String mapDataDir;
    private OfflineMapBizHandler mapApiClient;

    /**
     * Foreground entry point that runs on the caller's thread. It starts a check only when Google
     * Play services are available and more than 30 minutes have passed since the last recorded
     * foreground check.
     */
    public static void checkForegroundVersion(Context context) {
        if (!MapUtil.checkGooglePlayServices(context)) {
            return;
        }

        // A missing preference reads as 0, so the very first call always passes the interval test.
        long lastTime = PrefUtil.getLong(context, "last_time_map_offline_check_version_foreround", 0L);

        long now = System.currentTimeMillis();

        MapDebugger.postMessage(1,"开始进行离线数据操作");
        // Example: a check 20 minutes ago gives 1,200,000 ms, below 1,800,000, so nothing happens;
        // after 31 minutes the check proceeds.
        if (now - lastTime > TIME_CHECK_INTERVAL) {
            Location location = LocationService.getInstance().getLocation();
            MapDebugger.postMessage(1,"请求定位");
            if (location != null) {
                MapDebugger.postMessage(1,"请求定位成功");

                startVersionCheck(context, location);
                // The timestamp is saved only after a check was started, so a null location leaves
                // the next call free to retry at once.
                PrefUtil.putLong(context, "last_time_map_offline_check_version_foreround", now);
            } else {
                MapDebugger.postMessageWhat(1,1,"请求定位失败");
            }
        } else {
            MapDebugger.postMessageWhat(1,1,"更新数据间隔未到,停止离线数据操作");
        }

    }

    /**
     * 后台版本检查
     */
    public static void checkBackgroundVersion(Context context) {
        // Background entry point with two independent 48-hour timers: one for the location-based
        // version check and one for downloading packages already marked as pending.
        if (!MapUtil.checkGooglePlayServices(context)) {
            return;
        }
        // 检查版本
        long lastTime = PrefUtil.getLong(context, "last_time_map_offline_check_version_background", 0L);
        // Both timers below compare against this single clock reading.
        long now = System.currentTimeMillis();
        if (now - lastTime > TIME_FORCE_CHECK_INTERVAL) {
            Location location = LocationService.getInstance().getLocation();
            if (location != null) {
                startVersionCheck(context, location);
                // As in the foreground path, the time is recorded only when a location was
                // available.
                PrefUtil.putLong(context, "last_time_map_offline_check_version_background", now);
            }
        }

        // 检查下载
        long lastTimeDownloadFile = PrefUtil.getLong(context, "last_time_map_offline_download_file", 0L);
        // The download pass needs no location and records its time even when nothing turns out to
        // be pending; downloadVersions still applies its own five-minute throttle.
        if (now - lastTimeDownloadFile > TIME_FORCE_CHECK_INTERVAL) {
            startDownload(context);
            PrefUtil.putLong(context, "last_time_map_offline_download_file", now);
        }
    }

    /**
     * The check itself runs later in onHandleIntent on the service's worker thread.
     */
    public static void startVersionCheck(Context context, Location location) {
        MapDebugger.postMessage(1,"检查版本更新");
        Intent intent = new Intent(context, MapDataIntentService.class);
        intent.setAction(ACTION_CHECK_VERSION);
        intent.putExtra(EXTRA_EXTRA_LOCATION, location);
        context.startService(intent);
    }

    /**
     * Starts a pass over packages already stored with needUpdate set; no network version check
     * happens on this path.
     */
    public static void startDownload(Context context) {
        Intent intent = new Intent(context, MapDataIntentService.class);
        intent.setAction(ACTION_DOWNLOAD_NEED);
        context.startService(intent);
    }

    public MapDataIntentService() {
        // IntentService uses this name for its worker thread.
        super("MapDataIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The directory is created here, before any intent is handled, so downloads and path
        // checks can rely on it.
        mapDataDir = FileUtils.getRootPath() + "/mapData/";
        if (!FileUtils.exists(mapDataDir)) {
            FileUtils.createDir(mapDataDir);
        }

        // Built once per service instance and used for both network calls, fetchGeohashes and
        // fetchOfflineData.
        mapApiClient = new OfflineMapBizHandler(this);

        // Without a session, offlinePkgDao stays null. The version flow then still calls the
        // server, but mergeVersionEntries returns nothing, so no download follows from it.
        DaoManager daoManager = DaoManager.getInstance(this);
        DaoSession session = daoManager.getDaoSession();
        if (session != null) {
            offlinePkgDao = session.getOfflinePkgEntityDao();
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService handles one intent at a time on its worker thread; a null intent or an
        // unknown action is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                // Unparcelling this list depends on MapOfflineVersion's parcel creator.
                final ArrayList<MapOfflineVersion> packages = intent.getParcelableArrayListExtra(EXTRA_DOWNLOAD_VERSIONS);
                downloadVersions(packages);
            } else if (ACTION_CHECK_VERSION.equals(action)) {
                Location extra = intent.getParcelableExtra(EXTRA_EXTRA_LOCATION);
                requestVersionCheck(extra);
            } else if (ACTION_DOWNLOAD_NEED.equals(action)) {
                downloadPendingVersions();
            }
        }
    }

    /**
     * 下载本地已经更新的version
     */
    private void downloadPendingVersions() {
        // Converts up to 10 pending rows into MapOfflineVersion objects through copyFrom.
        // downloadVersions can still drop the whole batch because of its five-minute throttle.
        List<OfflinePkgEntity> offlinePkgs = queryPendingPackages();

        if (!offlinePkgs.isEmpty()) {
            ArrayList<MapOfflineVersion> versions = new ArrayList<>();
            for (OfflinePkgEntity entity : offlinePkgs) {
                MapOfflineVersion version = new MapOfflineVersion();
                version.copyFrom(entity);
                versions.add(version);
            }

            // 这里以下的调用会有时间限制
            downloadVersions(versions);
        }
    }

    /**
     * 查询为更新的Pkg,一次限制在10个
     */
    private List<OfflinePkgEntity> queryPendingPackages() {
        // Without a DAO, an empty list is returned, so the caller does nothing.
        if (offlinePkgDao == null) {
            return new ArrayList<>();
        }

        QueryBuilder<OfflinePkgEntity> select = offlinePkgDao.queryBuilder();
        // A row is pending only when it is flagged needUpdate and has a version, a url and an md5
        // to check the download against.
        select.where(OfflinePkgEntityDao.Properties.Version.isNotNull(),
                OfflinePkgEntityDao.Properties.NeedUpdate.eq(true),
                OfflinePkgEntityDao.Properties.Url.isNotNull(),
                OfflinePkgEntityDao.Properties.Md5.isNotNull());

        // When more than 10 rows are pending, the lowest failCount values are taken first.
        select.orderAsc(new Property[]{OfflinePkgEntityDao.Properties.FailCount});

        select.limit(10);

        return select.list();
    }

    /**
     * 版本检查
     */
    private void requestVersionCheck(Location location) {
        // Only latitude and longitude are sent. The reply arrives in VersionCheckCallback, which
        // passes the returned package names to requestVersionDetails.
        VersionCheckCallback versionCheckResult = new VersionCheckCallback(this);
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        mapApiClient.fetchGeohashes(versionCheckResult, lat, lng);
    }

    void requestVersionDetails(List<String> packageNames) {
        // A null or empty name list stops here, so no detail request is made.
        if (packageNames == null || packageNames.isEmpty()) {
            return;
        }

        // 需要更新的版本
        List<OfflinePkgEntity> versions = mergeWithStoredPackages(packageNames);
        // Each name becomes a request carrying its stored local version, or 0 for names not yet in
        // the table.
        List<OfflineVersionInfo> versionRequests = toVersionRequests(versions);

        MapDebugger.notifyPackageStatus(versionRequests);

        VersionDetailsCallback mapDataSaver = new VersionDetailsCallback(this);
        MapDebugger.postMessage(1,"开始获取需要更新数据的详细信息");
        // The reply lands in VersionDetailsCallback.onSuccess, which merges it and downloads
        // whatever is flagged needUpdate.
        mapApiClient.fetchOfflineData(mapDataSaver, versionRequests);
    }

    @NonNull
    ArrayList<MapOfflineVersion> toVersions(List<OfflinePkgEntity> entityList) {
        // Copies the key as the name, plus failCount, url, version, localVersion and md5.
        // VersionDetailsCallback uses this for packages to download, while downloadPendingVersions
        // uses MapOfflineVersion.copyFrom instead.
        ArrayList<MapOfflineVersion> updatePackages = new ArrayList<>();
        for (OfflinePkgEntity entity : entityList) {
            MapOfflineVersion version1 = new MapOfflineVersion();
            version1.setName(entity.getKey());
            version1.setFailCount(entity.getFailCount());
            version1.setUrl(entity.getUrl());
            version1.setVersion(entity.getVersion());
            version1.setLocalVersion(entity.getLocalVersion());
            version1.setMd5(entity.getMd5());
            updatePackages.add(version1);
        }
        return updatePackages;
    }

    private List<OfflineVersionInfo> toVersionRequests(List<OfflinePkgEntity> versions) {
        List<OfflineVersionInfo> versionRequests = new ArrayList<>();

        for (OfflinePkgEntity entity : versions) {
            OfflineVersionInfo request = new OfflineVersionInfo();
            request.setKey(entity.getKey());
            String version = entity.getLocalVersion();
            // Placeholders from mergeWithStoredPackages have no local version; for example, key
            // abc with no stored row is requested at version 0.
            if (version == null) {
                version = "0";
            }
            request.setVersion(version);

            versionRequests.add(request);
        }
        return versionRequests;
    }

    /**
     * 合并了已经存在的离线包
     */
    final List<OfflinePkgEntity> mergeVersionEntries(List<OfflineDataItem> versions) {
        // Turns the server's package list into stored rows. Each valid item updates or creates its
        // row and decides needUpdate by comparing versions, and all rows are written in one
        // transaction. Only valid items appear in the returned list.
        List<OfflinePkgEntity> offlinePackageEntities = new ArrayList<>();
        if (offlinePkgDao == null) {
            return offlinePackageEntities;
        }

        for (OfflineDataItem item : versions) {

            String key = item.getKey();
            String version = item.getVersion();
            String url = item.getUrl();
            String md5 = item.getMd5();
            // An item is dropped when key, version or md5 is null or empty, or when its url fails
            // URLUtil.isValidUrl.
            boolean valid = !(TextUtils.isEmpty(key) || TextUtils.isEmpty(version)
                    || TextUtils.isEmpty(md5)
                    || !URLUtil.isValidUrl(url));

            if (!valid) {
                continue;
            }

            // Loading by key keeps the stored localVersion and failCount, so the comparison below
            // uses the installed version.
            OfflinePkgEntity entity = offlinePkgDao.load(key);

            if (entity == null) {
                // New rows start at failCount 0 and local version 0, so any positive server
                // version marks them for update.
                entity = new OfflinePkgEntity();
                entity.setFailCount(0);
                entity.setVersion("0");
                entity.setLocalVersion("0");
            }

            entity.setKey(key);
            entity.setVersion(version);
            try {
                // Versions are compared as integers: server 5 against local 3 sets needUpdate,
                // while 3 against 3 or 2 against 3 clears it. A non-numeric value throws, and
                // needUpdate then keeps whatever the row already had.
                int newVersion = Integer.valueOf(version);
                int oldVersion = Integer.valueOf(entity.getLocalVersion());

                if (newVersion > oldVersion) {
                    entity.setNeedUpdate(true);
                } else {
                    entity.setNeedUpdate(false);
                }
            } catch (Exception ex) {
            }
            entity.setUrl(url);
            entity.setMd5(md5);

            // failCount rises by one on every merge of this package, which moves the package later
            // in the ascending order used by queryPendingPackages.
            int failed = entity.getFailCount();
            entity.setFailCount(failed + 1);

            offlinePackageEntities.add(entity);
        }

        // Rows are written or replaced by key in a single transaction for the whole batch.
        offlinePkgDao.insertOrReplaceInTx(offlinePackageEntities);

        return offlinePackageEntities;
    }

    @NonNull
    private List<OfflinePkgEntity> mergeWithStoredPackages(List<String> names) {
        // Starts with a blank entity per requested name and lets stored rows overwrite them, so
        // each distinct name yields exactly one entity. Example: names abc and def with only abc
        // stored give the stored abc row plus a blank def. A repeated name collapses to one entry,
        // and the values come back in no fixed order.
        Map<String, OfflinePkgEntity> resultMap = new HashMap<>();
        for (String name : names) {
            OfflinePkgEntity entity = new OfflinePkgEntity();
            entity.setKey(name);
            resultMap.put(name, entity);
        }

        List<OfflinePkgEntity> entityList = queryPackagesByName(names);
        if (entityList != null && !entityList.isEmpty()) {
            for (OfflinePkgEntity entity : entityList) {
                resultMap.put(entity.getKey(), entity);
            }
        }

        return new ArrayList<>(resultMap.values());
    }

    /**
     * 根据新获取的package,从离线数据库中查询离线数据
     */
    public List<OfflinePkgEntity> queryPackagesByName(List<String> names) {
        // Returns the stored rows whose key is in names, or an empty list when there is no DAO.
        if (offlinePkgDao == null) {
            return new ArrayList<>();
        }

        QueryBuilder<OfflinePkgEntity> select = offlinePkgDao.queryBuilder();
        select.where(OfflinePkgEntityDao.Properties.Key.in(names));
        return select.list();
    }

    /**
     * Static, so this throttle is shared by every instance of the service in the process and
     * outlives a destroyed service.
     */
    private static long lastDownloadTime = 0;

    void downloadVersions(ArrayList<MapOfflineVersion> offlinePackages) {
        // 下载间隔的限制

        long now = System.currentTimeMillis();
        // Allows one batch per five minutes (300,000 ms). With a batch at minute 0, a batch at
        // minute 4 is dropped entirely, including files that would only need syncing, and a batch
        // at minute 6 runs.
        if (now - lastDownloadTime < TIME_DOWNLOAD_INTERVAL) {
            ALog.d("MapDataIntentService", 4, "handleActionDownload time limit");
            return;
        }
        // The time is stored before any work starts, so even a batch whose downloads all fail
        // blocks the next batch for five minutes.
        lastDownloadTime = now;

        for (final MapOfflineVersion version : offlinePackages) {
            // A file already on disk with the expected MD5 skips the download and goes straight to
            // syncToDatabase; any other file is queued on the download executor with its own
            // DownloadCallback.
            if (!isDownloaded(version)) {
                final OfflineVersionListener dataSaver = new DownloadCallback(this);
                ALog.d("MapDataIntentService", 4,
                        "start download file:" + version.getName() + " from url " + version
                                .getUrl());

                MapDebugger.postMessage(1,"离线数据 "+version.getName()+"开始");
                TaskExecutor.executeDownload(new DownloadTask(this, version, dataSaver));
            } else {
                MapDebugger.postMessageWhat(1,1 ,version.getName()+"已经存在,merge到数据库");

                syncToDatabase(version);
            }
        }
    }

    /**
     * True only when the archive exists and its MD5 equals the one carried by the version.
     */
    boolean isDownloaded(MapOfflineVersion version) {
        String filePath = mapDataDir + version.getName() + zipSuffix;
        File file = new File(filePath);
        return file.exists() && FileUtils.getFileMd5(file).equals(version.getMd5());
    }

    /**
     * Called after a download and for files found already present. It checks existence and MD5
     * again before queuing the import, so a file whose MD5 differs is reported and not imported.
     */
    void syncToDatabase(MapOfflineVersion version) {
        MapDebugger.postMessage(1,version.getName()+"准备同步到数据库");
        String filePath = mapDataDir + version.getName() + zipSuffix;
        // 文件是否存在
        if (FileUtils.exists(filePath)) {
            // 文件md5检查
            String md5 = FileUtils.getMd5ByPath(filePath);
            if (version.getMd5().equals(md5)) {

                MapDebugger.postMessage(1,version.getName()+"开始同步到数据库");

                // 开始导入
                Runnable mapDataMergeRunnable = new MapDataMergeRunnable(this, version, filePath);
                // The import runs on the database executor and receives this service, the version
                // and the archive path.
                TaskExecutor.executeDatabase(mapDataMergeRunnable);
            } else {
                MapDebugger.postMessageWhat(1,1,version.getName()+"验证失败");
            }
        } else {
            MapDebugger.postMessageWhat(1,1,version.getName()+"离线文件不存在");
        }
    }

    /**
     * Records the version as installed: localVersion takes the version's value and needUpdate is
     * cleared, which removes the row from queryPendingPackages. A package with no stored row, or a
     * missing DAO, is left untouched.
     */
    void markVersionUpdated(MapOfflineVersion version) {
        if (offlinePkgDao == null) {
            return;
        }
        String key = version.getName();

        OfflinePkgEntity entity = offlinePkgDao.load(key);
        if (entity != null) {
            String newVersion = version.getVersion();
            if (entity != null) {
                entity.setLocalVersion(newVersion);
                entity.setNeedUpdate(false);
            }
            offlinePkgDao.insertOrReplaceInTx(new OfflinePkgEntity[]{entity});
        }
    }

    /**
     * A package counts as needing an update when there is no DAO, no stored row, or its row's
     * needUpdate flag is set.
     */
    boolean needsUpdate(MapOfflineVersion version) {
        if (offlinePkgDao == null) {
            return true;
        }

        String key = version.getName();
        OfflinePkgEntity entity = offlinePkgDao.load(key);
        return (entity == null) || (entity.isNeedUpdate());
    }

    /**
     * Delegates to MapDataHelper.importFiles on the lazily created helper and returns its result.
     */
    boolean verifyFiles(MapOfflineVersion version, File[] files) {
        if (fileVerifier == null) {
            fileVerifier = new MapDataHelper();
        }
        return fileVerifier.importFiles(version, files);
    }

}
