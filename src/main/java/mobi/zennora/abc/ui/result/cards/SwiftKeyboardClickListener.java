/*
 * Click handler for the operation card: it opens an app listing through an ACTION_VIEW intent,
 * picking one of two fixed addresses by whether ApkInstallUtils reports Google Play as installed,
 * and then logs a UI analytics event.
 */
package mobi.zennora.abc.ui.result.cards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.dragonboy.util.ApkInstallUtils;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class SwiftKeyboardClickListener
        implements android.view.View.OnClickListener
{

    final OperationCard card;

    SwiftKeyboardClickListener(OperationCard operationcard)
    {
        this.card = operationcard;
    }

    @Override
    public void onClick(View view)
    {
        String url = "https://play.google.com/store/apps/details?id=com.rendalia.ime.latin.flash";
        // The card's activity is used both for this check and to start the intent.
        if(ApkInstallUtils.isGooglePlayInstalled(card.activity)){
            url = "http://go.onelink.me/ONELINK_ID?pid=Result&c=Result&af_dp=market%3A%2F%2Fdetails%3Fid%3Dcom.dotc.ime.latin.flash%26amp%3Breferrer%3Dwifitoolbox";
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no app handles the address, and in
        // that case the event below is not sent.
        card.activity.startActivity(intent);
        ToolBoxAnalytics.sendUiEvent("SwiftKeyboardCardClickEvent", null, null);
    }
}
