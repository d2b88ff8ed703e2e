/*
 * Negative-button handler for the clear-history dialog; it only dismisses the dialog and leaves
 * every stored record untouched.
 */
package com.rendalia.filetransfer.modules.history;

import android.content.DialogInterface;

class ClearCancelListener implements DialogInterface.OnClickListener {
    final HistoryActivity activity;

    ClearCancelListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
