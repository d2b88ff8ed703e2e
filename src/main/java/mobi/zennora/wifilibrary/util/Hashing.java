/*
 * Digest helpers that return raw bytes, a hex string padded to at least 32 characters, or hex
 * built through HexUtils. Each one looks up a MessageDigest by the name given in the code and maps
 * null input or any failure to null.
 */
package mobi.zennora.wifilibrary.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Hashing {

    public static byte[] digestBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            try {
                // Any exception from the lookup or the digest returns null, the same as null
                // input.
                MessageDigest md = MessageDigest.getInstance("");
                byte[] digest = md.digest(bytes);
                return digest;
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static String hashToHex(String input) {
        if (input != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("");
                md.update(input.getBytes("UTF-8"));
                byte[] digest = md.digest();
                // The signum 1 makes the digest read as a positive number, so no minus sign
                // appears in the hex.
                BigInteger bi = new BigInteger(1, digest);

                String hashText;
                // toString(16) drops leading zero digits, so zeros are prepended until the length
                // is 32. For example, a digest starting 0x0f yields "f…" and becomes "0f…". A
                // longer result is left as it is.
                for (hashText = bi.toString(16); hashText.length() < 32; hashText = "0"
                  + hashText) {
                }

                return hashText;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String hashString(String input) {
        String hashed = null;
        if (input != null) {
            try {
                // If digestBytes returns null, toHex gives "", so for non-null input this method
                // returns "" and not null.
                hashed = HexUtils.toHex(digestBytes(input.getBytes("UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return hashed;
    }
}
