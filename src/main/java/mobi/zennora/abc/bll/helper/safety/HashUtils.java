package mobi.zennora.abc.bll.helper.safety;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;

public class HashUtils {

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	private static String toHex(byte[] data) {
		final int len = data.length;
		// Output is always twice the input length: 16 bytes of MD5 give 32 characters.
		final char[] out = new char[len << 1];
		// two characters form the hex value.
		for (int i = 0, j = 0; i < len; i++) {
			// High nibble first: the byte 0xA5 gives 'a' and then '5'.
			out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
			out[j++] = HEX_DIGITS[0x0F & data[i]];
		}

		return new String(out);
	}
	
	/*
	 * MD5 digest of the text's bytes as a lowercase hex string.
	 */
	public final static String md5(String plainText) {
		// getBytes uses the platform default charset, so non-ASCII text hashes as that encoding.
		return toHex(digest("MD5", plainText.getBytes()));
	}
	/*
	 * Digest of the input with the named algorithm.
	 */
	private static byte[] digest(String algorithm, byte[] input) {
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			digest.update(input);
			return digest.digest();
		} catch (Exception e) {
			// Any failure, including an unknown algorithm name, becomes an unchecked exception
			// that keeps only the message.
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * Resolves a host name to its address, or an empty string on failure.
	 * */
	public static String resolveHost(String host) {
		String ip = "";

		try {
			InetAddress ipAddr = InetAddress.getByName(host);
			ip = ipAddr.getHostAddress();

		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		return ip;
	}


}
