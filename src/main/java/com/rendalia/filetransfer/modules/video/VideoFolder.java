/*
 * Groups videos that share a bucket id; count starts at 1 because the loader creates each folder
 * with its first video.
 */
package com.rendalia.filetransfer.modules.video;

import java.util.ArrayList;

public class VideoFolder {

    public String name;
    public ArrayList<String> paths;
    public boolean selected = false;
    public int count = 1;
    public String bucketId;

    public VideoFolder() {
        paths = new ArrayList<>();
    }
}
