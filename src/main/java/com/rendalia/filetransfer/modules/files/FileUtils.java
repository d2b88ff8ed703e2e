/*
 * Helpers that present a File in the file list. They cover the icon shown through the lazy image
 * view and a display name, with the storage root shown as the phone memory string. They also give
 * a description (child count for folders, formatted size for files) and a sorted listing.
 * listSorted and countChildren leave out names starting with a dot.
 */
package com.rendalia.filetransfer.modules.files;

import android.content.Context;
import android.os.Environment;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileUtils {
    /**
     * Same category rules as FileItem.getKind and getThumbnailUrl. Categories 2, 3 and 6 load a URL
     * thumbnail, and the rest use fixed resources. Each matched case returns early so the fallback
     * icon does not overwrite it.
     */
    public static void setIcon(File file, BasicLazyLoadImageView icon) {
        // The storage root is tested before isDirectory, since it is a directory too.
        if(file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()))
            icon.setImageRes(AppResources.ft_memory_card_icon, null);
        else if(file.isDirectory())
            icon.setImageRes(AppResources.ft_folder_icon, null);
        else {
            if(file.isFile()) {
                switch(FileTypes.getFileCategory(file.getName())) {
                    case 1:
                        icon.setImageRes(AppResources.ft_music_icon, null);
                        return;
                    case 2:
                        icon.setImageUrl("video://file" + file.getAbsolutePath());
                        return;
                    case 3:
                        icon.setImageUrl("image://file" + file.getAbsolutePath());
                        return;
                    case 4:
                        icon.setImageRes(AppResources.ft_txt_icon, null);
                        return;
                    case 5:
                        icon.setImageRes(AppResources.ft_zip_icon, null);
                        return;
                    case 6:
                        icon.setImageUrl("apk://file" + file.getAbsolutePath());
                        return;
                }
            }
            icon.setImageRes(AppResources.ft_file_icon, null);
        }
    }


    public static String getDisplayName(Context context, File file) {
        // Only the storage root is renamed; every other file shows its own name.
        if(file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()))
            return context.getString(ResourceIds.ft_phone_memory);
        else
            return file.getName();
    }


    public static String getDescription(Context context, File file) {
        Logger.debug("getFileDescription:"+file.getAbsolutePath());
        Logger.debug("get "+context.getString(ResourceIds.ft_total));
        // A folder with 3 visible children gives the total string followed by " 3".
        if(file.isDirectory()) {
            String str=context.getString(ResourceIds.ft_total)+ " "
                    +countChildren(file);
            Logger.debug("str:"+str);
            return str;
        }
        else if(file.isFile()){
            // The size goes through FileSizeUtils, so an unreadable file shows "0B". A path that
            // is neither file nor folder falls through to "None".
            return FileSizeUtils.formatFileSize(file.getAbsolutePath());
        }
        else
            return "None";
    }


    public static List<File> listSorted(File file) {
        List<File> unsorted = new ArrayList<File>();
        List<File> sorted = new ArrayList<File>();
        // A non-directory or unreadable folder gives an empty list. Hidden names are dropped, and
        // folders and files go to separate lists.
        if(file.isDirectory()) {
            File[] files = file.listFiles();
            if(files != null) {
                for(File child: files) {
                    if(!child.getName().startsWith(".")) {
                        if(child.isDirectory())
                            sorted.add(child);
                        else
                            unsorted.add(child);
                    }
                }
            }
        }

        // Directories first, then files, each sorted by name
        FileComparator fileComparator = new FileComparator();
        // The file list is appended after sorting, so folders always come first.
        Collections.sort(sorted, fileComparator);
        Collections.sort(unsorted, fileComparator);
        sorted.addAll(unsorted);
        return sorted;

    }

    public static int count =0;

    public static int countChildren(File file) {
        Logger.debug("getSonFileCount0");
        int count = 0;
        if(file.isDirectory()) {
            // Hidden entries are excluded; a non-directory or unreadable folder counts as 0.
            File[] files = file.listFiles(new HiddenFileCountFilter());
            if(files == null)
                count = 0;
            else
                count = files.length;
        }
        return count;
    }

}
