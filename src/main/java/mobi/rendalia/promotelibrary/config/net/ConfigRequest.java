/*
 * Builds and sends one GET request for the remote config, with device, package and locale details
 * as query parameters, through the shared Volley queue. A static flag allows one download at a
 * time across all instances: requestConfig sets it, and the success or error listener clears it
 * once the reply is handled. The success listener calls parseResponse to split the server's code,
 * msg and data envelope before handing data to the caller's callback.
 */
package mobi.rendalia.promotelibrary.config.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;
import mobi.rendalia.promotelibrary.config.ConfigParams;
import mobi.rendalia.promotelibrary.config.PromoteConfigManager;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean;
import mobi.rendalia.promotelibrary.util.DeviceInfo;
import mobi.rendalia.promotelibrary.util.NetworkLimiter;

/**
 * 应用配置获取
 */
public class ConfigRequest extends VolleyClient {

    /**
     * Sent as apiver with every request.
     */
    private String apiVersion = "0.5";
    /**
     * Language and country come from the default locale when the object is created, not when a
     * request is sent.
     */
    private String language = Locale.getDefault().getLanguage();
    private String country = Locale.getDefault().getCountry();
    private String androidId;
    private String imei;
    private int fileVersion;

    /**
     * Shared by all instances; true from the compareAndSet in requestConfig until a listener or
     * the network check resets it.
     */
    static AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Reading the config here creates the PromoteConfigManager loader if needed; its version goes
     * out as file_ver so the server sees which config the device holds.
     */
    public ConfigRequest(Context ctx) {
        super(ctx);
        PromoteConfigBean cfg = PromoteConfigManager.getConfig(ctx);
        fileVersion = cfg.getVersion();
        androidId = DeviceInfo.getInstance(ctx).getAndroidId();
        imei = DeviceInfo.getInstance(ctx).getImei();
    }

    /**
     * 获取远程应用配置文件
     */
    public Request<String> requestConfig(ConfigParams params, ConfigCallback<String>
            callback) {
        Request<String> result = null;
        // compareAndSet checks and claims the flag in one step, so of two concurrent callers only
        // one proceeds; the other gets error -1 at once and null is returned.
        if (!loading.compareAndSet(false, true)) {
            callback.onError(-1, "waitting");
            EventTracker.logEvent(EventNames.promoteDownloadConfigWaitting, "");
        } else {
            String url = buildQueryString(params);
            PromoteLog.error("url: %s", url);
            Response.Listener<String> success = new ConfigSuccessListener(this, url, callback);
            Response.ErrorListener error = new ConfigErrorListener(this, callback);

            // The flag is already claimed, so it must be reset when the network check refuses, or
            // later calls would be refused as waiting.
            if (!NetworkLimiter.isNetworkAllowed(appContext)) {
                loading.set(false);
                callback.onError(-1, " erro ");
            } else {
                // Returns the queued request; the listeners run when Volley delivers the reply.
                result = addStringRequest(url, null, success, error);
            }
        }
        return result;
    }

    private String buildQueryString(ConfigParams params) {
        // HashMap keeps no fixed order, so the parameter order in the query string can vary.
        Map<String, String> form = new HashMap<String, String>();
        form.put("deviceid", params.getDeviceId());
        form.put("pkg_name", params.getPkgName());
        form.put("pkg_ver", String.valueOf(params.getPkgVersion()));
        form.put("pubid", String.valueOf(params.getPubId()));
        form.put("moduleid", String.valueOf(params.getModuleId()));
        form.put("android_id", androidId);
        form.put("imei", imei);
        form.put("file_ver", String.valueOf(fileVersion));
        form.put("apiver", apiVersion);
        form.put("lang", language);
        form.put("country", country);

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }

            final String key;
            final String value;
            try {
                key = URLEncoder.encode(e.getKey(), "UTF-8");
                // A null value, such as an unset device id or IMEI, makes URLEncoder.encode throw
                // NullPointerException, which this catch does not handle.
                value = URLEncoder.encode(e.getValue(), "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                continue;
            }

            // Pairs whose encoded value is empty are not written.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                sb.append(key).append('=').append(value);
            }
        }

        // The base URL is used as given and joined to the parameters with '?'.
        return params.getBaseUrl() + "?" + sb.toString();
    }

    /**
     * Expects code, msg and data members, with data itself a JSON object; a missing member or a
     * data of another kind throws inside the try, so null is returned. data is turned back into a
     * JSON string for the loader to parse.
     */
    public ConfigResponse parseResponse(JsonObject obj) {
        ConfigResponse res = null;
        if (obj != null) {
            try {
                JsonElement codeObj = obj.get("code");
                JsonElement msgObj = obj.get("msg");
                JsonElement dataObj = obj.get("data");
                int code = codeObj.getAsInt();
                String msg = msgObj.getAsString();
                String data = dataObj.getAsJsonObject().toString();

                res = new ConfigResponse();
                res.code = code;
                res.msg = msg;
                res.data = data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }
}
