/*
 * Builds a query string of locale, app and platform values for server requests.
 */
package mobi.zennora.wifilibrary.dal.jsonbean;

import android.content.Context;

import java.util.Locale;

import mobi.zennora.wifilibrary.util.AppInfo;

public class ProtocolParams {

  public static String getParams(Context context) {
    // Each call reads the default locale afresh, so under en_US the result starts
    // lang=en&country=US, while os and apiver are fixed text.
    return new StringBuilder()
        .append("lang=").append(Locale.getDefault().getLanguage())
        .append("&country=").append(Locale.getDefault().getCountry())
        .append("&pkname=").append(AppInfo.getInstance(context).getPackageName())
        .append("&version=").append(AppInfo.getInstance(context).getVersionCode())
        .append("&channel=").append(AppInfo.getInstance(context).getChannel())
        .append("&os=android").append("&apiver=0.4")
        .toString();
  }
}
