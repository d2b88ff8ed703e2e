/*
 * Links the geohash request to the detail request. On success, the returned package names go
 * straight to the service's requestVersionDetails, which ignores a null or empty list. On failure,
 * the error code and message are logged and a debug message is posted.
 */
package mobi.zennora.abc.map.offline;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

import mobi.zennora.abc.map.util.MapDebugger;

class VersionCheckCallback implements ResultCallback2<List<String>> {

    final MapDataIntentService service;

    VersionCheckCallback(MapDataIntentService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(List<String> arg) {
        // 开始请求每个离线数据的详细地址
        service.requestVersionDetails(arg);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        ALog.d("MapDataIntentService", 4,
                "errorCode:" + errorCode + "message:" + message);

        MapDebugger.postMessage(1,"检查版本失败");
    }
}
