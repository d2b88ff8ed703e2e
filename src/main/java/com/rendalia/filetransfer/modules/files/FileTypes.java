/*
 * Maps a file name to a numeric category by its extension, using fixed lists of lowercase
 * extensions for apk, archive, text, image, video and audio files.
 */
package com.rendalia.filetransfer.modules.files;

public class FileTypes {
    public static final String[] audioExtensions = new String[] {"mp3", "m4a", "wav", "amr", "awb", "wma", "ogg", "mid", "xmf", "smf", "imf", "aac"};
    public static final String[] videoExtensions = new String[] {"mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "wmv"};
    public static final String[] imageExtensions = new String[] {"png", "jpg", "jpeg", "bmp", "wbmp", "gif"};
    public static final String[] textExtensions = new String[] {"txt"};
    public static final String[] archiveExtensions = new String[] {"zip"};
    public static final String[] apkExtensions = new String[] {"apk"};

    /**
     * Returns the text after the last dot. Null, empty input, names without a dot and names ending
     * in a dot come back unchanged. Example: "a.tar.zip" gives "zip", and "readme" gives "readme".
     */
    public static String getExtension(String ext) {
        if (ext != null && ext.length() > 0) {
            int i = ext.lastIndexOf('.');

            if (i > -1 && i < ext.length() - 1) {
                return ext.substring(i + 1);
            }
        }

        return ext;
    }

    // 6 apk, 5 archive, 4 text, 3 image, 2 video, 1 audio, 0 other
    public static int getFileCategory(String file) {
        // Matching ignores case because the extension is lowercased; file must not be null, since
        // getExtension returns null unchanged.
        String ext = getExtension(file).toLowerCase();

        // The lists are checked in category order and the first match wins; a name with no dot is
        // compared whole, so "apk" alone gives 6.
        for (String e: apkExtensions) {
            if (e.equals(ext)) {
                return 6;
            }
        }

        for (String e: archiveExtensions) {
            if (e.equals(ext)) {
                return 5;
            }
        }

        for (String e: textExtensions) {
            if (e.equals(ext)) {
                return 4;
            }
        }

        for (String e: imageExtensions) {
            if (e.equals(ext)) {
                return 3;
            }
        }

        for (String e: videoExtensions) {
            if (e.equals(ext)) {
                return 2;
            }
        }

        for (String e: audioExtensions) {
            if (e.equals(ext)) {
                return 1;
            }
        }

        return 0;
    }
}
