/*
 * Declares three static fields and no methods.
 */
package mobi.zennora.abc.bll.helper.safety;

public class SsidConfig {

	public static int noValue = -1;
	private static String ssidPrefix = "SSID_PREFIX_";
	private static SsidConfig instance = null;
}
