/*
 * Sums the sizes of the given transfer items off the main thread, then writes the item count and
 * formatted total into the dialog's info text.
 */
package com.rendalia.filetransfer.modules.main;

import android.os.AsyncTask;

import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.utils.WifiUtils;

import java.util.ArrayList;

class FileSizeTask extends AsyncTask<Void, Void, Long> {
    final SelectedFilesDialog dialog;
    final ArrayList files;

    FileSizeTask(SelectedFilesDialog dialog, ArrayList files) {
        this.dialog = dialog;
        this.files = files;
    }

    @Override
    protected Long doInBackground(Void... params) {
        return computeTotalSize(params);
    }

    @Override
    protected void onPostExecute(Long result) {
        showTotalSize(result);
    }

    protected Long computeTotalSize(Void... params) {
        long totalSize = 0;
        // The raw list is cast here, so every element must be a TransferItem or the loop throws
        // ClassCastException.
        for (TransferItem file : (ArrayList<TransferItem>) files) {
            totalSize += file.getSize();
        }
        return totalSize;
    }

    protected void showTotalSize(Long result) {
        // Skips the text update when the fragment is no longer attached, since getString needs its
        // resources.
        if (dialog.isAdded()) {
            dialog.infoText.setText(String.format(dialog.getString(ResourceIds.ft_file_dialog_size),
                    files.size(), WifiUtils.formatSize(result)));
        }

        // An empty list closes the dialog, for example after the last item is removed.
        if (files.size() == 0) {
            dialog.dismiss();
        }
    }
}
