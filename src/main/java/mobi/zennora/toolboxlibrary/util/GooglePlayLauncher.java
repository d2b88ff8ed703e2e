package mobi.zennora.toolboxlibrary.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links to this app's Google Play page, and opens it: in the Play Store app when it is installed, else in a browser.
 */
public final class GooglePlayLauncher {

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private GooglePlayLauncher() {
    }

    public static String getMarketUrl(Context context) {
        return "market://details?id=" + context.getPackageName();
    }

    public static String getStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMarketUrl(context)));
        intent.setPackage(PLAY_STORE_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl(context)));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                // no store and no browser
            }
        }
    }

    public static void openStore(Context context) {
        launch(context);
    }

    public static void openStorePage(Context context) {
        launch(context);
    }
}
