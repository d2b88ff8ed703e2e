package mobi.zennora.adlibrary.util;

import java.io.File;

public class FileUtils {

    /**
     * Creates the missing parent directories of the path and returns the path's File (the file
     * itself is not created).
     */
    public static File createParentDirs(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }
}
