/*
 * Fragment base that forwards its add and remove transfer calls to the hosting
 * FileTransferMainActivity, with no-op defaults for key and change events.
 */
package com.rendalia.filetransfer.base;

import android.view.KeyEvent;

import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.modules.main.FileTransferMainActivity;

public class TransferFragment extends BaseFragment {
    /**
     * Returns false, so the key stays unhandled unless a subclass overrides this.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void addTransfer(TransferItem transfer) {
        // The cast throws ClassCastException under any other host activity, and a detached
        // fragment gets null here.
        FileTransferMainActivity activity = (FileTransferMainActivity) getActivity();
        activity.addTransferObject(transfer);
    }

    public void removeTransfer(TransferItem transfer) {
        FileTransferMainActivity activity = (FileTransferMainActivity) getActivity();
        activity.removeTransferObject(transfer);
    }

    public void onTransferChanged(TransferItem transferItem) {
    }
}
