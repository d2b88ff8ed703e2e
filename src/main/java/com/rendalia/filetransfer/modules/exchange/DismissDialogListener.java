/*
 * Dialog button listener that only dismisses the dialog it is attached to; the stored receive
 * activity is not read by the click.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final FileReceiveActivity activity;

    DismissDialogListener(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
