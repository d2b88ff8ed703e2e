/*
 * Photo entry for the transfer list, built from MediaStore rows. It keeps bucket id, display name,
 * file path and a selection flag in public fields, and answers the TransferItem overrides from the
 * path and name.
 */
package com.rendalia.filetransfer.modules.image;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.utils.Logger;

import java.io.File;

public class PhotoItem extends TransferItem
{
  public void setBucketId(String bucketId)
  {
    this.bucketId = bucketId;
  }
  
  
  
  public String getBucketId()
  {
    return bucketId;
  }
  
  
  
  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }
  
  
  
  public String getDisplayName()
  {
    return displayName;
  }
  
  
  
  public void setFilePath(String filePath)
  {
    this.filePath = filePath;
  }
  
  
  
  public String getFilePath()
  {
    return filePath;
  }
  
  
  
  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }
  
  
  
  public boolean isSelected()
  {
    return selected;
  }
  
  
  
  @Override
  public String getTitle()
  {
    return getDisplayName();
  }
  
  
  
  @Override
  public String getThumbnailUrl()
  {
    return "image://" + getFilePath();
  }
  
  
  
  @Override
  public int getKind()
  {
    return AppResources.ft_file_icon;
  }
  
  
  
  @Override
  public boolean isFolder()
  {
    Logger.debug("Photo isFolder");
    return false;
  }
  
  
  
  @Override
  public File getFile()
  {
    return new File(getFilePath());
  }
  
  
  
  @Override
  public int getIconRes()
  {
    return 2;
  }
  
  
  
  @Override
  protected long computeSize()
  {
    // Size is read from disk on each call, and File.length() gives 0 when the file does not exist.
    return getFile().length();
  }
  
  
  
  public boolean hasFilePath(String path)
  {
    // Exact string comparison, with no path normalisation.
    return getFilePath().equals(path);
  }
  
  public String bucketId;
  public String displayName;
  public String filePath;
  public boolean selected;
}
