/*
 * Background task that writes a history record for each sent item whose title equals the given id.
 * The record carries the item's title, temp file path, icon resource as its type, formatted size
 * and the activity profile name, with an empty path and the constant 2 as its last field.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.os.AsyncTask;

import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.modules.history.db.HistoryDatabase;
import com.rendalia.filetransfer.modules.history.db.HistoryRecord;
import com.rendalia.filetransfer.utils.AppFileUtils;
import com.rendalia.filetransfer.utils.WifiUtils;

class SaveSentHistoryTask extends AsyncTask<Void, Void, Void> {
    final DataTransitSendActivity activity;
    final String itemId;

    SaveSentHistoryTask(DataTransitSendActivity activity, String itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    protected Void doInBackground(Void... n) {
        return saveSentHistory(n);
    }

    protected Void saveSentHistory(Void... params) {
        for (TransferItem item : activity.files) {
            // Items are matched by title, so every item sharing that title gets its own record.
            if (item.title.equals(itemId)) {
                HistoryRecord record = new HistoryRecord(
                        item.getTitle(),
                        AppFileUtils.getTempFile(item.title).getAbsolutePath(),
                        item.getIconRes(),
                        WifiUtils.formatSize(item.getSize()),
                        activity.profile.name,
                        "",
                        2
                );
                HistoryDatabase.getInstance(activity.getApplicationContext()).saveRecord(record);
            }
        }
        return null;
    }
}
