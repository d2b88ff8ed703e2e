/*
 * Receives the splash configuration for SplashImageHelper. A non-empty list is saved to the cache
 * file before its active URLs are preloaded; a null or empty list changes nothing, so the previous
 * cache stays. On failure the last saved list, if any, is read from the file and its active URLs
 * are preloaded instead.
 */
package mobi.zennora.abc.bll.helper.splash;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol.SplashImageRespItem;

import org.dragonboy.alog.ALog;

class SplashImageRespListener implements ResultCallback2<List<SplashImageRespItem>> {
    final SplashImageHelper helper;

    SplashImageRespListener(SplashImageHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(List<SplashImageRespItem> respList) {
        ALog.d("SplashImageHelper", 4, "onResponse");
        if (respList != null && respList.size() > 0) {
            this.helper.saveImageConfig(respList);
            SplashImageHelper.loadImageConfig(this.helper, respList);
        }
    }

    @Override
    public void onFailure(int errorNo, String errorDesc) {
        ALog.d("SplashImageHelper", 4, "onError:" + errorDesc);
        List<SplashImageRespItem> list = this.helper.loadCachedImageConfig();
        if (list != null) {
            SplashImageHelper.loadImageConfig(this.helper, list);
        }
    }
}
