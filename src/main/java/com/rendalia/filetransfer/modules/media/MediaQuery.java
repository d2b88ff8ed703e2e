/*
 * Static helpers over MediaStore's external audio and files tables. Two methods list tracks by
 * album or by artist, and one lists the media_type 2 rows under a folder id, each mapping cursor
 * rows to model objects. The rest repair the index: they fill empty file and folder titles from
 * the last path segment and send music missing from the files table to the media scanner. Several
 * queries splice extra SQL into the projection and selection strings, so such a statement only
 * makes sense when both parts are read together. Each query closes its cursor in a finally block.
 */
package com.rendalia.filetransfer.modules.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.rendalia.filetransfer.modules.media.model.FileObject;
import com.rendalia.filetransfer.modules.media.model.FolderObject;
import com.rendalia.filetransfer.modules.media.model.MediaObject;
import com.rendalia.filetransfer.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaQuery
{
  public static Uri audioUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
  /**
   * Column list shared by the album and artist track queries.
   */
  public static String[] audioColumns = new String[] { android.provider.MediaStore.Audio.Media._ID, android.provider.MediaStore.Audio.Media.ARTIST_ID, android.provider.MediaStore.Audio.Media.ALBUM_ID, android.provider.MediaStore.Audio.Media.DATA, android.provider.MediaStore.Audio.Media.SIZE, android.provider.MediaStore.Audio.Media.TITLE };
  
  
  
  public static List<MediaObject> getTracksByAlbum(Context context, long albumId)
  {
    List tracks = new ArrayList();
    String[] args = new String[] { String.valueOf(albumId) };
    Cursor c = null;
    try
    {
      // Rows come back sorted by title key, with the album id bound as the single "?" argument.
      c = context.getContentResolver().query(audioUri, audioColumns, "album_id=?", args, android.provider.MediaStore.Audio.Media.TITLE_KEY);
      // Moving to -1 puts the cursor before the first row, so the loop's first moveToNext reads
      // row 0 and every row is visited.
      c.moveToPosition(-1);
      for (;;)
      {
        if (!c.moveToNext()) {
          break;
        }
        tracks.add(new MediaObject(c));
      }
    }
    finally
    {
      // c is still null here when the query call itself threw.
      if (c != null) {
        c.close();
      }
    }
    return tracks;
  }
  
  
  
  public static List<MediaObject> getTracksByArtist(Context context, long artistId)
  {
    List tracks = new ArrayList();
    String[] args = new String[] { String.valueOf(artistId) };
    Cursor c = null;
    try {
      // Same walk as getTracksByAlbum, filtered on artist_id instead.
      c = context.getContentResolver().query(audioUri, audioColumns, "artist_id=?", args, android.provider.MediaStore.Audio.Media.TITLE_KEY);
      
      c.moveToPosition(-1);
      for (;;)
      {
        if (!c.moveToNext()) {
          break;
        }
        tracks.add(new MediaObject(c));
      }
    }
    finally {
      if (c != null) {
        c.close();
      }
    }
    return tracks;
  }
  
  
  
  public static List<FileObject> getFilesInFolder(Context context, long folderId)
  {
    List tracks = new ArrayList();
    String[] filesFields = new String[] { android.provider.MediaStore.Files.FileColumns._ID, android.provider.MediaStore.Files.FileColumns.TITLE, android.provider.MediaStore.Files.FileColumns.DATA, android.provider.MediaStore.Files.FileColumns.PARENT, android.provider.MediaStore.Files.FileColumns.SIZE };
    Uri contentUri = android.provider.MediaStore.Files.getContentUri("external");
    // Two bound values: media type 2 and the folder id as a string. The rows are sorted by
    // lowercased title.
    String[] args = new String[] { "2", "" + folderId };
    Cursor c = null;
    try
    {
      c = context.getContentResolver().query(contentUri, filesFields, "media_type=? and parent=?", args, "lower(title)");
      c.moveToPosition(-1);
      for (;;)
      {
        if (!c.moveToNext()) {
          break;
        }
        tracks.add(new FileObject(c));
      }
    }
    finally
    {
      if (c != null) {
        c.close();
      }
    }
    return tracks;
  }
  
  
  
  public static void fixEmptyFileTitles(Context context)
  {
    // Nothing is written when no rows match.
    List tracks = queryFilesWithEmptyTitle(context);
    if (tracks.size() > 0)
    {
      Logger.debug("MediaQuery fixFileColumnsEmptyFill " + tracks.size());
      Uri contentUri = android.provider.MediaStore.Files.getContentUri("external");
      Iterator localIterator = tracks.iterator();
      for (;;)
      {
        if (!localIterator.hasNext()) {
          break;
        }
        FileObject item = (FileObject)localIterator.next();
        ContentValues values = new ContentValues();
        // The title becomes the file name, e.g. "/sdcard/Music/song.mp3" gives "song.mp3".
        values.put(android.provider.MediaStore.Files.FileColumns.TITLE, getLastPathSegment(item.filePath));
        String[] args = new String[] { "" + item.fileId };
        // One update per row, matched by its _id.
        context.getContentResolver().update(contentUri, values, "_id=?", args);
      }
    }
  }
  
  
  
  private static List<FileObject> queryFilesWithEmptyTitle(Context context)
  {
    List tracks = new ArrayList();
    String[] filesFields = new String[] { android.provider.MediaStore.Files.FileColumns._ID, android.provider.MediaStore.Files.FileColumns.TITLE, android.provider.MediaStore.Files.FileColumns.DATA, android.provider.MediaStore.Files.FileColumns.PARENT, android.provider.MediaStore.Files.FileColumns.SIZE };
    Uri contentUri = android.provider.MediaStore.Files.getContentUri("external");
    String[] args = new String[] { "2", "" };
    Cursor c = null;
    try
    {
      // title=? bound to an empty string matches only empty titles; rows whose title is NULL fail
      // an SQL equality test and are not returned.
      c = context.getContentResolver().query(contentUri, filesFields, "media_type=? and title=?", args, null);
      c.moveToPosition(-1);
      for (;;)
      {
        if (!c.moveToNext()) {
          break;
        }
        tracks.add(new FileObject(c));
      }
    }
    finally {
      if (c != null) {
        c.close();
      }
    }
    return tracks;
  }
  
  
  
  private static String getLastPathSegment(String pathString)
  {
    // lastIndexOf gives -1 when there is no separator, so +1 starts at 0 and the whole string
    // comes back; "a/b" returns "b".
    return pathString.substring(pathString.lastIndexOf(File.separator) + 1);
  }
  
  
  
  public static void rescanAudioFiles(Context context)
  {
    List wrongAudiosPaths = queryUnindexedAudioPaths(context);
    if (wrongAudiosPaths.size() > 0)
    {
      Logger.debug("MediaQuery fixUnInputAudioToFileDB " + wrongAudiosPaths.size());
      // Paths go to the scanner with no MIME types and no callback, so this returns without
      // waiting for the scan.
      MediaScannerConnection.scanFile(context, (String[])wrongAudiosPaths.toArray(new String[wrongAudiosPaths.size()]), null, null);
    }
  }
  
  
  
  // the projection and selection are spliced into one SQL statement that lists music not yet in the files table
  private static List<String> queryUnindexedAudioPaths(Context context)
  {
    List paths = new ArrayList();
    Uri contentUri = android.provider.MediaStore.Files.getContentUri("external");
    // The projection text reads from the audio table rather than files, and it opens the subquery
    // that the selection ends.
    String[] projection = new String[] { "_data from audio where is_music=1 and _data not in(select _data " };
    String[] args = new String[] { "2" };
    Cursor c = null;
    try
    {
      // The trailing parenthesis in the selection belongs to that subquery, so neither string can
      // be edited alone.
      c = context.getContentResolver().query(contentUri, projection, "media_type=? )", args, null);
      c.moveToPosition(-1);
      while (c.moveToNext()) {
        // Column 0 is _data, the only selected column.
        paths.add(c.getString(0));
      }
    } finally { if (c != null) c.close();
    }
    return paths;
  }
  
  
  
  public static void fixEmptyFolderTitles(Context context)
  {
    Uri contentUri = android.provider.MediaStore.Files.getContentUri("external");
    // A is each files row. B is opened here and finished in the selection, and it counts rows per
    // parent, so the join yields folders that hold matching children.
    String[] projection = new String[] { "A." + android.provider.MediaStore.Files.FileColumns._ID + "," + "A." + android.provider.MediaStore.Files.FileColumns.TITLE + "," + "A." + android.provider.MediaStore.Files.FileColumns.DATA + "," + "B.number from files as A" + "," + "(select " + android.provider.MediaStore.Files.FileColumns.PARENT + "," + "count(" + android.provider.MediaStore.Files.FileColumns._ID + ") as number" };
    
    List<FolderObject> items = new ArrayList<FolderObject>();
    Cursor c = null;
    try {
      // The selection ends B's filter on media type 2 and groups it by parent. It then keeps
      // folders whose id equals some B.parent and whose title is NULL. The value is written into
      // the SQL, so no arguments are bound.
      c = context.getContentResolver().query(contentUri, projection, "media_type=" + 2 + ") group by " + " " + android.provider.MediaStore.Files.FileColumns.PARENT + " ) as B" + " " + "where" + " " + "(A." + android.provider.MediaStore.Files.FileColumns._ID + "=" + "B." + android.provider.MediaStore.Files.FileColumns.PARENT + " and " + "A." + android.provider.MediaStore.Files.FileColumns.TITLE + " is " + "NULL", null, null);
      
      c.moveToPosition(-1);
      while (c.moveToNext()) {
        items.add(new FolderObject(c));
      }
    } finally { if (c != null) c.close();
    }
    // Logged even when no folder matches; the update loop then does nothing.
    Logger.debug("MediaQuery fixEmptyFolder " + items.size());
    for (FolderObject item : items) {
      ContentValues values = new ContentValues();
      // The title is the last path segment, e.g. "/storage/emulated/0/Music" gives "Music".
      String folderTitle = item.folderPath.substring(item.folderPath.lastIndexOf(java.io.File.separator) + 1);
      
      values.put(android.provider.MediaStore.Files.FileColumns.TITLE, folderTitle);
      String[] args = new String[] { "" + item.folderId };
      context.getContentResolver().update(contentUri, values, "_id=?", args);
    }
  }
}
