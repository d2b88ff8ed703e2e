/*
 * Fills the message list screen in three steps. First it shows the loading view and hides the
 * content. In the background it queries the topic messages from MessageStore. On the UI thread it
 * builds a new MessageListAdapter from the result, attaches it to the list and swaps the loading
 * view back for the content.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;

import java.util.List;

import mobi.zennora.push.MessageStore;
import mobi.zennora.abc.ui.adapter.MessageListAdapter;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;
import nativesdk.ad.adsdk.libs.task.PoolAsyncTask;

class MessageLoadTask extends PoolAsyncTask {
    final MessageActivity activity;

    MessageLoadTask(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMessages((String[]) params);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content layout's space while loading.
        activity.contentLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPostExecute(Object result) {
        showMessages((List<UserInfoEntity>) result);
    }

    //=======================================================================================
    //  后台线程执行
    //=======================================================================================

    protected List<UserInfoEntity> loadMessages(String... params) {
        return MessageStore.getInstance(activity).queryTopicMessages();
    }

    protected void showMessages(List<UserInfoEntity> messages) {
        // The adapter is stored on the activity so MessageRefreshTask can later update it in
        // place.
        activity.adapter = new MessageListAdapter(activity, messages);
        activity.listView.setAdapter(activity.adapter);

        activity.loadingView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
