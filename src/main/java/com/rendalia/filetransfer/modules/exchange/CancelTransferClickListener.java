/*
 * Positive-button handler of CancelTransferDialog that finishes whichever activity hosts the
 * dialog, which closes the transfer screen.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.DialogInterface;

class CancelTransferClickListener implements DialogInterface.OnClickListener {
    final CancelTransferDialog dialog;

    CancelTransferClickListener(CancelTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.getActivity().finish();
    }
}
