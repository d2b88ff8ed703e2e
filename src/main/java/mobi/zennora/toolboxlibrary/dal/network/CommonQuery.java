/*
 * Builds the shared query string of language, country, package name, app version, channel, OS and
 * API version, e.g. "lang=en&country=US&pkname=...&os=android&apiver=0.5". Values are appended
 * without URL encoding, and the result has no leading "?" or "&".
 */
package mobi.zennora.toolboxlibrary.dal.network;

import android.content.Context;

import java.util.Locale;

import org.dragonboy.util.AppVersionInfo;

public class CommonQuery {

    public static String buildCommonParams(Context ctx) {
        String cols = "lang=" + Locale.getDefault().getLanguage();
        cols += "&country=" + Locale.getDefault().getCountry();
        cols += "&pkname=" + AppVersionInfo.getInstance(ctx).getPackageName();
        cols += "&version=" + AppVersionInfo.getInstance(ctx).getVersion();
        cols += "&channel=" + AppVersionInfo.getInstance(ctx).getChannel();
        cols += "&os=android";
        cols += "&apiver=0.5";

        return cols;
    }

}
