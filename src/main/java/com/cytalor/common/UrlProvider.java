package com.cytalor.common;

/**
 * Returns ServerConfig's server URL; the test and non-test branches give the same result.
 */
public class UrlProvider {
	public static String getUrl() {
		if (ServerConfig.isTestServer()) {
			return ServerConfig.getServerUrl() + "";
		} else {
			return ServerConfig.getServerUrl() + "";
		}				
	}
}
