/*
 * Test settings read from safeconfig.json: DNS servers that pass untested, and domains to resolve.
 */
package mobi.zennora.abc.bll.helper.safety;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SafeConfig {
	// Keys as used in safeconfig.json
	@SerializedName("a")
	public List<String> trustedDnsServers;
	@SerializedName("b")
	public List<String> testDomains;

	/**
	 * Gson uses this constructor, so a key missing from the JSON leaves an empty list.
	 */
	public SafeConfig() {
		trustedDnsServers = new ArrayList<String>();
		testDomains = new ArrayList<String>();
	}
}
