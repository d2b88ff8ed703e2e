/*
 * Dialog, built as a DialogFragment, that tells the user a transfer was interrupted.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.rendalia.filetransfer.R;

public class TransferInterruptedDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        // There is only a positive button, and it closes the host activity through
        // TransferInterruptedClickListener.
        builder.setTitle(R.string.ft_transfer_warn).setMessage(R.string.ft_transfer_interrtuped).setPositiveButton(R.string.ft_ok, new TransferInterruptedClickListener(this));
        return builder.create();
    }


}
