/*
 * Runs the service's connect call off the main thread, then reacts to failure on the main thread.
 * doInBackground and onPostExecute only delegate to the two protected methods, so the work and the
 * UI reaction can be overridden separately. A false result shows a toast and closes the connecting
 * dialog if one exists; a true result changes nothing here.
 */
package com.rendalia.filetransfer.modules.main;

import android.os.AsyncTask;
import android.widget.Toast;

import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.utils.Logger;

class ConnectionStatusTask extends AsyncTask<Void, Void, Boolean> {
    final FileTransferMainActivity activity;

    ConnectionStatusTask(FileTransferMainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return connectInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onConnectionChecked(result);
    }

    protected Boolean connectInBackground(Void... params) {
        // Reads the activity's target device name and listener when the task runs, so both must be
        // set before execute is called.
        return activity.service.connect(activity.targetDeviceName, activity.transferListener);
    }

    protected void onConnectionChecked(Boolean result) {
        Logger.debug("onPostExecute mConnectionStatusCheckRunnable");
        if (!result) {
            Toast.makeText(activity, ResourceIds.ft_connect_remote_device_failed, Toast.LENGTH_SHORT).show();
            if (activity.connectingDialog != null) {
                activity.connectingDialog.dismiss();
            }
        }
    }
}
