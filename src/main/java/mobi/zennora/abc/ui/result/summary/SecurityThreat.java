package mobi.zennora.abc.ui.result.summary;

/**
 * Security threat types
 * 
 */
public enum SecurityThreat {

	/**
	 * Each value has its own string in the result text providers.
	 */
	ARP_INTRUSION, DNS_HIJACK, NO_ENCRYPTION

}
