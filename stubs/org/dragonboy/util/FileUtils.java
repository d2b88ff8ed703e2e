// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * File helpers: the external storage directory, plain file and directory operations, text files
 * in the app's private files directory, and MD5 sums of files (lower-case hex).
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The external storage directory, whether or not it is mounted. */
    public static File getExternalDir() {
        return Environment.getExternalStorageDirectory();
    }

    /** The external storage directory when it is mounted and writable, else the app's files folder. */
    public static File getStorageDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = Environment.getExternalStorageDirectory();
            if (dir != null && (dir.exists() || dir.mkdirs())) {
                return dir;
            }
        }
        // without external storage, the app's own files folder
        return context != null ? context.getFilesDir() : null;
    }

    /** The path of the external storage directory. */
    public static String getRootPath() {
        return getExternalDir().getAbsolutePath();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Creates the file and its missing parent directories; true when the file exists afterwards. */
    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file at path; a file that is there and stays there is an IOException. */
    public static void deleteFile(String path) throws IOException {
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + path);
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }

    /** Deletes a directory and everything in it. */
    public static boolean deleteDir(String path) {
        return deleteTree(new File(path));
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /** Writes bytes to the file at path, appending or replacing. */
    public static boolean writeFile(String path, byte[] data, boolean append) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(path, append);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    /** Writes text to a file of the app's private files directory in the given encoding. */
    public static boolean writeFile(Context context, String data, String name, String encoding) {
        OutputStream out = null;
        try {
            out = context.openFileOutput(name, Context.MODE_PRIVATE);
            out.write(data.getBytes(encoding));
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    public static boolean saveFile(Context context, String data, String name, String encoding) {
        return writeFile(context, data, name, encoding);
    }

    public static boolean fileExists(Context context, String name) {
        return context.getFileStreamPath(name).exists();
    }

    /** Reads a file of the app's private files directory as text, or null when it can't. */
    public static String readFile(Context context, String name, String encoding) {
        InputStream in = null;
        try {
            in = context.openFileInput(name);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), encoding);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    public static String getFileMd5(String path) {
        return getFileMd5(new File(path));
    }

    /** The MD5 of the file's bytes in lower-case hex, or null when it can't be read. */
    public static String getFileMd5(File file) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                md.update(chunk, 0, n);
            }
            return StringUtils.toHex(md.digest());
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    public static String getMd5ByPath(String path) {
        return getFileMd5(path);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }
}
