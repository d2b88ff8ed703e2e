package com.rendalia.filetransfer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.rendalia.filetransfer.modules.files.FileTypes;

import java.io.File;

/**
 * Opens a received file in another app, or deletes it.
 */
public class FileOpenUtils {

    /**
     * ACTION_VIEW with the MIME type of the file's extension (any type when unknown). Nothing
     * happens when no app can open it.
     */
    public static void openFile(Context context, File file) {
        String ext = FileTypes.getExtension(file.getName()).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if ("apk".equals(ext)) {
            mime = "application/vnd.android.package-archive";
        }
        if (mime == null) {
            mime = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
        }
    }

    /**
     * Deletes the file, or a folder with everything in it. An empty path does nothing.
     */
    public static void deleteFile(String path) {
        if (path == null || path.length() == 0) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
