/*
 * Decrypts AES/CBC/PKCS5-padded data into UTF-8 text. Both the 128-bit key and the IV come from
 * hashing caller strings with MD5 through digestString and digest. decrypt works on a byte array
 * and turns any failure into an empty string. decryptStream reads a whole stream, always uses the
 * zero IV, and lets cipher setup exceptions reach the caller.
 */
package swift.mobi.dotc.boostball.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import swift.mobi.dotc.boostball.c.Logger;

public class AesUtil {
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Sixteen zero bytes, one AES block. decrypt uses it when ivStr is null, and decryptStream
	 * always uses it.
	 */
	private static final IvParameterSpec ZERO_IV = new IvParameterSpec(new byte[] {
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });

	/**
	 * Encodes content as UTF-8 before hashing, so the same string gives the same key bytes
	 * whatever the platform charset is. A null content throws inside the try, so it surfaces as a
	 * RuntimeException.
	 */
	private static byte[] digestString(String algo, String content) {

		byte[] result;
		try {
			result = digest(algo, content.getBytes("UTF-8"));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
		return result;
	}

	/**
	 * Rethrows checked exceptions as RuntimeException carrying only the message, so callers need
	 * no throws clause. MD5 output is 16 bytes, which SecretKeySpec accepts as an AES-128 key.
	 */
	private static byte[] digest(String algo, byte[] content) {
		byte[] result;
		try {
			MessageDigest digest = MessageDigest.getInstance(algo);
			digest.update(content);
			result = digest.digest();
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
		return result;
	}

	/**
	 * AES解密字节数组
	 * 
	 * @param data
	 *            待解密字节数组
	 * @param keyStr
	 *            密钥
	 * @return 已解密字符串
	 */
	public static String decrypt(byte[] data, String keyStr, String ivStr) {
		String decryptTxt = "";
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Hashing keyStr always gives 16 bytes, so a key string of any length is accepted.
			SecretKeySpec key = new SecretKeySpec(digestString("MD5", keyStr), "AES");

			IvParameterSpec iv = (ivStr == null ? ZERO_IV : new IvParameterSpec(
					digestString("MD5", ivStr)));
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			byte[] bytes = cipher.doFinal(data);
			decryptTxt = new String(bytes, "UTF-8");
			Logger.logDebug(decryptTxt);
		} catch (Exception e) {
			e.printStackTrace();
			// A wrong key, bad padding or any other failure yields "" rather than null.
			decryptTxt = "";
		}
		return decryptTxt;
	}

	public static String decryptStream(String keyStr, InputStream is)
			throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		// A null stream returns null without building a cipher.
		if (is != null) {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKeySpec key = new SecretKeySpec(digestString("MD5", keyStr), "AES");
			IvParameterSpec iv = ZERO_IV;
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			CipherInputStream decodeStream = new CipherInputStream(is, cipher);
			try {
				byte[] buffer = new byte[1024];
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				int count = decodeStream.read(buffer);
				// The loop ends on 0 as well as on -1 (end of stream).
				while (count > 0) {
					bos.write(buffer, 0, count);
					count = decodeStream.read(buffer);
				}
				return new String(bos.toByteArray(), "UTF-8");
			} finally {
				decodeStream.close();
				is.close();
			}
		}
		return null;
	}
}
