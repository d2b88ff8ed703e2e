package com.rendalia.filetransfer.modules.media;

public class MediaUris
{
  public static String mediaUri(long mediaId, long artistId, long albumId)
  {
    return "music://media/" + mediaId + "@" + artistId + "@" + albumId;
  }
  
  
  
  public static String folderUri(long folderId)
  {
    return "music://folder/" + folderId;
  }
  
  
  
  public static String fileUri(String filePath)
  {
    return "music://file/" + filePath;
  }
}
