package com.rendalia.filetransfer.modules.files;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts only names not starting with a dot, so countChildren skips hidden entries.
 */
final class HiddenFileCountFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return !name.startsWith(".");
    }
}
