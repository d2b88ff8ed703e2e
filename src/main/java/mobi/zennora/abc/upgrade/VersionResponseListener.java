/*
 * Volley success listener for the version request. It passes the JSON through the owner's
 * handleResponse, parses the data with Gson when the code is 0, and then hands the VersionInfo,
 * possibly null, to the callback.
 */
package mobi.zennora.abc.upgrade;

import com.google.gson.Gson;

import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.json.JSONObject;

class VersionResponseListener implements com.android.volley.Response.Listener {
    final String versionUrl;
    final ResultCallback2 callback;

    final VersionCheckRequest owner;

    VersionResponseListener(VersionCheckRequest owner, String versionUrl, ResultCallback2 callback) {
        this.owner = owner;
        this.versionUrl = versionUrl;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object r) {
        // The raw Listener type delivers Object, so the cast assumes postJsonObject always
        // produces a JSONObject.
        parseResponse((JSONObject) r);
    }

    public void parseResponse(JSONObject json) {
        VersionInfo versionInfo = null;
        CustomResponse response = owner.handleResponse(versionUrl, json);
        // A null response or a non-zero code skips parsing and leaves versionInfo null.
        if (response != null && response.code == 0) {
            try {
                Gson gson = new Gson();
                versionInfo = gson.fromJson(response.data, VersionInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // onSuccess is called even when versionInfo is null, so VersionCheckCallback reports that
        // case as invalid version info.
        if (callback != null) {
            callback.onSuccess(versionInfo);
        }
    }
}
