// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * String digests and encodings: md5 and hash give the MD5 of the UTF-8 bytes and digest their
 * SHA-1, all in lower-case hex; encode URL-encodes (UTF-8 unless told otherwise); transform gives
 * the Base64 of the UTF-8 bytes (no line breaks), which the receiver can undo.
 */
public final class StringUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringUtils() {
    }

    public static String md5(String text) {
        return hex("MD5", text);
    }

    public static String hash(String text) {
        return hex("MD5", text);
    }

    public static String digest(String text) {
        return hex("SHA-1", text);
    }

    public static String encode(String text) {
        return encode(text, "UTF-8");
    }

    public static String encode(String text, String charset) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(charset, e);
        }
    }

    public static String transform(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(String algorithm, String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            return toHex(md.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(algorithm, e);
        }
    }

    static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
