package com.cytalor.common;

/**
 * The games API (api.php) on the server the system property "app.server" names (e.g.
 * http://127.0.0.1:8080); without it the URL has no host and no request is sent. The test flag
 * follows AppConfig.environment.
 */
public class ServerConfig {

	public static boolean isTestServer() {
		return "test".equals(AppConfig.environment);
	}

	public static String getServerUrl() {
		return System.getProperty("app.server", "") + "/api/api.php";
	}
}
