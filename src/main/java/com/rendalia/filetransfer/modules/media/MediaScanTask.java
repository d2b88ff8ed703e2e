/*
 * Runs on a new thread started by MusicFragment and calls the three MediaQuery steps in order; an
 * exception is printed and swallowed, and any remaining steps are skipped.
 */
package com.rendalia.filetransfer.modules.media;

import android.content.Context;

class MediaScanTask implements Runnable {

    final MusicFragment fragment;
    final Context context;

    MediaScanTask(MusicFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            MediaQuery.rescanAudioFiles(context);
            MediaQuery.fixEmptyFileTitles(context);
            MediaQuery.fixEmptyFolderTitles(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
