/*
 * Downloads the ProfileImage's imageUrl in the background and writes the bytes to the portrait
 * file that AppFileUtils derives from that same URL, which is where ProfileImage.loadBitmap later
 * looks for it. Malformed-URL and I/O failures are printed and swallowed, so the task returns null
 * either way and the caller learns of success only by the file appearing.
 */
package com.rendalia.filetransfer.core.common;

import android.os.AsyncTask;

import com.rendalia.filetransfer.utils.AppFileUtils;
import com.rendalia.filetransfer.utils.imageloader.ImageDownloader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ImageDownloadTask extends AsyncTask<Void, Void, Void> {
    final ProfileImage owner;

    ImageDownloadTask(ProfileImage owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            URL url = new URL(owner.imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            // The nested finally blocks close the file before the connection is disconnected, and
            // each runs even if the copy throws.
            try {
                FileOutputStream fos = new FileOutputStream(
                        AppFileUtils.getPortraitFile(owner.imageUrl));
                try {
                    ImageDownloader.copyStream(conn.getInputStream(), fos);
                    conn.getInputStream().close();
                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
