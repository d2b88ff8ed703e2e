/*
 * Inbox history page: shows records of type 1 from HistoryDatabase in a SlideListView with a
 * location footer. Items load on a background thread through InboxLoadTask, which replaces items
 * and then posts InboxLoadCompleteTask to build the adapter on the UI thread, so adapter stays
 * null until that runs. Row buttons go through InboxActionListener and row taps open the file.
 * deleteItem and clearData change both the database and the in-memory list, then refresh the
 * adapter; onDestroy recycles the record bitmaps.
 */
package com.rendalia.filetransfer.modules.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.modules.history.db.HistoryDatabase;
import com.rendalia.filetransfer.modules.history.db.HistoryRecord;
import com.rendalia.filetransfer.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class InboxFragment extends BaseHistoryFragment {
    HistoryAdapter adapter;
    SlideListView listView;
    MenuTouchHandler touchHandler;
    /**
     * Replaced by InboxLoadTask with the query result; the adapter keeps the list it is given when
     * loading completes.
     */
    List<HistoryRecord> items = new ArrayList<HistoryRecord>();
    ItemActionListener actionListener = new InboxActionListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new InboxItemClickListener(this);

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView inboxText = new TextView(getActivity());
        inboxText.setText("InboxFragment");

        View view = inflater.inflate(FileTransferLayoutIds.ft_inbox_outbox_layout, container, false);

        // The layout must contain a SlideListView under history_list.
        listView = (SlideListView) view.findViewById(FileTransferViewIds.history_list);
        // Read by InboxActionListener to record which row's menu is open.
        touchHandler = new MenuTouchHandler(this);
        listView.setOnTouchableChangeListener(touchHandler);
        listView.setOnItemClickListener(itemClickListener);

        View bottom = inflater.inflate(FileTransferLayoutIds.ft_history_bottom_view, null);
        TextView location = (TextView) bottom.findViewById(FileTransferViewIds.location);
        location.append(": /sdcard/Swift_Files");
        // The footer's position equals items.size(), so InboxItemClickListener's bounds check
        // ignores taps on it.
        listView.addFooterView(bottom);

        // Called after listView is set, because the completion task attaches the adapter to it.
        loadItems();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Bitmaps are recycled here, so the records must not be drawn after the fragment is
        // destroyed.
        for (HistoryRecord record : items) {
            if (record.icon != null && !record.icon.isRecycled()) {
                record.icon.recycle();
            }
        }
    }

    private void loadItems() {
        new Thread(new InboxLoadTask(this)).start();
    }

    final void deleteItem(int position) {
        // A position at or past the end is logged and ignored, e.g. position 5 with 5 items.
        if (position >= items.size()) {
            Logger.error("position is out of size");
            return;
        }

        HistoryRecord record = items.get(position);
        // The database row is removed first, then the list entry at the same index.
        HistoryDatabase.getInstance(getActivity()).deleteRecord(record.id);
        items.remove(position);

        // Requires loading to have finished, since adapter is created only then.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void clearData() {
        super.clearData();
        // The adapter shares this list, so the refresh shows it empty; clearAll then empties the
        // database.
        items.clear();
        adapter.notifyDataSetChanged();
        HistoryDatabase.getInstance(getActivity()).clearAll();
    }
}
