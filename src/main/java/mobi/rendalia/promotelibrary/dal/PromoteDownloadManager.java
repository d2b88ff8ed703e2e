/*
 * Tracks downloads of promoted apps by pairing one database row per package name, which holds the
 * version code, system download id and URL, with the live status kept by the system
 * DownloadManager. saveEntity records a download after it is enqueued. isDownloadInProgress,
 * getDownloadedFile and isDownloadVerified then read the row and query the system status, removing
 * the system download when its file has vanished, its URL changed, it failed, or its MD5 does not
 * match. If the database could not be opened, entityDao is null and lookups by package name report
 * nothing.
 */
package mobi.rendalia.promotelibrary.dal;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.dal.dao.PromoteDaoSession;
import mobi.rendalia.promotelibrary.dal.dao.PromoteDownloadEntity;
import mobi.rendalia.promotelibrary.dal.dao.PromoteDownloadEntityDao;
import mobi.rendalia.promotelibrary.util.DownloadQueries;
import mobi.rendalia.promotelibrary.util.StorageUtils;

public class PromoteDownloadManager {
    /**
     * Null when DatabaseManager has no session, for example after a failed open.
     */
    private PromoteDownloadEntityDao entityDao;
    private DownloadManager downloadManager;

    public PromoteDownloadManager(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        PromoteDaoSession session = DatabaseManager.getInstance(context).getDaoSession();
        if (session != null) {
            entityDao = session.getEntityDao();
        }
    }

    /**
     * Loads by primary key; package name is the table's key, so at most one row exists per
     * package.
     */
    public PromoteDownloadEntity findByPackageName(String packageName) {
        return entityDao == null ? null : entityDao.load(packageName);
    }

