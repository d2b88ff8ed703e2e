/*
 * Handles taps on a NavigationFragment's exchange list. The tapped ItemTag's type picks an action:
 * start a file transfer, or open one of two other apps, launching the app if it is installed and
 * otherwise opening its store page. Each handled case first stores a true preference flag under
 * its own key and ends by sending a UI analytics event.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.abc.ui.model.ItemTag;
import mobi.zennora.abc.support.FileTransferHelper;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.utils.PackageUtil;
import org.dragonboy.util.PrefUtil;

class NavigationItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationFragment fragment;

    NavigationItemClickListener(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // The item comes from exchangeAdapter, so position must index that adapter's items.
        ItemTag itemTag = (ItemTag) fragment.exchangeAdapter.getItem(position);
        Intent mIntent;
        String url;
        switch (itemTag.type) {

            case FILE_TRANSFER:
                // The flag is written before the action, so it stays set even if the action does
                // not complete.
                PrefUtil.putBoolean(fragment.getActivity(), "file_transfer_key", true);
                FileTransferHelper.startTransfer(fragment.getActivity());
                ToolBoxAnalytics.sendUiEvent("FileTrandferNavigationClickEvent", null, null);
                break;
            case FLASH_KEYBOARD:
                PrefUtil.putBoolean(fragment.getActivity(), "flash_keyboard_key", true);
                // Installed: getLaunchIntentForPackage supplies the app's launch intent from the
                // package manager.
                if (PackageUtil.isInstalled(fragment.getActivity(), "com.rendalia.ime.latin.flash")) {
                    mIntent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage("com.rendalia.ime.latin.flash");
                    fragment.startActivity(mIntent);
                } else {
                    // Not installed: devices where hasGooglePlay is true get the first URL and all
                    // others the HTTPS web address; either one is opened through an ACTION_VIEW
                    // intent.
                    url = PackageUtil.hasGooglePlay(fragment.getActivity()) ? "http://app.appsflyer.com/com.rendalia.ime.latin.flash?pid=Wifi_toolbox&c=20160121" : "https://play.google.com/store/apps/details?id=com.rendalia.ime.latin.flash";
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    fragment.getActivity().startActivity(intent);
                }
                ToolBoxAnalytics.sendUiEvent("FlashKeyBoardNavigationClickEvent", null, null);
                break;
            case SWIFT_BROWSER:
                PrefUtil.putBoolean(fragment.getActivity(), "swift_browser_key", true);
                if (PackageUtil.isInstalled(fragment.getActivity(), "dotc.mobi.swift.browser")) {
                    mIntent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage("dotc.mobi.swift.browser");
                    fragment.startActivity(mIntent);
                } else {
                    // Same choice as above, but here the Play branch uses a market: URI, which the
                    // store app handles directly.
                    url = PackageUtil.hasGooglePlay(fragment.getActivity()) ? "market://details?id=dotc.mobi.swift.browser" : "https://play.google.com/store/apps/details?id=dotc.mobi.swift.browser";
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    fragment.getActivity().startActivity(intent);
                }
                ToolBoxAnalytics.sendUiEvent("SwiftBrowserNavigationClickEvent", null, null);
                break;
            // Other item types are ignored: no flag is written, no action is taken and no event is
            // sent.
            default:
                break;

        }
    }
}
