/*
 * Connects ConfigBizHandler's result callback to a ConfigLoader. A downloaded body is handed to
 * handleDownloaded. Any failure, including no new config, is only logged and leaves the cached
 * bean unchanged.
 */
package mobi.zennora.toolboxlibrary.config.loader;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

class LoaderCallback implements ResultCallback2<String> {
    private final ConfigLoader owner;

    LoaderCallback(ConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        ALog.d("TBL_ConfigLoader", 2, "下载配置成功:" + owner.fileName);
        owner.handleDownloaded(result);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ALog.d("TBL_ConfigLoader", 4, "下载配置失败:" + owner.fileName + "errorCode" + errorMessage);
    }
}
