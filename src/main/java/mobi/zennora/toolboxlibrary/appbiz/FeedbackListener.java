/*
 * Turns a successful feedback reply into the caller's success callback. It hands over the whole
 * response as JSON text without reading its code, so replies with an error code also arrive
 * through onSuccess.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import com.android.volley.Response;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.json.JSONObject;

class FeedbackListener implements Response.Listener<JSONObject> {
    final AppBizHandler handler;
    final ResultCallback2 callback;

    FeedbackListener(AppBizHandler handler, ResultCallback2 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseFeedback(response);
    }

    public void parseFeedback(JSONObject response) {
        String feedbackRsp = response.toString();
        if (callback != null) {
            callback.onSuccess(feedbackRsp);
        }
    }
}
