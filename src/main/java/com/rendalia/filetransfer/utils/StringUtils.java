package com.rendalia.filetransfer.utils;

/**
 * String helpers for file names.
 */
public class StringUtils {

    /**
     * Turns a URL into a file name: every character that is not a letter, digit, dot, dash or
     * underscore becomes an underscore, and a hash of the whole URL keeps different URLs apart.
     */
    public static String toFileName(String url) {
        String name = url.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.length() > 64) {
            name = name.substring(name.length() - 64);
        }
        return Integer.toHexString(url.hashCode()) + "_" + name;
    }
}
