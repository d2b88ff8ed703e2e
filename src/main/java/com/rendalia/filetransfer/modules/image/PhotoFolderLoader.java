/*
 * Loads device photos from MediaStore on a background thread, groups them into ImageFolder objects
 * by bucket id and hands the result to the fragment. doInBackground replaces fragment.folders,
 * fills it one cursor row at a time and sorts it. onPostExecute then calls initAlbumAdapter on the
 * UI thread to show the list.
 */
package com.rendalia.filetransfer.modules.image;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

class PhotoFolderLoader extends AsyncTask<Object, ImageFolder, Object>
{
  final ImagePickerFragment fragment;
  
  PhotoFolderLoader(ImagePickerFragment fragment)
  {
    this.fragment = fragment;
  }
  
  protected Object doInBackground(Object[] params)
  {
    fragment.folders = new ArrayList();
    Context context = fragment.getActivity();
    // With no activity the folder list stays empty, yet onPostExecute still runs initAlbumAdapter.
    if (context == null) {
      return null;
    }
    String[] projection = { "_id", "bucket_id", "bucket_display_name", "_data", "_display_name" };
    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
    // folderKeys holds bucket ids in the same order as folders, so an id's index here is its
    // folder's index in that list until the sort.
    ArrayList folderKeys = new ArrayList();
    fragment.folders.clear();
    if (cursor != null) {
      while (true)
      {
        if (!cursor.moveToNext()) {
          break;
        }
        PhotoItem photo = new PhotoItem();
        photo.setBucketId(cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")));
        photo.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
        photo.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
        // The first photo seen in a bucket becomes that folder's cover, and that photo's parent
        // directory becomes the folder path.
        if (!folderKeys.contains(photo.getBucketId()))
        {
          ImageFolder newFolder = new ImageFolder();
          newFolder.setKey(photo.getBucketId());
          newFolder.setTitle(cursor.getString(cursor.getColumnIndex("bucket_display_name")));
          newFolder.setCoverPath(photo.getFilePath());
          newFolder.setFolderPath(new File(photo.getFilePath()).getParent());
          newFolder.getImages().add(photo);
          fragment.folders.add(newFolder);
          folderKeys.add(newFolder.getKey());
        }
        else
        {
          ImageFolder folder = fragment.folders.get(folderKeys.indexOf(photo.getBucketId()));
          folder.getImages().add(photo);
        }
      }
      cursor.close();
      Collections.sort(fragment.folders, new FolderNameComparator(fragment));
    }
    return null;
  }
  
  protected void onPostExecute(Object object)
  {
    fragment.initAlbumAdapter();
  }
}
