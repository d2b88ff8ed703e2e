/*
 * Handles the server's package details. It merges them into the stored package rows, keeps the
 * rows flagged needUpdate and passes them to the service's downloadVersions. A null or empty
 * reply, or a failure, only logs and posts a debug message, so nothing is stored or downloaded.
 */
package mobi.zennora.abc.map.offline;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.map.biz.OfflineDataItem;
import mobi.zennora.abc.map.model.MapOfflineVersion;
import mobi.zennora.abc.map.offline.dao.OfflinePkgEntity;
import mobi.zennora.abc.map.util.MapDebugger;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

class VersionDetailsCallback implements ResultCallback2<List<OfflineDataItem>> {

    final MapDataIntentService service;

    VersionDetailsCallback(MapDataIntentService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(List<OfflineDataItem> versions) {
        if (versions == null || versions.isEmpty()) {

            // failstatus
            MapDebugger.postMessageWhat(1,1,"返回出现异常");

            return;
        }
        // This analytics event is sent only for non-empty replies.
        ToolBoxAnalytics.sendEvent("OfflineMapDataCheckVersion", "OfflineMapDataCheckVersion");
        //合并
        List<OfflinePkgEntity> offlinePackageEntities = service.mergeVersionEntries(versions);

        // judge is update
        List<OfflinePkgEntity> updateEntities = new ArrayList<>();

        // Only rows that passed the validity check in mergeVersionEntries are here. For example,
        // server version 4 for a package installed at version 2 is kept, while 2 against 2 is not.
        for (OfflinePkgEntity offlinePkg : offlinePackageEntities) {
            if (offlinePkg.isNeedUpdate()) {
                updateEntities.add(offlinePkg);
            }
        }

        ALog.d("MapDataIntentService", 4, "need update version size " + updateEntities.size());

        // When every row is current, the method ends after a debug message, with no download.
        if (!updateEntities.isEmpty()) {
            MapDebugger.postMessage(1,"开始下载离线数据");
            // 准备下载
            ArrayList<MapOfflineVersion> requests = service.toVersions(updateEntities);
            // downloadVersions may still drop this batch if another batch started within the last
            // five minutes.
            service.downloadVersions(requests);
        } else {
            MapDebugger.postMessage(1,"获取需要更新数据的详细信息成功,但是没有需要更新的数据");
            // 暂时不需要更新
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        ALog.d("MapDataIntentService", 4,
                "errorCode:" + errorCode + "message:" + message);
        MapDebugger.postMessageWhat(1,1,"获取需要更新数据的详细信息失败");
    }
}
