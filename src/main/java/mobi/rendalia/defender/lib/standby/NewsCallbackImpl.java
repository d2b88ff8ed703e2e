/*
 * Turns a loaded news list into one text line and passes it to the controller's panel. The list
 * arrives through NewsFetchTask's result on the main thread. The text is sent as a what-5 message,
 * which WeakControllerHandler applies with setNewsData. An error clears the panel's news directly.
 */
package mobi.rendalia.defender.lib.standby;

import android.os.Message;

import java.util.List;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.callback.ListCallback;
import mobi.rendalia.defender.lib.model.ItemData;
import mobi.rendalia.defender.lib.model.ListData;

class NewsCallbackImpl implements ListCallback {

    final StandbyController controller;    
    
    NewsCallbackImpl(StandbyController controller) {
        this.controller = controller;
    }

    @Override
    public void onListLoaded(ListData listData) {
        // The timestamp is stamped before the text is built, so isNewsUpdateDue stays false until
        // the update period has passed again.
        DefenderSettings.setNewsTimeStamp(controller.context, System.currentTimeMillis());
        int newsNum = DefenderSettings.getNewsNum(controller.context);
        List<ItemData> items = listData.getItems();
        StringBuilder builder = new StringBuilder();
        // For example, with 10 items and a news count of 3, the text is "a  b  c  " with two
        // trailing spaces. A null list, or a count of zero or less, gives an empty string.
        int count = items == null ? 0 : Math.min(items.size(), newsNum);
        for (int i=0; i<count; i++) {
            ItemData item = items.get(i);
            builder.append(item.getText()).append("  ");
        }
        Message message = new Message();
        message.what = 5;
        message.obj = builder.toString();
        controller.handler.sendMessage(message);
    }

    @Override
    public void onListError() {
        // The timestamp is not updated on error, so the next successful show attempt fetches
        // again.
        controller.lockView.setNewsData("");
    }
}
