/*
 * Orders ImageFolder items by the lowercased first character of their folder name, for sorting the
 * picker's folder list.
 */
package com.rendalia.filetransfer.modules.image;

import java.util.Comparator;

class FolderNameComparator implements Comparator
{
  final ImagePickerFragment fragment;
  
  FolderNameComparator(ImagePickerFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public int compare(Object left, Object right)
  {
    ImageFolder item0 = (ImageFolder)left;
    ImageFolder item1 = (ImageFolder)right;
    // Only one character is compared, so "Camera" and "cats" count as equal.
    return item0.getFolderName().substring(0, 1).toLowerCase().compareTo(item1.getFolderName().substring(0, 1).toLowerCase());
  }
}
