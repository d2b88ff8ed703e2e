/*
 * Turns one JSON object into a plain holder of ad display settings. fromJson reads each key with
 * the opt calls, so a missing or mistyped key falls back to 0, an empty string or an empty list
 * instead of throwing. toString prints every field for logging.
 */
package com.elneren.maxlibrary.remoteconfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elneren.maxlibrary.common.AppLog;

public class AdConfig {

    public int open;
    public int interval;
    public int frequency;
    public int showAppName;
    public String appName;
    public int showIcon;
    public int forceOn;
    public int showDependOnAd;
    public int showDependOnLocation;
    public List<String> blackList;
    public List<String> orderList;
    /**
     * Starts at 1 so that an instance made with new, or JSON without the key, still has a value;
     * fromJson passes this value as optDouble's fallback.
     */
    public double delayDismiss = 1;

    public static AdConfig fromJson(JSONObject response) {
        // A null input yields null, and callers read that as there being no config to apply.
        if (response == null) {
            return null;
        }
        AppLog.log("parseFromString:" + response);

        AdConfig config = new AdConfig();
        config.open = response.optInt("open");
        config.interval = response.optInt("interval");
        config.frequency = response.optInt("frequency");
        config.showAppName = response.optInt("showAppName");
        config.showIcon = response.optInt("showIcon");
        config.appName = response.optString("appName");
        config.showDependOnAd = response.optInt("showDependOnAd");
        config.showDependOnLocation = response.optInt("showDependOnLocation");
        // After fromJson neither list is ever null: a missing or non-array value gives an empty
        // list.
        config.blackList = parseStringArray(response.optJSONArray("blackList"));
        config.orderList = parseStringArray(response.optJSONArray("orderList"));

        try {
            // optDouble keeps the initial value of 1 when the key
            // is absent.
            config.delayDismiss = response.optDouble("delayDismiss", config.delayDismiss);
        } catch (Exception e) {
            e.printStackTrace();
        }
        config.forceOn = response.optInt("forceOn");

        return config;
    }

    private static List<String> parseStringArray(JSONArray array) {
        List<String> result = new ArrayList<String>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optString turns a non-string element into its text, so the number 5 becomes "5".
                String adName = array.optString(i);
                result.add(adName);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "Config{" +
                "open=" + open +
                ", interval=" + interval +
                ", frequency=" + frequency +
                ", showAppName=" + showAppName +
                ", appName='" + appName + '\'' +
                ", showIcon=" + showIcon +
                ", forceOn=" + forceOn +
                ", showDependOnAd=" + showDependOnAd +
                ", showDependOnLocation=" + showDependOnLocation +
                ", blackList=" + blackList +
                ", orderList=" + orderList +
                ", delayDismiss=" + delayDismiss +
                '}';
    }
}
