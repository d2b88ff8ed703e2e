/*
 * Wraps an album as a transfer item of type "album", keyed by its album id, e.g. id 12 gives the
 * key "album-12". It carries no file, thumbnail, icon or size: those methods return null, false or
 * 0, and it reports no parent key. The context argument is not stored.
 */
package com.rendalia.filetransfer.modules.media.transport;

import android.content.Context;

import com.rendalia.filetransfer.modules.media.model.AlbumObject;

import java.io.File;

public class AlbumTransport extends Transport {
    private long albumId;
    private String albumName;

    public AlbumTransport(Context context, AlbumObject album) {
        super("album");
        this.albumId = album.albumId;
        this.albumName = album.albumTitle;
    }

    @Override
    public String getTitle() {
        // The title is the album title copied at construction, so later changes to the AlbumObject
        // do not show here.
        return albumName;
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
        return false;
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
        return getType() + "-" + albumId;
    }

    @Override
    public boolean hasParentKey() {
        return false;
    }

    @Override
    public String getParentKey() {
        return null;
    }

    @Override
    public String toString() {
        return "AlbumTransport{" +
                "mAlbumId=" + albumId +
                ", mName='" + albumName + '\'' +
                '}';
    }
}
