/*
 * Provides independent tests of whether the device appears tied to China: reverse-geocoding
 * coordinates, comparing the default locale, checking a looked-up IP country code, and reading the
 * network operator's mobile country code. Failures inside these tests are logged and answered with
 * false or null.
 */
package com.fentalix.swift.common.library.b;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.fentalix.swift.common.library.a.CountryInfo;
import com.fentalix.swift.common.library.component.AnalyticsManager;

import java.util.List;
import java.util.Locale;

public class RegionChecker {

    public static String getCountryName(Context context, double lat, double lon) {
        // Zero in either coordinate is treated as no location, so a point on the equator or prime
        // meridian is never geocoded.
        if (lat == 0d || lon == 0d) {
            return null;
        }
        // Locale.ENGLISH makes the returned country name English, which isInChina compares with
        // "China".
        Geocoder gcd = new Geocoder(AppContextHolder.getAppContext(context), Locale.ENGLISH);
        try {
            // The Geocoder lookup blocks, and it can throw when the service is unavailable; that
            // path ends in null.
            List<Address> addresses = gcd.getFromLocation(lat, lon, 1);
            Address address = (addresses.size() > 0) ? addresses.get(0) : null;
            if (address != null && address.getCountryCode() != null) {
                return address.getCountryName();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    public static boolean isChineseLocale() {
        try {
            String locale = Locale.getDefault().toString();
            if (!TextUtils.isEmpty(locale)) {
                // Only the exact form zh_CN matches. zh_TW, plain zh, or zh_CN with a script
                // suffix all return false.
                return locale.equals("zh_CN");
            }
        } catch (Exception e) {
            Logger.logInfo(e);
        }
        return false;
    }

    public static boolean isChinaCountryCode(CountryInfo countryInfo) {
        try {
            if (countryInfo != null && countryInfo.countryCode != null) {
                return countryInfo.countryCode.equalsIgnoreCase("cn");
            }
        } catch (Exception e) {
            Logger.logInfo(e);
        }
        return false;

    }

    public static boolean isInChina(Context context, double lat, double lon) {
        Logger.logInfo("latitude" + lat);
        Logger.logInfo("longitude" + lon);
        // Unlike getCountryName, this rejects any non-positive value, so the -1 defaults used when
        // no location was saved return false at once.
        if (lat <= 0 || lon <= 0) {
            return false;
        }
        boolean result = false;
        try {
            String location = getCountryName(context, lat, lon);
            if (location == null || TextUtils.isEmpty(location)) {
                result = false;
            } else {
                Logger.logInfo("location" + location);
                result = location.equalsIgnoreCase("China");
            }
        } catch (Exception e) {
            Logger.logInfo(e);
        }
        return result;

    }

    public static boolean isChinaMobileNetwork(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator string starts with the three-digit mobile country code, which is compared
        // with 460 below.
        String imsi = tm.getNetworkOperator();
        try {
            if (TextUtils.isEmpty(imsi)){
                Logger.logInfo("no imsi");
                // sendDailyEvent sends this event at most once per UTC day.
                AnalyticsManager.getInstance(context).sendDailyEvent("SDK_HaveNot_Imei", null, null);
            }else {
                Logger.logInfo("have imsi");
                AnalyticsManager.getInstance(context).sendDailyEvent("SDK_Have_Imei", null, null);
                // A string shorter than three characters, or one that starts with non-digits,
                // throws here; the exception is logged and false is returned.
                int resultimsi = Integer.parseInt(imsi.substring(0, 3));
                if (resultimsi == 460){
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return false;
    }
}
