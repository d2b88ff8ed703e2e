/*
 * Opens the file behind a tapped inbox row, building a File from the record's stored path and
 * handing it to FileOpenUtils.
 */
package com.rendalia.filetransfer.modules.history;

import android.view.View;
import android.widget.AdapterView;

import com.rendalia.filetransfer.modules.history.db.HistoryRecord;
import com.rendalia.filetransfer.utils.FileOpenUtils;

import java.io.File;

class InboxItemClickListener implements AdapterView.OnItemClickListener {
    final InboxFragment fragment;

    InboxItemClickListener(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row's position equals items.size(), so this check skips footer taps.
        if(position < fragment.items.size()) {
            HistoryRecord record =  fragment.items.get(position);
            FileOpenUtils.openFile(fragment.getContext(), new File(record.path));
        }
    }
}
