/*
 * Wraps a File as a transferable item. Icon and thumbnail follow FileTypes.getFileCategory for the
 * name: categories 2, 3 and 6 get a video, image or apk URL, 1, 4 and 5 get music, text or zip
 * icons, and the rest the plain file icon. The external storage root and folders get their own
 * icons. Size sums non-hidden files recursively. Equality and hashCode use the absolute path and
 * icon resource.
 */
package com.rendalia.filetransfer.modules.files;

import android.os.Environment;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.model.TransferItem;

import java.io.File;

public class FileItem extends TransferItem {

    private File file;
    private String name = null;

    public FileItem(File file) {
        this.file = file;
    }


    @Override
    public String getTitle() {
        return file.getName();
    }

    @Override
    public String getThumbnailUrl() {
        // Stays null for folders and for any category other than 2, 3 and 6.
        String url = null;
        if(file.isFile()) {
            switch(FileTypes.getFileCategory(file.getName())) {
                case 2:
                    url = "video://file" + file.getAbsolutePath();
                    break;
                case 3:
                    url = "image://file" + file.getAbsolutePath();
                    break;
                case 6:
                    url = "apk://file" + file.getAbsolutePath();
                    break;
            }
        }
        return url;
    }

    @Override
    public int getKind() {
        // Checked before isDirectory because the storage root is itself a directory, so it gets
        // the card icon instead of the folder icon.
        if(file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()))
            return AppResources.ft_memory_card_icon;
        else if(file.isDirectory())
            return AppResources.ft_folder_icon;
        else if(file.isFile()) {
            // Categories 2, 3 and 6 fall through to the plain file icon because getThumbnailUrl supplies
            // a URL for them.
            switch(FileTypes.getFileCategory(file.getName())) {
                case 1:
                    return AppResources.ft_music_icon;
                case 4:
                    return AppResources.ft_txt_icon;
                case 5:
                    return AppResources.ft_zip_icon;

            }
        }
        return AppResources.ft_file_icon;
    }

    @Override
    public boolean isFolder() {
        return file.isDirectory();
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public int getIconRes() {
        return 0;
    }


    @Override
    protected long computeSize() {
        return computeSize(file);
    }


    static long computeSize(File file) {
        // Hidden names are skipped during recursion, and an unreadable folder (listFiles null)
        // counts as 0; a folder holding a.txt of 10 bytes and .b of 5 gives 10.
        if(file.isDirectory()) {
            File[] files = file.listFiles(new HiddenFileFilter());
            long size = 0;
            if(files != null) {
                for(File child: files)
                    size += computeSize(child);
            }
            return size;
        } else {
            // File.length returns 0 for a missing file, so missing paths add nothing.
            return file.length();
        }
    }


    public String getPath() {
        return file.getAbsolutePath();
    }

    @Override
    public boolean equals(Object o) {
        if(o == null)
            return false;
        if(o instanceof String) {
            String path = (String)o;
            if(file.getAbsolutePath().equals(path))
                return true;
        }
        if(o instanceof FileItem) {
            FileItem item = (FileItem)o;
            // getIconRes is always 0 here, so in practice two FileItems match on path alone.
            if(file.getAbsolutePath().equals(item.getPath()) && getIconRes() == item.getIconRes())
                return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Uses the same path and icon values as equals, so equal FileItems share a hash code.
        return getIconRes() + file.getAbsolutePath().hashCode();
    }


    public boolean isChildOf(FileItem item) {
        // Excludes the item itself; otherwise a path-prefix test on whole name segments.
        String parent = item.getPath().endsWith(File.separator) ? item.getPath() : item.getPath() + File.separator;
        // "/sdcard" becomes "/sdcard/", so "/sdcard/a" is a child but "/sdcard2/a" is not.
        return !getPath().equals(item.getPath()) && getPath().startsWith(parent);
    }
}
