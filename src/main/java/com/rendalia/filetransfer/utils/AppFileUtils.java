/*
 * Resolves paths under a Swift_Files folder at the root of external storage, creating the needed
 * parent folder before returning a File inside it.
 */
package com.rendalia.filetransfer.utils;

import android.os.Environment;

import java.io.File;

public class AppFileUtils {
    public static final String appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Swift_Files").getAbsolutePath();

    /**
     * Only the top folder is created here, with mkdir; the returned "File" entry itself is not
     * created.
     */
    public static File getFileDir() {
        File dir = new File(appDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new File(dir, "File");
    }

    public static File getTempFile(String fileName) {
        File dir = new File(appDir, "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    public static File getPortraitFile(String fileName) {
        File dir = new File(appDir, "portrait");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, StringUtils.toFileName(fileName));
    }
}
