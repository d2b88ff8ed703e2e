/*
 * Click handler that finishes the main transfer activity it holds, ignoring which view was
 * clicked.
 */
package com.rendalia.filetransfer.modules.main;

import android.view.View;

class FinishMainClickListener implements View.OnClickListener {
    final FileTransferMainActivity activity;

    FinishMainClickListener(FileTransferMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
