/*
 * Background task that records a received file in the history database and asks the media scanner
 * to index it. It looks up entities with the given id in the activity's current request message,
 * skips any whose relative path resolves outside the app file directory, saves a history record
 * with the constant 1 as its last field for the rest, and hands all collected paths to the media
 * scanner in a single call.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.util.Log;

import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.modules.history.db.HistoryDatabase;
import com.rendalia.filetransfer.modules.history.db.HistoryRecord;
import com.rendalia.filetransfer.utils.AppFileUtils;
import com.rendalia.filetransfer.utils.WifiUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class SaveReceivedFilesTask extends AsyncTask<Void, Void, Void> {
    final DataTransitReceiveActivity activity;
    final String entityId;

    SaveReceivedFilesTask(DataTransitReceiveActivity activity, String entityId) {
        this.activity = activity;
        this.entityId = entityId;
    }

    @Override
    protected Void doInBackground(Void... n) {
        return saveReceivedFiles(n);
    }

    protected Void saveReceivedFiles(Void... params) {
        List<String> scanPaths = new ArrayList<String>();
        for (FileEntity entity : activity.requestMessage.fileEntityList) {
            // Every entity with a matching id is handled, so duplicate ids produce several records
            // and scan paths.
            if (entity.id.equals(entityId)) {
                File target = new File(AppFileUtils.getFileDir(), entity.path);
                // A skipped entity gets neither a history record nor a media scan.
                if (!isInsideFileDir(target)) {
                    continue;
                }
                HistoryRecord record = new HistoryRecord(
                        entity.fileName,
                        AppFileUtils.getTempFile(entity.id).getAbsolutePath(),
                        entity.type,
                        WifiUtils.formatSize(entity.size),
                        activity.requestMessage.name,
                        target.getAbsolutePath(),
                        1
                );
                HistoryDatabase.getInstance(activity.getApplicationContext()).saveRecord(record);
                scanPaths.add(AppFileUtils.getFileDir() + File.separator + entity.path);
            }
        }
        Log.i("===========", scanPaths.toString());

        MediaScannerConnection.scanFile(activity.getApplicationContext(), scanPaths.toArray(new String[scanPaths.size()]), null, null);

        return null;
    }

    /**
     * Resolves both paths canonically, which removes dot segments and follows symbolic links, then
     * accepts the directory itself or anything below it. Adding the trailing separator stops a
     * sibling such as /files2 from matching a base of /files; an IOException counts as outside.
     */
    private static boolean isInsideFileDir(File file) {
        try {
            String base = new File(AppFileUtils.getFileDir(), ".").getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
