/*
 * Turns one song into a transfer item of type "media", copying ids, path and title from a
 * MediaObject. The thumbnail comes from the song, album and artist ids, and the File, size and
 * unique key come from the path, e.g. "/sdcard/x.mp3" gives "media-/sdcard/x.mp3". It has a parent
 * only when a parent key was given; SongAdapter passes null.
 */
package com.rendalia.filetransfer.modules.media.transport;

import android.content.Context;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.modules.media.MediaUris;
import com.rendalia.filetransfer.modules.media.model.MediaObject;

import java.io.File;

public class MediaTransport extends Transport {
    /**
     * These three ids feed both the thumbnail URI and hashCode.
     */
    public long songId;
    public long artistId;
    public long albumId;

    private String filePath;
    private String title3;

    private String parentKey;

    public MediaTransport(Context context, String parentKey, MediaObject media) {
        super("media");
        this.parentKey = parentKey;
        filePath = media.filePath;
        title3 = media.title;
        songId = media.mediaId;
        artistId = media.artistId;
        albumId = media.albumId;
    }

    @Override
    public String getTitle() {
        return title3;
    }

    @Override
    public String getThumbnailUrl() {
        return MediaUris.mediaUri(songId, albumId, artistId);
    }

    @Override
    public int getKind() {
        return AppResources.ft_music_icon;
    }

    @Override
    public int getIconRes() {
        return 4;
    }

    @Override
    public String getUniqueKey() {
        return getType() + "-" + filePath;
    }

    @Override
    public boolean hasParentKey() {
        // A null parent key, as SongAdapter passes, makes this false.
        return parentKey != null;
    }

    @Override
    public String getParentKey() {
        return parentKey;
    }

    @Override
    public File getFile() {
        return new File(filePath);
    }

    @Override
    public boolean isFolder() {
        return false;
    }

    @Override
    protected long computeSize() {
        // The length is read from disk on every call; a file that no longer exists yields 0, as
        // File.length does.
        return getFile().length();
    }

    /**
     * A newly built instance for the same song equals the stored one. SongAdapter relies
     * on this to remove selections.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MediaTransport))
            return false;
        MediaTransport other = (MediaTransport) o;
        return getType().equals(other.getType())
                && getIconRes() == other.getIconRes()
                && songId == other.songId;
    }

    @Override
    public int hashCode() {
        // Sums the icon value and the three ids, then truncates the long to int, e.g. icon 4, song
        // 10, album 2, artist 3 gives 19. Two instances built from the same media row carry the
        // same ids and so hash alike.
        return (int) (getIconRes() + songId + albumId + artistId);
    }

    @Override
    public String toString() {
        return "MediaTransport{" +
                "mSongId=" + songId +
                ", mArtistId=" + artistId +
                ", mAlbumId=" + albumId +
                ", mFilePath='" + filePath + '\'' +
                ", mTitle='" + title3 + '\'' +
                ", mParentKey='" + parentKey + '\'' +
                '}';
    }
}
