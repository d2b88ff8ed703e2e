/*
 * A background thread queries the external video store for id, bucket id and path, and groups the
 * rows into VideoFolder entries in the fragment's folders list. It does nothing unless the
 * fragment is attached, and it queries only when external storage is mounted. It then posts
 * FolderLoadedRunnable to the UI thread. getActivity is read again before posting, and posting is
 * skipped if it has become null during the query.
 */
package com.rendalia.filetransfer.modules.video;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

class VideoLoaderThread extends Thread {
    final VideoFragment owner;

    VideoLoaderThread(VideoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.activity = owner.getActivity();
        if (owner.activity != null) {
            String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.DATA};
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                Cursor cursor = owner.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        columns, null, null, null);
                // Group the videos by bucket; the folder name is the parent directory of the file.
                while (cursor.moveToNext()) {
                    // Index 1 is BUCKET_ID and index 2 is DATA, following the order of the columns
                    // array.
                    String name = cursor.getString(1);
                    String path = cursor.getString(2);

                    boolean found = false;

                    // Linear search over existing folders, so grouping costs rows times folders
                    // comparisons.
                    for (int i = 0; i < owner.folders.size(); i++) {
                        VideoFolder folder = owner.folders.get(i);
                        if (name.equals(folder.bucketId)) {
                            folder.count++;
                            folder.paths.add(path);
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        VideoFolder folder = new VideoFolder();
                        folder.bucketId = name;
                        folder.paths.add(path);
                        String[] pars = path.split("/");
                        // The second-to-last path segment is the directory, e.g.
                        // "/sdcard/Movies/a.mp4" splits into "", "sdcard", "Movies", "a.mp4" and
                        // gives "Movies".
                        folder.name = pars[pars.length - 2];
                        owner.folders.add(folder);
                    }
                }
                // The cursor is closed only after every row is grouped, so the folder list is
                // complete before the UI runnable is posted.
                cursor.close();
            }

            owner.activity = owner.getActivity();
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new FolderLoadedRunnable(this));
            }
        }
    }

}
