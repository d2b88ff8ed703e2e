/*
 * Receives DownloadTask outcomes. A successful download is logged and handed to the service's
 * syncToDatabase, which checks the MD5 and queues the import. onMergeDone, which DownloadTask
 * calls when a download fails, only posts a failure debug message.
 */
package mobi.zennora.abc.map.offline;

import mobi.zennora.abc.map.model.MapOfflineVersion;
import mobi.zennora.abc.map.util.MapDebugger;

import org.dragonboy.alog.ALog;

class DownloadCallback implements OfflineVersionListener {
    final MapDataIntentService service;

    DownloadCallback(MapDataIntentService service) {
        this.service = service;
    }

    @Override
    public void onDownloadDone(MapOfflineVersion version) {
        MapDebugger.postMessage(1,"离线数据 "+version.getName()+"下载成功");

        ALog.d("MapDataIntentService", 4,
                "onDownloadSuccess:" + version.getUrl());
        service.syncToDatabase(version);
    }

    @Override
    public void onMergeDone(MapOfflineVersion versionInfo) {
        MapDebugger.postMessageWhat(1,1,"离线数据 "+versionInfo.getName()+"下载失败");
    }
}
