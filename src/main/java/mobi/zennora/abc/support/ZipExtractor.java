/*
 * Unpacks every entry of a zip archive into a target directory, creating folders as needed. Entry
 * names are re-decoded before use, each resulting path is checked against the canonical target
 * root, and each file's content is copied through a 64 KB buffer.
 */
package mobi.zennora.abc.support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {
    public static void unzip(File zipFile, String toPath) throws IOException {
        File toFile = new File(toPath);
        if (!toFile.exists()) {
            toFile.mkdirs();
        }
        // The trailing separator makes the prefix test exact, so a sibling such as /data/out2 does
        // not pass as inside /data/out.
        String rootPath = toFile.getCanonicalPath();
        if (!rootPath.endsWith(File.separator)) {
            rootPath += File.separator;
        }
        ZipFile file = new ZipFile(zipFile);
        try {
            Enumeration<?> enumeration = file.entries();
            ZipEntry zipEntry = null;
            while (enumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) enumeration.nextElement();
                InputStream input = file.getInputStream(zipEntry);
                try {
                    // The name's characters are turned back into ISO-8859-1 bytes and read again
                    // as GB2312, so names stored in that encoding come out right.
                    File f = new File(new String((toPath + File.separator + zipEntry.getName()).getBytes("8859_1"), "GB2312"));
                    // skip entries whose names lead outside the target directory
                    if (!f.getCanonicalPath().startsWith(rootPath)) {
                        input.close();
                        continue;
                    }
                    if (zipEntry.isDirectory()) {
                        f.mkdirs();
                        continue;
                    }
                    // Missing parent folders are created first; an existing file is overwritten by
                    // the stream below.
                    if (!f.exists()) {
                        File file2 = f.getParentFile();
                        if (!file2.exists()) {
                            file2.mkdirs();
                        }
                        f.createNewFile();
                    }
                    OutputStream output = new FileOutputStream(f);
                    try {
                        byte[] bytes = new byte[64 * 1024];
                        int len = 0;
                        // Copies until read reports the end of the entry.
                        while ((len = input.read(bytes)) > 0) {
                            output.write(bytes, 0, len);
                        }
                    } finally {
                        output.close();
                    }
                } finally {
                    input.close();
                }
            }
        } finally {
            file.close();
        }
    }
}