    public PromoteDownloadEntity findByDownloadId(long downloadId) {
        // Ids of zero or below mean "no download" and return null without querying; otherwise the
        // first row carrying that id is returned.
        if (downloadId > 0) {
            List<PromoteDownloadEntity> list = entityDao.queryBuilder()
                    .where(PromoteDownloadEntityDao.Properties.downloadId.eq(downloadId))
                    .build().list();

            if (!list.isEmpty()) {
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * 校验应用的合法性,是否是需要下载的应用
     */
    public boolean isDownloadVerified(String packageName, int versionCode, String md5) {

        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        //在db中查询对应的packageName
        PromoteDownloadEntity entity = findByPackageName(packageName);

        //db中没有对应的数据
        if (entity == null) {
            return false;
        }

        //获取下载表中的下载Id
        long downloadId = entity.getDownloadId();
        if (downloadId <= 0) {
            return false;
        }

        //校验下载的应用版本是否与数据库中的相一致
        if (entity.getVersionCode() != versionCode) {
            return false;
        }
        //根据下载Id获取下载的状态
        int state = DownloadQueries.getIntColumn(downloadManager, downloadId, DownloadManager.COLUMN_STATUS);

        if (state == DownloadManager.STATUS_SUCCESSFUL) {
            PromoteLog.error("下载成功了，查看下文件是否是正确的");
            String uri;
            // Before Honeycomb the local file path is taken from the path part of
            // COLUMN_LOCAL_URI; from Honeycomb on, COLUMN_LOCAL_FILENAME gives it directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                uri = Uri.parse(DownloadQueries.getStringColumn(downloadManager, downloadId, DownloadManager.COLUMN_LOCAL_URI)).getPath();
            } else {
                uri = DownloadQueries.getStringColumn(downloadManager, downloadId, DownloadManager.COLUMN_LOCAL_FILENAME);
            }
            //校验下下载的文件是否被删除
            File file = new File(uri);
            // Only the system download is removed here; the database row keeps its now-stale id,
            // so later checks fall through on status.
            if (!file.exists()) {
                //下载的文件并不在
                downloadManager.remove(downloadId);
                PromoteLog.error("下载任务成功，但下载的文件不在了");
                return false;
            }

            //校验md5值
            String md5Temp = StorageUtils.getFileMd5Hex(file.getAbsolutePath());
            if (!DownloadQueries.isSameNonEmpty(md5, md5Temp)) {
                PromoteLog.info("下载成功，MD5校验没有通过");
                downloadManager.remove(downloadId);
                return false;
            } else {
                PromoteLog.info("全部校验通过，安装包是已经下载下来的");
                return true;
            }
        }
        return false;
    }

    /**
     * insertOrReplace is keyed by package name, so saving again for the same package overwrites
     * the earlier version, download id and URL.
     */
    public void saveEntity(String packageName, int versionCode, long downloadId, String url) {
        PromoteDownloadEntity entity = new PromoteDownloadEntity();
        entity.setPackageName(packageName);
        entity.setVersionCode(versionCode);
        entity.setDownloadId(downloadId);
        entity.setUrl(url);
        entityDao.insertOrReplace(entity);
    }

    /**
     * @return 返回下载完成的目标文件, 或者没有下载完成 null
     */
    public File getDownloadedFile(String packageName, int versionCode) {

        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        PromoteDownloadEntity entity = findByPackageName(packageName);

        if (entity == null) {
            return null;
        }

        long downloadId = entity.getDownloadId();
        if (downloadId <= 0) {
            return null;
        }

        if (entity.getVersionCode() != versionCode) {
            return null;
        }

        int state = DownloadQueries.getIntColumn(downloadManager, downloadId, DownloadManager.COLUMN_STATUS);

        if (state == DownloadManager.STATUS_SUCCESSFUL) {
            PromoteLog.error("下载成功了，查看下文件是否是正确的");
            String uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                uri = Uri.parse(DownloadQueries.getStringColumn(downloadManager, downloadId, DownloadManager.COLUMN_LOCAL_URI)).getPath();
            } else {
                uri = DownloadQueries.getStringColumn(downloadManager, downloadId, DownloadManager.COLUMN_LOCAL_FILENAME);
            }
            //校验下下载的文件是否被删除
            File file = new File(uri);
            if (file.exists()) {
                return file;

            } else {
                downloadManager.remove(downloadId);
                PromoteLog.error("下载任务成功，但下载的文件不在了");
            }
        }

        return null;
    }

    /**
     * True when a row exists with the same URL, compared ignoring case, and a status other than
     * FAILED, so pending, paused, running and already successful downloads all count. A changed
     * URL or a failed status removes the system download and returns false, leaving the row for
     * saveEntity to overwrite.
     */
    public boolean isDownloadInProgress(String packageName, String url) {
        boolean isDownloadInProgress = false;
        if (!TextUtils.isEmpty(packageName)) {
            PromoteDownloadEntity entity = findByPackageName(packageName);
            if (entity != null) {
                long downloadId = entity.getDownloadId();
                if (!url.equalsIgnoreCase(entity.getUrl())) {
                    PromoteLog.debug("下载的Url 不一致");
                    // 清除数据
                    downloadManager.remove(downloadId);
                } else if (DownloadManager.STATUS_FAILED == DownloadQueries.getIntColumn(downloadManager, downloadId, DownloadManager.COLUMN_STATUS)) {
                    // 清除数据
                    downloadManager.remove(downloadId);
                    PromoteLog.debug("下载的状态为失败");
                } else {
                    isDownloadInProgress = true;
                    PromoteLog.debug("下载的状态为下载中了");
                }
            }
        }
        return isDownloadInProgress;
    }

    /**
     * Removes the system download for every stored row with a positive id, swallowing per-item
     * exceptions so one failure does not stop the loop; the rows themselves stay in the table.
     */
    public void cancelAllDownloads() {
        if (entityDao != null) {
            List<PromoteDownloadEntity> list = entityDao.loadAll();
            for (PromoteDownloadEntity entity : list) {
                long downloadId = entity.getDownloadId();
                if (downloadId > 0) {
                    try{
                        downloadManager.remove(downloadId);
                    }catch (Exception e){
                        // ignore downloads that can no longer be removed
                    }
                }
            }
        }
    }
}
