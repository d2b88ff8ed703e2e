/*
 * Logs the tap and opens the SMS composer with an invitation to download the app. The text
 * includes the first line of the last known address when the location service has one.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.location.LocationService;

class ShareClickListener implements View.OnClickListener {
    final WifiConnectedApFragment owner;

    ShareClickListener(WifiConnectedApFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        ToolBoxAnalytics.sendUiEvent("Desk_Share",
                null, null);

        Address loc = LocationService.getInstance().getAddress();
        // With no address, the app name runs straight into the download sentence. With an address,
        // "(in <first address line>)" is inserted between them.
        String msg = "Free wifi Examplesoft" + (null == loc ? "" : "(in " + loc.getAddressLine(0).toString() + ")")
                + ". Download to surf the Internet.\n" + "https://play.google.com/store/apps/details?id=mobi.zennora.deluxe";
        // SENDTO with a bare smsto: URI leaves the recipient empty for the user to fill in.
        Intent sendIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
        sendIntent.putExtra("sms_body", msg);// 短信内容
        owner.startActivity(sendIntent);
    }
}
