/*
 * Runs on the UI thread after loading: it sorts the fragment's folders by name ascending, then
 * attaches the folder adapter so the list shows them.
 */
package com.rendalia.filetransfer.modules.video;

import java.util.Collections;

class FolderLoadedRunnable implements Runnable {
    final VideoLoaderThread loader;

    FolderLoadedRunnable(VideoLoaderThread loaderThread) {
        loader = loaderThread;
    }

    @Override
    public void run() {
        Collections.sort(loader.owner.folders, new VideoFolderComparator(1));
        loader.owner.folderList.setAdapter(loader.owner.folderAdapter);
    }
}
