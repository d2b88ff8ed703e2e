package nativesdk.ad.adsdk.modules.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import nativesdk.ad.adsdk.modules.activityad.AvLoadingActivity;

/**
 * Puts a home-screen shortcut that opens the app market (AvLoadingActivity, market resources).
 */
public class ShortcutHelper {

    public static void createShortcut(Context context, Bitmap bitmap, String title) {
        Intent launch = new Intent(context, AvLoadingActivity.class);
        launch.setAction(Intent.ACTION_MAIN);
        launch.putExtra("loadingType", "update_market_resource");
        launch.putExtra("clickUrl", "1");
        launch.putExtra("pictureUrl", "1");

        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
        shortcut.putExtra("duplicate", false);
        context.sendBroadcast(shortcut);
    }
}
