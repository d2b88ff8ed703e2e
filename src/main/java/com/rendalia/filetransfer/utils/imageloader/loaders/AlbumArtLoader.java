/*
 * Produces a cover-art bitmap for a song, for the first song in a folder, or for an audio file
 * path, using the media content provider. loadBitmap turns each request into a song id, an album
 * id and an artist id, with -1 for any id a lookup could not find, and passes the three ids to
 * loadFromIds. That method fills in a missing album from the artist. It then tries a downscaled
 * decode, a full-size stream decode and finally a per-song or per-album descriptor decode,
 * stopping at the first non-null bitmap. Each query closes its cursor, and each decode closes its
 * descriptor or stream, before returning.
 */
package com.rendalia.filetransfer.utils.imageloader.loaders;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.imageloader.ImageTask;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AlbumArtLoader extends ImageTask {
    /**
     * Simple class name, put in front of debug log lines.
     */
    private final String tag = getClass().getSimpleName();
    /**
     * Base URI of album cover art; appending an album id addresses that album's picture.
     */
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * @param url host is "media", "folder" or "file"; path is "songid@albumid@artistid", the folder id or the file path
     */
    @Override
    public Bitmap loadBitmap(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Strips the leading slash, so a path of "/12@34@56" becomes "12@34@56".
        String path = uri.getPath().substring(1);//remove the "/" at the start of path
        Bitmap bitmap = null;
        if ("media".equals(host)) {
            // With "12@34@56" this gives song 12, album 34 and artist 56. Fewer than three parts,
            // or non-numeric text, makes the parsing below throw instead of returning null.
            String[] ids = path.split("@");
            long songid = Long.parseLong(ids[0]);
            long albumid = Long.parseLong(ids[1]);
            long artistid = Long.parseLong(ids[2]);
            Logger.debug(tag + " load songid:" + songid + " albumid:" + albumid);
            bitmap = loadFromIds(songid, albumid, artistid);
        } else if ("folder".equals(host)) {
            long id = Long.parseLong(path);
            // Resolves the folder to its first audio file and then to that file's ids; a folder
            // with no audio yields {-1,-1,-1}.
            long[] trackIds = loadFolderTrackIds(id);
            bitmap = loadFromIds(trackIds[0], trackIds[1], trackIds[2]);
        } else if ("file".equals(host)) {
            long[] trackIds = queryTrackIds(path);
            bitmap = loadFromIds(trackIds[0],trackIds[1],trackIds[2]);
        }
        // Null when the host is none of the three known values or when every source failed.
        return bitmap;
    }


    /**
     * @param folderId the folder id
     * @return the ids {trackid,albumid,artistid}
     */
    private long[] loadFolderTrackIds(long folderId) {
        // Queries the files table for audio entries whose parent is the folder, reading only the
        // stored file path.
        Cursor cursor = null;
        try {
            String projection[] = {MediaStore.MediaColumns.DATA};
            Uri uri = MediaStore.Files.getContentUri("external");
            String selection = "media_type=? and parent=?";
            String args[] = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO), "" + folderId};
            // The "limit 1" rides on the sort clause, so the provider returns only the first title
            // in case-insensitive order.
            String order = "lower(title) limit 1";
            cursor = context.getContentResolver().query(uri, projection, selection, args, order);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                // The path is looked up in the audio table for its ids; the finally block still
                // closes this cursor after the return.
                return queryTrackIds(filePath);
            } else {
                return new long[]{-1,-1,-1};
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Finds one audio row whose stored path equals filePath exactly and returns {trackid, albumid,
     * artistid}, or {-1,-1,-1} when no row matches.
     */
    private long[] queryTrackIds(String filePath) {
        Cursor cursor = null;
        try {
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.ALBUM_ID, MediaStore.Audio.AudioColumns.ARTIST_ID};
            String selection = MediaStore.Audio.Media.DATA + "=?";
            String[] selectionArgs = new String[]{filePath};
            String order = MediaStore.Audio.Media.TITLE_KEY + " limit 1";
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, order);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                long trackid = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                long albumid = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                long artistid = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
                return new long[]{trackid,albumid,artistid};
            } else {
                return new long[]{-1,-1,-1};
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Tries the sources in a fixed order and returns the first bitmap obtained, or null when all
     * of them fail.
     */
    private Bitmap loadFromIds(long songid, long albumid, long artistid) {
        Bitmap bitmap = null;
        if (songid < 0 && albumid < 0) {//只知道艺术家id，去找同艺术家的歌曲
            // The album of the artist's first song by title key is used; the lookup returns -1
            // when the artist has no audio rows.
            albumid = queryAlbumIdByArtist(artistid);
        }
        // An album id of 0 or below skips both album-based decodes and goes straight to the last
        // fallback.
        if (albumid > 0) {
            // Target is a 60dp square; at density 2.0 that is 120 pixels.
            int size = dpToPx(context, 60);
            bitmap = loadScaledAlbumArt(context, albumid, size, size);
            if (bitmap == null) {
                // Full-size decode through an input stream, used when the scaled decode failed.
                bitmap = loadAlbumArtStream(context, albumid);
            }
        }
        if (bitmap == null) {
            // Last resort, by song when the album is unknown and by album otherwise; it returns
            // null when both ids are negative.
            bitmap = loadAlbumArt(context, songid, albumid);
        }
        return bitmap;
    }


    /**
     * @param artistid the given artist id
     * @return find an albumid(in first record) belong to the given artist
     */
    private long queryAlbumIdByArtist(long artistid) {
        Cursor cursor = null;
        try {
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.AudioColumns.ALBUM_ID};
            String selection = MediaStore.Audio.AudioColumns.ARTIST_ID + "=?";
            String[] args = new String[]{String.valueOf(artistid)};
            String order = MediaStore.Audio.Media.TITLE_KEY + " limit 1";
            cursor = context.getContentResolver().query(uri, projection, selection, args, order);
            // -1 tells loadFromIds that no album was found.
            if (cursor == null || cursor.getCount() <= 0) {
                return -1;
            }
            cursor.moveToFirst();
            return cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Decodes cover art at full size from a file descriptor. A negative album id selects the
     * per-song art URI; any other album id selects the album's art. Any exception, including a
     * missing picture, gives null.
     */
    private Bitmap loadAlbumArt(Context context, long songid, long albumid) {
        if (albumid < 0 && songid < 0) {
            return null;
        }
        try {
            Bitmap bitmap = null;
            if (albumid < 0) {
                Uri uri = Uri.parse("content://media/external/audio/media/" + songid + "/albumart");
                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                if (pfd != null) {
                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                    } finally {
                        pfd.close();
                    }
                }
            } else {
                Uri uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumid);
                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                if (pfd != null) {
                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                    } finally {
                        pfd.close();
                    }
                }
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Load and resize the album art into the given width/height
     */
    private Bitmap loadScaledAlbumArt(Context context, long album_id, int width, int height) {
        ParcelFileDescriptor fd = null;
        final ContentResolver res = context.getContentResolver();
        Uri uri = ContentUris.withAppendedId(ALBUM_ART_URI, album_id);
        if (uri != null) {
            try {
                fd = res.openFileDescriptor(uri, "r");
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // First pass reads only the image dimensions and decodes no pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(
                        fd.getFileDescriptor(), null, opts);
                // The loop compares half of the current size, so sampleSize doubles only while the
                // image sampled at double that factor would still exceed the target in both
                // dimensions.
                int w = opts.outWidth >> 1;
                int h = opts.outHeight >> 1;
                // Example: a 500x500 source with width and height 120 starts at w=h=250. The loop
                // reaches 125 with sampleSize 2, then 62 with sampleSize 4, and stops. The decode
                // is about 125x125 and is then scaled to 119x120.
                int sampleSize = 1;
                // The width target is one pixel less than requested, so the result is (width - 1)
                // by height.
                int targetW = width - 1;
                int targetH = height;
                // halve the size until it no longer exceeds the target
                while (w > targetW && h > targetH) {
                    w = w >> 1;
                    h = h >> 1;
                    sampleSize = sampleSize << 1;
                }
                BitmapFactory.Options sOpts = new BitmapFactory.Options();
                sOpts.inSampleSize = sampleSize;
                sOpts.inJustDecodeBounds = false;
                // Second pass decodes pixels from the same descriptor at the power-of-two sample
                // size found above.
                Bitmap b = BitmapFactory.decodeFileDescriptor(
                        fd.getFileDescriptor(), null, sOpts);
                if (b != null) {
                    /* finally rescale to exactly the size we need */
                    if (sOpts.outWidth != targetW || sOpts.outHeight != targetH) {
                        Bitmap tmp = Bitmap.createScaledBitmap(b, targetW, targetH, true);
                        if (tmp != b) {
                            // The unscaled bitmap is released only when createScaledBitmap
                            // returned a different object.
                            b.recycle();
                        }
                        b = tmp;
                    }
                }
                return b;
            } catch (Exception e) {
                // Any failure, including a missing art file, yields null so that loadFromIds can
                // try the stream decode.
                return null;
            } finally {
                // The descriptor is closed on every path, and a close error is ignored.
                try {
                    if (fd != null) {
                        fd.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        return null;
    }


    /**
     * @return request music album cover art Bitmap
     */
    public static Bitmap loadAlbumArtStream(Context context, long albumId) {
        // Decodes at full size with default options. A missing picture (FileNotFoundException)
        // gives null, and the stream is closed on every path.
        Bitmap bitmap = null;
        final ContentResolver res = context.getContentResolver();
        final Uri uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
        if (uri != null) {
            InputStream in = null;
            try {
                in = res.openInputStream(uri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (FileNotFoundException e) {
                bitmap = null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return bitmap;
    }


    /**
     * Converts dp to pixels, rounded to nearest: 60dp at density 1.5 gives 90 + 0.5, which
     * truncates to 90.
     */
    private static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.density * dp + 0.5f);
    }

}
