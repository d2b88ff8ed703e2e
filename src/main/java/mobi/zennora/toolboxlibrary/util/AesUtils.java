/*
 * Encrypts and decrypts UTF-8 text with AES/CBC/PKCS5Padding and carries the ciphertext as
 * single-line Base64 text. Every call derives a 128-bit AES key from the MD5 digest of the key
 * string and uses one fixed IV, so decrypting needs only the same key string. Empty input to
 * encrypt or decrypt returns an empty string. Every other failure, such as a bad key, bad Base64
 * or bad padding, is rethrown as a RuntimeException that keeps only the message.
 */
package mobi.zennora.toolboxlibrary.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密、解密
 */
public class AesUtils {

    /**
     * Shared by every encrypt and decrypt call, and its 16 bytes match the AES block size. CBC
     * round trips only work because both sides use this same IV.
     */
    private static final IvParameterSpec zeroIv = new IvParameterSpec(
            new byte[]{0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0});

    private static final char[] hexDigits = "0123456789abcdef".toCharArray();

    /**
     * Used here only to turn the key string into a 16-byte MD5 digest. A null text throws, and the
     * error is rewrapped as a RuntimeException.
     */
    private static byte[] hashText(String hashType, String text) {
        try {
            return hashBytes(hashType, text.getBytes("UTF-8"));
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    private static byte[] hashBytes(String hashType, byte[] plainBytes) {
        try {
            MessageDigest algorithm = MessageDigest.getInstance(hashType);
            algorithm.update(plainBytes);
            return algorithm.digest();
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * A null or empty plainText returns "" before the key is looked at.
     */
    public static String encrypt(String plainText, String key) {
        try {
            if (TextUtils.isEmpty(plainText)) return "";
            return encryptToBase64(plainText.getBytes("UTF-8"), key);
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    @SuppressLint("TrulyRandom")
    private static String encryptToBase64(byte[] plainBytes, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // MD5 yields 16 bytes, which SecretKeySpec accepts as an AES-128 key.
            Key aesKey = new SecretKeySpec(hashText("MD5", key), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, zeroIv);

            byte[] encryptedBytes = cipher.doFinal(plainBytes);
            // NO_WRAP keeps the result on one line with no newline characters, and
            // decryptFromBase64 decodes it with the same flag.
            byte[] base64Bytes = Base64.encode(encryptedBytes, Base64.NO_WRAP);
            return new String(base64Bytes, "UTF-8");
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    public static String decrypt(String encryptedText, String key) {
        try {
            if (TextUtils.isEmpty(encryptedText)) return "";
            // The Base64 text is passed on as bytes and decoded inside decryptFromBase64.
            return decryptFromBase64(encryptedText.getBytes("UTF-8"), key);
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    private static String decryptFromBase64(byte[] encryptedBytes, String key) {
        String plainText = "";
        try {

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            Key aesKey = new SecretKeySpec(hashText("MD5", key), "AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey, zeroIv);

            // Malformed Base64 throws IllegalArgumentException here, which the catch rewraps like
            // any cipher error.
            byte[] base64Bytes = Base64.decode(encryptedBytes, Base64.NO_WRAP);

            byte[] decryptedBytes = cipher.doFinal(base64Bytes);
            plainText = new String(decryptedBytes, "UTF-8");
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
        return plainText;
    }

    /**
     * Takes raw ciphertext, not Base64, and has no empty-input shortcut, so every input reaches
     * the cipher.
     */
    public static String decryptBytes(byte[] encryptedBytes, String key) {
        String plainText = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            Key aesKey = new SecretKeySpec(hashText("MD5", key), "AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey, zeroIv);

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            plainText = new String(decryptedBytes, "UTF-8");
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
        return plainText;
    }
}
