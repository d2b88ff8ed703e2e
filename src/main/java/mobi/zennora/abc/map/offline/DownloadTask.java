/*
 * Downloads one offline package archive on a worker thread and reports the outcome. The
 * constructor copies url and name from the version and forms the file name from the name plus the
 * service's zipSuffix. run hands the url, mapDataDir and that file name to MapFileDownloader. It
 * then sends an analytics event with value 1 or 0 and calls onDownloadDone on success or
 * onMergeDone on failure.
 */
package mobi.zennora.abc.map.offline;

import mobi.zennora.abc.map.model.MapOfflineVersion;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class DownloadTask implements Runnable {
    private final String name;
    private final String url;
    private final String md5;
    private final String filePath;

    private final MapOfflineVersion version;
    private final OfflineVersionListener callback;
    final MapDataIntentService service;

    public DownloadTask(MapDataIntentService service, MapOfflineVersion version,
                        OfflineVersionListener callback) {
        this.service = service;
        this.version = version;
        this.url = version.getUrl();
        this.name = version.getName();
        this.md5 = version.getMd5();
        this.callback = callback;
        // Only the file name is fixed here; the directory is read from the service when run
        // starts.
        this.filePath = name + service.zipSuffix;
    }

    @Override
    public void run() {
        String fileRoot = service.mapDataDir;
        MapFileDownloader downloader = new MapFileDownloader(url, fileRoot, filePath);
        // A false result, whatever its cause, takes the failure branch; no retry happens inside
        // this task.
        boolean downloadDone = downloader.downloadFile();
        if (downloadDone) {
            ToolBoxAnalytics.sendEventWithValue("OfflineMapDataDownloadResult", "OfflineMapDataDownloadSuccess_" + name, 1L);
            callback.onDownloadDone(version);
        } else {
            ToolBoxAnalytics.sendEventWithValue("OfflineMapDataDownloadResult", "OfflineMapDataDownloadFail_" + name, 0L);
            callback.onMergeDone(version);
        }
    }
}
