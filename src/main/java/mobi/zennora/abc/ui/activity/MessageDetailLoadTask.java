/*
 * Loads one stored message for the detail screen off the main thread and opens its link in the
 * screen's WebView. The background step looks up the message by the activity's messageId, marks it
 * enabled if needed and returns its URL. The post-execute step then runs on the UI thread and
 * loads that URL.
 */
package mobi.zennora.abc.ui.activity;

import android.text.TextUtils;

import mobi.zennora.push.MessageStore;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;
import nativesdk.ad.adsdk.libs.task.PoolAsyncTask;

class MessageDetailLoadTask extends PoolAsyncTask {
    final MessageDetailActivity activity;

    MessageDetailLoadTask(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMessageContent((String[]) params);
    }

    @Override
    protected void onPostExecute(Object url) {
        showContent((String) url);
    }

    //=======================================================================================
    //  后台线程执行
    //=======================================================================================

    protected String loadMessageContent(String... params) {
        // An empty string is returned when no message matches the id, and showContent then loads
        // nothing.
        String url = "";
        UserInfoEntity message = MessageStore.getInstance(activity).findById(activity.messageId);
        if (message != null) {
            // A message not yet enabled is flagged enabled and passed to the store to be saved before
            // its URL is read.
            if (!message.isEnabled()) {
                message.setEnabled(true);
                MessageStore.getInstance(activity).update(message);
            }
            // The URL is read from the entity's country field.
            url = message.getCountry();
        }
        return url;
    }

    protected void showContent(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Loading happens here rather than in the background step because WebView calls must
            // run on the UI thread.
            activity.webView.loadUrl(url);
        }
    }

}
