/*
 * Confirmation dialog, built as a DialogFragment, that asks the user before abandoning a running
 * transfer.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.rendalia.filetransfer.R;

public class CancelTransferDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        // The negative button has a null listener, so "no" only dismisses the dialog. The positive
        // button closes the host activity through CancelTransferClickListener.
        builder.setTitle(R.string.ft_warning).setMessage(R.string.ft_confirm_cancel).setNegativeButton(R.string.ft_no, null).setPositiveButton(R.string.ft_cancel_transfer,
                new CancelTransferClickListener(this));
        return builder.create();
    }
}
