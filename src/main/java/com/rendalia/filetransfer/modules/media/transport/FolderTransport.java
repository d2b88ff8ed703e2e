/*
 * Wraps a FolderObject as a transfer item of type "folder", keeping the object itself rather than
 * copies of its fields. Unlike the other transports shown, it reports isFolder true. It has no
 * file, thumbnail, icon, size or parent key, and its key is the type plus folder id, e.g.
 * "folder-3".
 */
package com.rendalia.filetransfer.modules.media.transport;

import android.content.Context;

import com.rendalia.filetransfer.modules.media.model.FolderObject;

import java.io.File;

public class FolderTransport extends Transport {
    private FolderObject folder;

    public FolderTransport(Context c, FolderObject folder) {
        super("folder");
        this.folder = folder;
    }

    @Override
    public String getTitle() {
        return folder.folderName;
    }

    @Override
    public String getThumbnailUrl() {
        return null;
    }

    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public boolean isFolder() {
        return true;
    }

    @Override
    public File getFile() {
        return null;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    protected long computeSize() {
        return 0;
    }

    @Override
    public String getUniqueKey() {
        return getType() + "-" + folder.folderId;
    }

    @Override
    public boolean hasParentKey() {
        return false;
    }

    @Override
    public String getParentKey() {
        return null;
    }
}
