/*
 * OK-button handler of TransferInterruptedDialog that finishes the activity hosting the dialog.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.DialogInterface;

class TransferInterruptedClickListener implements DialogInterface.OnClickListener {
    final TransferInterruptedDialog dialog;

    TransferInterruptedClickListener(TransferInterruptedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.getActivity().finish();
    }
}
