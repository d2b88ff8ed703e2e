/*
 * Click handler that closes the entry activity it was built with, whatever view was clicked.
 */
package com.rendalia.filetransfer.modules.main;

import android.view.View;

class FinishEntryClickListener implements View.OnClickListener {
    final FileTransferEntryActivity activity;

    FinishEntryClickListener(FileTransferEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
