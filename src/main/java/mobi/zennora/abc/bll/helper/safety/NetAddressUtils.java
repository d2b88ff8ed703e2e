package mobi.zennora.abc.bll.helper.safety;

/**
 * Turns the int addresses of DhcpInfo (first octet in the lowest byte) into dotted text.
 */
class NetAddressUtils {

	static String intToIp(int address) {
		return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "."
				+ ((address >>> 24) & 0xFF);
	}
}
