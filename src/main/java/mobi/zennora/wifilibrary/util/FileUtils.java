/*
 * Reads and writes whole strings in the app's private internal-storage files, located by file
 * name. Failures are printed and reported as false from writeFile or null from readFile, never
 * thrown. An empty encoding means UTF-8.
 */
package mobi.zennora.wifilibrary.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("unused")
public class FileUtils {

    /**
     * Empty or null content returns false before the file is opened, so an existing file is
     * neither truncated nor replaced.
     */
    public static boolean writeFile(Context context, String content, String fileName,
                                    String encoding) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        String Encoding = "UTF-8";
        if (TextUtils.isEmpty(encoding)) {
            Encoding = "UTF-8";
        } else {
            Encoding = encoding;
        }

        FileOutputStream outputStream = null;
        boolean success = false;
        try {
            // MODE_PRIVATE replaces any existing content, so each write stores exactly the given
            // string.
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            outputStream.write(content.getBytes(Encoding));
            outputStream.close();
            success = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // A second close after success is harmless. If opening failed, the stream is null,
                // and the resulting exception is absorbed by the empty catch.
                outputStream.close();
            } catch (Exception e) {
            }
        }
        return success;
    }

    /**
     * getFileStreamPath resolves the name under the app's private files directory, the same place
     * openFileOutput writes.
     */
    public static boolean fileExists(Context context, String fileName) {
        return context.getFileStreamPath(fileName) != null && context.getFileStreamPath(fileName)
          .exists();
    }

    public static String readFile(Context context, String fileName, String encoding) {
        String Encoding = "UTF-8";
        if (TextUtils.isEmpty(encoding)) {
            Encoding = "UTF-8";
        } else {
            Encoding = encoding;
        }
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        String ret = null;
        try {
            inputStream = context.openFileInput(fileName);
            outputStream = new ByteArrayOutputStream();
            // Collects all bytes first, so a multi-byte character split across 1024-byte chunks
            // still decodes correctly.
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            // Decodes with the requested charset; an unknown charset name throws and the method
            // returns null.
            ret = new String(outputStream.toString(Encoding));
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // A missing file lands here as FileNotFoundException, and the result stays null.
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
}
