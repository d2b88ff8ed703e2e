/*
 * Fetches an image over HTTP and returns it as a Bitmap, or null on a non-200 response or any I/O
 * error. When external storage is mounted, the body is streamed into a temp cache file while
 * DownloadProgress is updated. The file is then decoded through BitmapDecoder, and a successful
 * decode renames it to the URL's cache path so CacheFiles.cacheExists finds it later. Without
 * external storage, the stream is decoded directly.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDownloader {
    public static Bitmap loadBitmap(Context context, String url) {
        return downloadBitmap(context, url);
    }

    private static Bitmap downloadBitmap(Context context, String url) {
        HttpURLConnection urlConnection = null;
        URL str = null;
        Bitmap bitmap = null;
        InputStream inputStream = null;
        long totalLength = 0;
        OutputStream out = null;
        File transferFile = null;
        try {
            str = new URL(url);
            urlConnection = (HttpURLConnection) str.openConnection();
            // Connecting and reading each time out after 20 seconds, which surfaces as an
            // IOException.
            urlConnection.setConnectTimeout(20 * 1000);
            urlConnection.setReadTimeout(20 * 1000);
            int responseCode = urlConnection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null;
            }
            inputStream = urlConnection.getInputStream();
            boolean isExternalStorageAvailable = CacheFiles
                    .isExternalStorageMounted();
            totalLength = urlConnection.getContentLength();
            if (isExternalStorageAvailable) {
                transferFile = CacheFiles.createTempFile(context);

                if (transferFile != null) {
                    out = new FileOutputStream(transferFile);
                    long transferedLength = 0;
                    BufferedInputStream bis = new BufferedInputStream(inputStream, 8192);
                    BufferedOutputStream bos = new BufferedOutputStream(out, 8192);
                    byte[] buffer = new byte[8192];
                    int len = 0;
                    float proportion = 0.0f;
                    while ((len = bis.read(buffer)) > 0) {
                        bos.write(buffer, 0, len);
                        transferedLength += len;
                        // This is the fraction of bytes received so far. For example, 8192 of
                        // 100000 bytes gives 0.08192.
                        proportion = 1.0f * (transferedLength) / totalLength;
                        DownloadProgress.getInstance().updateProgress(url, proportion);
                    }
                    // Flushing and closing before decoding ensures the whole body is on disk.
                    // Setting the streams to null keeps the finally block from closing them again.
                    bos.flush();
                    out.close();
                    out = null;
                    inputStream.close();
                    inputStream = null;
                    bitmap = BitmapDecoder
                            .decodeFile(transferFile.getAbsolutePath());
                    if (bitmap != null) {
                        // Only a decodable file is moved into the cache path. On failure, it stays
                        // at the temp name for the finally block to delete.
                        transferFile.renameTo(CacheFiles.resolveFile(context, url));
                    }
                }
            } else {
                // SkippingInputStream keeps skip() moving when the network stream skips nothing.
                bitmap = BitmapFactory.decodeStream(new SkippingInputStream(inputStream));

            }
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {

                }
            // Removes the file if it is still at the temp path. After a successful rename, nothing
            // remains there to delete.
            if (transferFile != null)
                transferFile.delete();
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return bitmap;
    }

    /**
     * Copies until read returns no more bytes, then flushes the buffer. Both streams are left open
     * for the caller to close.
     */
    public static void copyStream(InputStream in, OutputStream out)
            throws IOException {
        BufferedInputStream bis = new BufferedInputStream(in, 8192);
        BufferedOutputStream bos = new BufferedOutputStream(out, 8192);
        byte[] buffer = new byte[8192];
        int len = 0;
        while ((len = bis.read(buffer)) > 0) {
            bos.write(buffer, 0, len);
        }
        bos.flush();
    }

}
