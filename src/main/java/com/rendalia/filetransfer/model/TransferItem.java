/*
 * Abstract transferable entry that reports its file, thumbnail, kind, icon, size and whether it is
 * a folder. It is Serializable, and its size is computed lazily and cached.
 */
package com.rendalia.filetransfer.model;

import java.io.File;
import java.io.Serializable;

abstract public class TransferItem implements Titled, Serializable {
    public String title;
    /**
     * -1 means not yet computed. getSize calls computeSize once and then reuses the value, so
     * later changes to the file are not seen. If computeSize itself returns -1, it runs again on
     * every call.
     */
    long cachedSize = -1L;

    public abstract File getFile();

    abstract public String getThumbnailUrl();

    abstract public int getKind();

    public abstract int getIconRes();

    public long getSize() {
        if (cachedSize == -1L) {
            cachedSize = computeSize();
        }
        return cachedSize;
    }

    protected abstract long computeSize();

    public abstract boolean isFolder();
}
