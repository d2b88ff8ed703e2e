package com.rendalia.filetransfer.modules.video;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.model.TransferItem;

import java.io.File;

/**
 * One selected video, identified only by its path.
 */
class VideoTransport extends TransferItem {
    private String videoPath;

    public VideoTransport(String file) {
        videoPath = file;
    }

    @Override
    public String getThumbnailUrl() {
        return "video://" + videoPath;
    }

    @Override
    public int getKind() {
        return AppResources.ft_file_icon;
    }

    @Override
    public int getIconRes() {
        return 3;
    }

    @Override
    public boolean isFolder() {
        return false;
    }

    @Override
    public File getFile() {
        return new File(videoPath);
    }

    @Override
    protected long computeSize() {
        // A null path gives 0. File.length also gives 0 for a missing file.
        return videoPath != null ? new File(videoPath).length() : 0;
    }

    @Override
    public String getTitle() {
        return videoPath != null ? new File(videoPath).getName() : null;
    }

    /**
     * VideoFragment removes a selection by building a new instance with the same path. That new
     * instance must compare equal to the stored one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof VideoTransport))
            return false;
        VideoTransport other = (VideoTransport) o;
        return videoPath.equals(other.videoPath) && getIconRes() == other.getIconRes();
    }
}
