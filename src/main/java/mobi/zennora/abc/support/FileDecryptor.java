/*
 * Decrypts AES/CBC/PKCS5Padding data, either file to file or stream to stream. The key is the MD5
 * digest of a password string, and the same fixed IV is used for every call. The file overload
 * opens both files and delegates to the stream overload, which pipes data through a
 * CipherInputStream in 1 KB chunks. Any digest failure is rethrown as a RuntimeException that
 * carries only the message.
 */
package mobi.zennora.abc.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileDecryptor {
    /**
     * 16 bytes, matching the AES block size that CBC needs for its IV.
     */
    private static final IvParameterSpec IV = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });

    /**
     * Encodes the string as UTF-8 before hashing, so a given password gives the same key bytes
     * whatever the platform's default charset.
     */
    private static byte[] digest(String algorithm, String string) {
        try {
            return digest(algorithm, string.getBytes("UTF-8"));
        } catch (final Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Any failure, such as an unknown algorithm name, becomes an unchecked RuntimeException.
     */
    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            final MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(bytes);
            return md.digest();
        } catch (final Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /* 解密文件至新文件*/
    public static void decrypt(final String key, final File srcFile, final File desFile) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        // Null files make this a silent no-op, not an error.
        if (null == srcFile || null == desFile)
            return;

        final FileInputStream fis = new FileInputStream(srcFile);
        try {
            // The nested try/finally closes the output before the input, and the input is still
            // closed if opening the output throws.
            final FileOutputStream fos = new FileOutputStream(desFile);
            try {
                decrypt(key, fis, fos);
            } finally {
                fos.close();
            }
        } finally {
            fis.close();
        }
    }

    /* 以流的方式解密文件*/
    public static void decrypt(final String key, final InputStream in, final OutputStream out) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        // Null streams are silently ignored.
        if (null == in || null == out)
            return;

        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // MD5 always yields 16 bytes, so the key is AES-128 whatever the password's length.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest("MD5", key), "AES"), IV);
        final CipherInputStream cis = new CipherInputStream(in, cipher);
        int len;
        final byte[] buffer = new byte[1024];
        // read returns -1 at the end of the stream.
        while ((len = cis.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
        // Closes both passed-in streams as well, so callers must not use them after this returns.
        cis.close();
        in.close();
        out.close();
    }
}
