/*
 * Decrypts byte payloads with AES in CBC mode with PKCS5 padding, using a 128-bit key taken from
 * the MD5 digest of a key string. Failures print a stack trace and yield an empty string instead
 * of an exception.
 */
package mobi.rendalia.defender.lib.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    private static final IvParameterSpec iv =
            new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
    private static final char[] hexChars = "0123456789abcdef".toCharArray();

    /**
     * Hashes the UTF-8 bytes of text; any error, including an unknown algorithm name, is rethrown
     * unchecked with only its message.
     */
    private static byte[] digestText(String algorithm, String text) {
        try {
            return digestBytes(algorithm, text.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    private static byte[] digestBytes(String algorithm, byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(bytes);
            return md.digest();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }


    public static String decryptAes(byte[] bytes, String key) {

        String dstStr = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // MD5 yields 16 bytes, which SecretKeySpec uses as an AES-128 key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(digestText("MD5", key), "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            // A wrong key or corrupted data usually fails the padding check here and lands in the
            // catch.
            byte[] dst = cipher.doFinal(bytes);
            dstStr = new String(dst, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dstStr;
    }
}
