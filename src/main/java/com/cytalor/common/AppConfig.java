/*
 * Holds global settings as mutable static fields that other classes read directly; all string
 * settings start out empty except appId and environment.
 */
package com.cytalor.common;

// Global App Configurations
public class AppConfig {
	public static String statAppKey = "";
	public static String appChannel = "";
	public static String appName = "";
	public static String appVersion = "";
	public static String apiKey = "";
	public static String appId = "21421";
	public static String environment = "test";
	
	/**
	 * Starts at levelBasic (1), so checks for levelVerbose (2) stay false unless this value is
	 * changed here.
	 */
	private static int logLevel = 1;
    public static int levelNone = 0;
    public static int levelBasic = 1;
    public static int levelVerbose = 2;
	
    public static int getLogLevel() {
    	return logLevel; 
    }
}
