/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and writes the ciphertext as Base64,
 * and decrypts that form back. The key is the MD5 digest of the algorithmName argument, and one
 * fixed IV is shared by both directions, so a string only decrypts with the same key string that
 * encrypted it. Encryption wraps any failure in a RuntimeException that carries only the message,
 * while decryption prints the failure and returns an empty string.
 */
package mobi.zennora.wifilibrary.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Advanced encryption standard. Encrypt and decrypt data with AES
 */
public class AesCipher {
    /**
     * Both encrypt and decrypt use this one constant IV, so the same key and message always give
     * the same ciphertext.
     */
    private static final IvParameterSpec IV = new IvParameterSpec(
      new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * Encodes the text as UTF-8 and digests it with the named algorithm; a checked exception is
     * rethrown as an unchecked one.
     */
    private static byte[] hash(String algorithmName, String message) {
        try {
            return digest(algorithmName, message.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    private static byte[] digest(String algorithmName, byte[] message) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithmName);
            digest.update(message);

            return digest.digest();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Null or empty input returns "" without touching the cipher, so decrypt("") also gives "" and
     * the pair round-trips.
     */
    public static String encrypt(String message, String algorithmName) {
        try {
            if (TextUtils.isEmpty(message)) {
                return "";
            } else {
                byte[] messageBytes = message.getBytes("UTF-8");
                return encryptBytes(messageBytes, algorithmName);
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @SuppressLint({"TrulyRandom"})
    private static String encryptBytes(byte[] messageBytes, String algorithmName) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // An MD5 digest is 16 bytes, so the key is AES-128 whatever the length of
            // algorithmName.
            SecretKeySpec aesKey = new SecretKeySpec(hash("MD5", algorithmName), "AES");
            // A mode of 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, aesKey, IV);
            byte[] encrypted = cipher.doFinal(messageBytes);
            // NO_WRAP keeps the Base64 on one line with no line breaks.
            encrypted = Base64.encode(encrypted, Base64.NO_WRAP);
            return new String(encrypted, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static String decrypt(String message, String algorithmName) {
        try {
            if (TextUtils.isEmpty(message)) {
                return "";
            } else {
                byte[] messageBytes = message.getBytes("UTF-8");
                return decryptBytes(messageBytes, algorithmName);
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * A wrong key, a bad padding or malformed Base64 all end in the catch, so callers get "" and
     * cannot tell a failure from an empty plaintext.
     */
    private static String decryptBytes(byte[] bytes, String algorithmName) {
        String decrypted = "";

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec aesKey = new SecretKeySpec(hash("MD5", algorithmName), "AES");
            // A mode of 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, aesKey, IV);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(bytes, Base64.NO_WRAP));
            decrypted = new String(decryptedBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decrypted;
    }
}
