/*
 * Represents one file on disk as a transfer item of type "file", taking its id, path and title
 * from a FileObject. The path drives the thumbnail URI, the File, the size and the unique key,
 * e.g. "/sdcard/a.mp3" gives "file-/sdcard/a.mp3". hasParentKey returns true even when the stored
 * parent key is null. Equality and hashing use the path and icon value, so two instances for the
 * same path match.
 */
package com.rendalia.filetransfer.modules.media.transport;

import android.content.Context;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.modules.media.MediaUris;
import com.rendalia.filetransfer.modules.media.model.FileObject;

import java.io.File;

public class FileTransport extends Transport {
    private long fileId;
    private String filePath;
    private String fileName;

    private String parentKey;

    public FileTransport(Context c, String parentKey, FileObject file) {
        super("file");
        this.parentKey = parentKey;
        this.fileId = file.fileId;
        this.filePath = file.filePath;
        this.fileName = file.fileTitle;
    }

    @Override
    public String getTitle() {
        return fileName;
    }

    @Override
    public String getThumbnailUrl() {
        return MediaUris.fileUri(filePath);
    }

    @Override
    public int getKind() {
        return AppResources.ft_music_icon;
    }

    @Override
    public boolean isFolder() {
        return false;
    }

    @Override
    public File getFile() {
        return new File(filePath);
    }

    @Override
    public int getIconRes() {
        return 4;
    }

    @Override
    protected long computeSize() {
        // Size is read from disk on every call; a missing file gives 0, as File.length does.
        return getFile().length();
    }

    @Override
    public String getUniqueKey() {
        return getType() + "-" + filePath;
    }

    @Override
    public boolean hasParentKey() {
        return true;
    }

    @Override
    public String getParentKey() {
        return parentKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FileTransport))
            return false;
        FileTransport other = (FileTransport) o;
        return getType().equals(other.getType())
                && getIconRes() == other.getIconRes()
                && filePath.equals(other.filePath);
    }

    @Override
    public int hashCode() {
        // Uses the same inputs as equals, the icon value and path, so equal instances hash alike.
        return getIconRes() + filePath.hashCode();
    }

}
