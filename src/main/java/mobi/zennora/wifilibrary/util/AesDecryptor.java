/*
 * Decrypts hex-encoded AES/CBC/PKCS5 ciphertext to a UTF-8 string, with a fixed IV and a key made
 * by digesting the algorithmName argument. It differs from AesCipher in two ways: the input is
 * hex, not Base64, and there is no encrypt side. A null argument returns null, and every other
 * failure is rethrown as a RuntimeException that keeps only the message.
 */
package mobi.zennora.wifilibrary.util;

import android.annotation.SuppressLint;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    private static final IvParameterSpec IV = new IvParameterSpec(
      new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

    private static byte[] hash(String algorithmName, String data) {
        try {
            return digest(algorithmName, data.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @SuppressLint({"TrulyRandom"})
    private static byte[] digest(String algorithmName, byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithmName);
            digest.update(data);
            return digest.digest();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }

    }

    /**
     * Returns null when either argument is null. An empty string is not rejected here and goes on
     * to the cipher as zero bytes.
     */
    public static String decrypt(String data, String algorithmName) {
        try {
            if(data != null && algorithmName != null) {
                // fromHex drops a trailing odd character and reads non-hex characters as zero, so
                // malformed input most likely fails later in doFinal and not here.
                byte[] dataBytes = HexUtils.fromHex(data);
                return decryptBytes(dataBytes, algorithmName);
            } else {
                return null;
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    private static String decryptBytes(byte[] dataBytes, String algorithmName) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // AES accepts only a 16-, 24- or 32-byte key, so the length of the digest decides
            // whether init succeeds.
            SecretKeySpec aesKey = new SecretKeySpec(hash("", algorithmName), "AES");
            // A mode of 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, aesKey, IV);
            byte[] decryptedData = cipher.doFinal(dataBytes);
            return new String(decryptedData, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
