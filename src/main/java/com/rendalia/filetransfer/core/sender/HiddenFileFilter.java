/*
 * Filename filter that rejects any name starting with a dot, hiding dot-files from the picker's
 * listing.
 */
package com.rendalia.filetransfer.core.sender;

import java.io.File;
import java.io.FilenameFilter;

class HiddenFileFilter implements FilenameFilter {

    final FilePicActivity activity;

    HiddenFileFilter(FilePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return !filename.startsWith(".");
    }

}
