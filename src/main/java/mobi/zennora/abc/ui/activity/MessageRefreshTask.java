/*
 * Reloads the topic messages from MessageStore in the background, then on the UI thread puts them
 * into the list adapter already on the message screen and signals the change. Unlike the first
 * load, it shows no loading view and builds no new adapter.
 */
package mobi.zennora.abc.ui.activity;

import java.util.List;

import mobi.zennora.push.MessageStore;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;
import nativesdk.ad.adsdk.libs.task.PoolAsyncTask;

class MessageRefreshTask extends PoolAsyncTask {
    final MessageActivity activity;

    MessageRefreshTask(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMessages((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        refreshAdapter((List<UserInfoEntity>) result);
    }

    //=======================================================================================
    //  后台线程执行
    //=======================================================================================

    protected List<UserInfoEntity> loadMessages(String... params) {
        return MessageStore.getInstance(activity).queryTopicMessages();
    }

    protected void refreshAdapter(List<UserInfoEntity> messages) {
        // If no adapter has been created yet, the fresh list is dropped.
        if (activity.adapter != null) {
            activity.adapter.setItems(messages);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
