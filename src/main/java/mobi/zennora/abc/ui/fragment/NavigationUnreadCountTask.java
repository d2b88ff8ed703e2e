/*
 * Counts unread push messages and shows the count on the navigation menu. doInBackground reads the
 * count from MessageStore; onPostExecute stores it in the fragment's unreadCount, sets it on the
 * third menu item and refreshes the menu adapter.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.push.MessageStore;
import mobi.zennora.abc.ui.model.NavigationMenuItem;
import mobi.zennora.wifilibrary.AppContext;
import nativesdk.ad.adsdk.libs.task.PoolAsyncTask;

class NavigationUnreadCountTask extends PoolAsyncTask {
    final NavigationFragment fragment;

    NavigationUnreadCountTask(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    protected Object doInBackground(Object params[]) {
        // The raw task hands over an Object[], which no cast makes a String[]; the count reads no params.
        return fetchUnreadCount(null);
    }

    protected void onPostExecute(Object result) {
        updateUnreadCount((Integer) result);
    }

    protected Integer fetchUnreadCount(String params[]) {
        return Integer.valueOf(MessageStore.getInstance(AppContext.getAppContext()).countUnread());
    }

    protected void updateUnreadCount(Integer result) {
        fragment.unreadCount = result.intValue();
        ((NavigationMenuItem) fragment.menuItems.get(2)).setCount(fragment.unreadCount);
        fragment.menuAdapter.setItems(fragment.menuItems);
        fragment.menuAdapter.notifyDataSetChanged();
    }
}
