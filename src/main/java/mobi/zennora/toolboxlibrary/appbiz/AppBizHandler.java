/*
 * Builds and queues the app-level POST calls for server time, feedback, splash images and hot
 * words, on top of the encrypted, signed postJson in BaseBizHandler. Each method reads its
 * endpoint from the app config and appends the shared query string. It then pairs a success
 * listener with an error listener, and these report to the caller's ResultCallback2 once Volley
 * answers. The returned Request lets the caller cancel it.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import android.content.Context;

import com.android.volley.Request;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol;

import org.dragonboy.util.DisplayUtils;
import org.json.JSONObject;

public class AppBizHandler extends BaseBizHandler {

    public AppBizHandler(Context context) {
        super(context);
    }

    /**
     * 获取服务器时间
     */
    public Request<JSONObject> requestServerTime(final ResultCallback2<SystemProtocol.ServerTimeResp> callback) {
        // The bare URL, without common params, goes to the listener, where handleResponse uses it
        // only in log lines.
        String url = AppConfigManager.getAppConfig(context).getProtocolUrl().getServerTime();
        // A null body object skips Gson, so postJson has no payload to encrypt and passes null on
        // as the body.
        return postJson(appendCommonParams(url),
                null,
                new ServerTimeListener(this, url, callback),
                new ServerTimeErrorListener(this, callback));
    }

    /**
     * 发送反馈
     */
    public Request<JSONObject> sendFeedback(SystemProtocol.Feedback feedback, final ResultCallback2<String> callback){
        // Unlike the other calls, success here is reported without checking the response code,
        // because FeedbackListener never calls handleResponse.
        return postJson(appendCommonParams(AppConfigManager.getAppConfig(context).getProtocolUrl().getFeedback()),
                feedback,
                new FeedbackListener(this, callback),
                new FeedbackErrorListener(this, callback));
    }

    /**
     * 获取闪屏广告
     */
    public Request<JSONObject> requestSplashImages(final ResultCallback2<List<SystemProtocol.SplashImageRespItem>> callback) {
        String url = AppConfigManager.getAppConfig(context).getProtocolUrl().getSplashImage();
        SystemProtocol.SplashImageReq req = new SystemProtocol.SplashImageReq();
        req.screenWidth = DisplayUtils.getScreenWidth(context);
        return postJson(appendCommonParams(url), req,
                new SplashImageListener(this, url, callback),
                new SplashImageErrorListener(this, callback));
    }

    /**
     * 获取热词列表
     */
    public Request<JSONObject> requestHotWords(final ResultCallback2<List<String>> callback) {
        String url = AppConfigManager.getAppConfig(context).getProtocolUrl().getHotWords();
        SystemProtocol.HotWordsReq req = new SystemProtocol.HotWordsReq();
        // Country code of the current locale, e.g. "US" for en_US; a locale that has only a
        // language yields an empty string.
        req.geo = context.getResources().getConfiguration().locale.getCountry();
        return postJson(appendCommonParams(url), req,
                new HotWordsListener(this, url, callback),
                new HotWordsErrorListener(this, callback));
    }


}
