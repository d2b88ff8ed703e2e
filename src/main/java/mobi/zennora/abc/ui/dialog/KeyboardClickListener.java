/*
 * Handles a tap on the panel's ad area: it launches a fixed app package when that is installed,
 * otherwise opens a web link for it, then closes the panel and logs the click.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.util.ApkInstallUtils;

class KeyboardClickListener implements View.OnClickListener {
    final DeskFloatDialogMgr owner;

    KeyboardClickListener(DeskFloatDialogMgr owner){this.owner=owner;}

    @Override
    public void onClick(View v) {
        if (ApkInstallUtils.isAppInstalled(owner.context, "com.rendalia.ime.latin.flash")) {
            Intent startAppIntent = owner.context.getPackageManager().getLaunchIntentForPackage("com.rendalia.ime.latin.flash");
            owner.context.startActivity(startAppIntent);
        } else {
            String url = null;
            // With the store app present a tracking link is opened, otherwise the store's web
            // page; either opens as a VIEW intent in a new task, since context need not be an
            // activity.
            if (ApkInstallUtils.isGooglePlayInstalled(owner.context)) {
                url = "http://app.appsflyer.com/com.rendalia.ime.latin.flash?pid=Wifi_Floatball&c=Wifi_Floatball";
            } else {
                url = "https://play.google.com/store/apps/details?id=com.rendalia.ime.latin.flash";
            }
            Intent i = new Intent("android.intent.action.VIEW");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse(url));
            owner.context.startActivity(i);
        }

        owner.dismiss();

        ToolBoxAnalytics.sendUiEvent("WiFiFloatballKeyboardClick", null,null);

    }
}
