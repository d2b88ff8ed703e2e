/*
 * Outbox history page: shows records of type 2 in a SlideListView, loading them on a background
 * thread through OutboxLoadTask, which posts OutboxLoadCompleteTask to set a mode 2 adapter on the
 * UI thread. Row buttons are handled by OutboxActionListener and menu closing by
 * OutboxTouchHandler. deleteItem removes a record from both the database and the list, clearData
 * empties the in-memory list, and onDestroy recycles the record bitmaps.
 */
package com.rendalia.filetransfer.modules.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.modules.history.db.HistoryDatabase;
import com.rendalia.filetransfer.modules.history.db.HistoryRecord;
import com.rendalia.filetransfer.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class OutboxFragment extends BaseHistoryFragment {
    HistoryAdapter adapter;
    SlideListView listView;
    OutboxTouchHandler touchHandler;
    /**
     * Replaced by the load task; the adapter keeps the list it is given.
     */
    List<HistoryRecord> items = new ArrayList<HistoryRecord>();
    ItemActionListener actionListener = new OutboxActionListener(this);

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(FileTransferLayoutIds.ft_inbox_outbox_layout, container, false);

        listView = (SlideListView) view.findViewById(FileTransferViewIds.history_list);
        touchHandler = new OutboxTouchHandler(this);
        listView.setOnTouchableChangeListener(touchHandler);

        // Called after listView is set, because the completion task attaches the adapter to it.
        loadItems();

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Recycled bitmaps can't be drawn again, so this runs only when the fragment is destroyed.
        for (HistoryRecord record : items) {
            if (record.icon != null && !record.icon.isRecycled()) {
                record.icon.recycle();
            }
        }
    }

    private void loadItems() {
        new Thread(new OutboxLoadTask(this)).start();
    }

    final void deleteItem(int position) {
        // e.g. with 3 items, position 3 is logged and ignored.
        if (position >= items.size()) {
            Logger.error("position is out of size");
            return;
        }

        HistoryRecord record = items.get(position);
        HistoryDatabase.getInstance(getActivity()).deleteRecord(record.id);
        items.remove(position);

        // Requires loading to have finished, since adapter is created only then.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void clearData() {
        super.clearData();

        // The adapter shares this list, so the refresh shows it empty.
        items.clear();
        adapter.notifyDataSetChanged();
    }
}
