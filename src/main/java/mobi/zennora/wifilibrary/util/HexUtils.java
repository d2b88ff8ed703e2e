/*
 * Converts between byte arrays and lowercase hex strings, and between strings and the hex of their
 * encoded bytes. Decoding is lenient: an odd trailing character is dropped, and any non-hex
 * character counts as zero.
 */
package mobi.zennora.wifilibrary.util;

import java.io.UnsupportedEncodingException;

public class HexUtils {
    private final static char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private final static byte[] EMPTY_BYTES = {};

    /**
     * Null or empty input gives "". Otherwise each byte becomes two characters, high nibble first.
     */
    public static String toHex(byte bytes[]) {
        char[] charArray;

        if (bytes == null || bytes.length == 0) {
            return "";
        } else {
            charArray = new char[bytes.length * 2];

            for (int i = 0; i < bytes.length; ++i) {
                byte b = bytes[i];
                charArray[i * 2 + 1] = DIGITS[b & 0xf];
                // The byte is sign-extended before the shift, but the cast and the 0xf mask keep
                // only the high nibble. For example, 0xA5 (−91) gives 'a' here and '5' on the line
                // above.
                charArray[i * 2] = DIGITS[((byte) (b >>> 4)) & 0xf];
            }

            return new String(charArray);
        }
    }

    /**
     * Accepts both letter cases. Any other character returns 0 and does not fail.
     */
    public static byte hexCharToByte(char c) {
        byte ret = 0;

        if (c >= '0' && c <= '9') {
            ret = (byte) (c - '0');
        } else if (c >= 'a' && c <= 'f') {
            ret = (byte) (c - 'a' + 10);
        } else if (c >= 'A' && c <= 'F') {
            ret = (byte) (c - 'A' + 10);
        }

        return ret;
    }

    public static byte[] fromHex(String str) {
        byte[] ret;

        if (str == null || str.equals("")) {
            ret = EMPTY_BYTES;
        } else {
            // Integer division ignores an odd final character: "abc" yields the single byte 0xab.
            ret = new byte[str.length() / 2];

            for (int i = 0; i < ret.length; i++) {
                char h = str.charAt(i * 2);
                char l = str.charAt(i * 2 + 1);
                // Values up to 255 are cast to byte, so "ff" stores −1.
                ret[i] = (byte) (hexCharToByte(h) * 16 + (hexCharToByte(l)));
            }
        }

        return ret;
    }

    public static String hexToString(String str) {
        byte[] bs = fromHex(str);
        // Decodes with the platform default charset.
        return new String(bs);
    }

    public static String stringToHex(String str) {
        if (str == null || str.length() == 0) {
            // Null and empty strings are returned as they are, not as "".
            return str;
        }
        // Encodes with the platform default charset.
        byte[] bs = str.getBytes();
        return toHex(bs);
    }

    public static String stringToHexWithCharset(String original, String charset) {
        if (original == null || original.length() == 0) {
            return original;
        }
        byte[] bs = null;
        try {
            bs = original.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An unsupported charset leaves bs null, and toHex turns that into "".
        return toHex(bs);
    }
}
