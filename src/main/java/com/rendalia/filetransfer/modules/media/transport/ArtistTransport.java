/*
 * Wraps an artist as a transfer item of type "artist" whose unique key joins the type and artist
 * id, e.g. id 7 gives "artist-7". Only the title and key carry data; file, thumbnail, icon and
 * size are null, false or 0. It has no parent key, and the context argument is not stored.
 */
package com.rendalia.filetransfer.modules.media.transport;

import android.content.Context;

import com.rendalia.filetransfer.modules.media.model.ArtistObject;

import java.io.File;

public class ArtistTransport extends Transport {
    private long artistId;
    private String artistName;

    public ArtistTransport(Context context, ArtistObject artist) {
        super("artist");
        this.artistId = artist.artistId;
        this.artistName = artist.artistName;
    }

    @Override
    public String getTitle() {
        return artistName;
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
        return getType() + "-" + artistId;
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
