/*
 * Computes a file's MD5 digest by streaming it in 1 KB chunks, and renders it as hex through
 * HexUtils.
 */
package mobi.rendalia.promotelibrary.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5Utils {
    /**
     * Returns null when the file does not exist, cannot be opened, fails during reading, or MD5 is
     * unavailable; a partial read never yields a digest.
     */
    public static byte[] computeMd5(String path) {
        FileInputStream inputStream;
        byte[] byteArray = null;
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            File currentFile = new File(path);
            if (currentFile.exists()) {
                inputStream = new FileInputStream(currentFile);
                byte[] buffer = new byte[1024];
                int length = -1;
                try {
                    while ((length = inputStream.read(buffer)) != -1) {
                        // Only the bytes actually read are fed in, so a short final chunk, e.g.
                        // 300 of 1024, is hashed correctly.
                        md5Digest.update(buffer, 0, length);
                    }
                    byteArray = md5Digest.digest();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    public static String computeMd5Hex(String path) {
        // A null array from computeMd5 is passed on unchanged.
        return HexUtils.toHexString(computeMd5(path));
    }
}
