/*
 * Builds the version check POST request: it adds the common parameters to the version check URL
 * from the app config, then sends an empty body through BaseBizHandler. Both Volley listeners
 * share the caller's callback, and the response listener also keeps the URL for handleResponse.
 */
package mobi.zennora.abc.upgrade;

import android.content.Context;

import com.android.volley.Request;

import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;

import org.json.JSONObject;

public class VersionCheckRequest extends BaseBizHandler {
    public VersionCheckRequest(Context context) {
        super(context);
    }

    public Request<JSONObject> requestVersion(ResultCallback2<VersionInfo> callback) {
        String url = appendCommonParams(AppConfigManager.getAppConfig(context).getProtocolUrl().getVersionCheck());
        // Returns the Volley request, so a caller can keep it, for example to cancel it.
        return postJsonObject(url, "", new VersionResponseListener(this, url, callback), new VersionErrorListener(this, callback));
    }
}
