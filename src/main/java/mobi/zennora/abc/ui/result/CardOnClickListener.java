/*
 * Routes a tap on a result card to an action, chosen first by the card's item type and then by its
 * numeric card id. SWITCH cards turn on a notification or floating-window setting through
 * FloatingWindowHelper. FUNC cards open a test or feature screen through CardUtil, or an external
 * page, and log a UI event. OP cards launch another installed app or fall back to its store page,
 * and EXCHANGE cards do the same with package and links taken from the config card. All state is
 * fixed at construction, and an id not matched in a switch does nothing.
 */
package mobi.zennora.abc.ui.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import mobi.rendalia.account.facebook.FacebookHelper;
import mobi.zennora.abc.bll.helper.FloatingWindowHelper;
import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.support.FileTransferHelper;
import mobi.zennora.abc.ui.activity.BottomSheetActivity;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.ApkInstallUtils;
import org.dragonboy.util.PrefUtil;

/**
 * One instance is bound to one card view; which constructor is used decides whether exchangeCard
 * is set.
 */
public class CardOnClickListener implements View.OnClickListener {
    private final String TAG = "CardOnClickListener";
    /**
     * Read only for EXCHANGE items and left null by the three-argument constructor, so EXCHANGE
     * cards must be built with the four-argument one.
     */
    private ResultConfigBean.Item.ExchangeCard exchangeCard;
    private Types.ItemType itemType;
    /**
     * Config id of the card, whose meaning depends on itemType: for example, 2 is the notification
     * switch for SWITCH but signal boost for FUNC.
     */
    private int cardId;
    private Activity activity;

    public CardOnClickListener(Activity activity, Types.ItemType itemType, int cardId) {
        this.itemType = itemType;
        this.cardId = cardId;
        this.activity = activity;
    }

    public CardOnClickListener(Activity activity, Types.ItemType itemType, int cardId, ResultConfigBean.Item.ExchangeCard exchangeCard) {
        this.itemType = itemType;
        this.cardId = cardId;
        this.activity = activity;
        this.exchangeCard = exchangeCard;
    }

    /**
     * Tests itemType in a fixed order and runs at most one action per tap; a type outside these
     * four, or an unmatched id, leaves the tap without effect.
     */
    @Override
    public void onClick(View v) {
        if (itemType == Types.ItemType.SWITCH) {
            // Switch cards only ever enable a setting; CardUtil.filterResultItems hides the card
            // once that setting is already on.
            FloatingWindowHelper floatingWindowHelper = new FloatingWindowHelper(activity);
            switch (cardId) {
                case 2:
                    floatingWindowHelper.setNotificationEnabled(true);
                    break;
                case 3:
                    floatingWindowHelper.setResidentNotificationEnabled(true);
                    break;
                case 4:
                    // Id 4 is the one switch that hands the activity to the helper instead of
                    // setting a flag.
                    floatingWindowHelper.enable(activity);
                    break;
                case 5:
                    floatingWindowHelper.setFloatingWindowEnabled(true);
                    break;
            }
        } else if (itemType == Types.ItemType.FUNC) {
            switch (cardId) {
                case 1:
                    CardUtil.startTestingActivity(activity, UIConstants.TestItemType.SAFETY);
                    ToolBoxAnalytics.sendUiEvent("ResultCheckSafety", null, null);
                    break;
                case 2:
                    CardUtil.startTestingActivity(activity, UIConstants.TestItemType.SIGNAL);
                    ToolBoxAnalytics.sendUiEvent("ResultBoostSignal", null, null);
                    break;
                case 3:
                    CardUtil.startTestingActivity(activity, UIConstants.TestItemType.SPEED);
                    ToolBoxAnalytics.sendUiEvent("ResultTestSpeed", null, null);
                    break;
                case 4:
                    // Wrapped because resolving the store URL or starting the view can throw, for
                    // example when no app handles the URL; a failure skips the UI event and is
                    // only printed.
                    try {
                        String url =
                                GooglePlayLauncher.getStoreUrl(activity);
                        ALog.i(TAG, 2, url);
                        // The score flag is written before the activity starts, so it stays set
                        // even if the launch then throws.
                        PrefUtil.putBoolean(activity, "google_play_score_dialog_scored", true);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                        ToolBoxAnalytics.sendUiEvent("Result5Star", null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    // Both the app-page and the main-page URL come from the app config and are
                    // handed to the helper together.
                    new FacebookHelper(activity).openFacebookPage(AppConfigManager.getAppConfig(activity).getFinalUrl().getFacebookAppPage(), AppConfigManager.getAppConfig(activity).getFinalUrl().getFacebookMainPage());
                    PrefUtil.putBoolean(activity, "facebook_like_dialog_liked", true);
                    ToolBoxAnalytics.sendUiEvent("ResultFbLike", null, null);
                    break;
                case 7:
                    CardUtil.startMobileWifiActivity(activity);
                    ToolBoxAnalytics.sendUiEvent("ResultMobileAp", null, null);
                    break;
                case 8:
                    CardUtil.startSmartWifiActivity(activity);
                    ToolBoxAnalytics.sendUiEvent("ResultSmartWifi", null, null);
                    break;
                case 9:
                    // Id 9 opens no screen itself; it posts an event that an event-bus subscriber
                    // must handle.
                    CardUtil.postResultEvent(activity);
                    ToolBoxAnalytics.sendUiEvent("ResultFbShare", null, null);
                    break;
                case 10:
                    CardUtil.startInviteFriendActivity(activity);
                    ToolBoxAnalytics.sendUiEvent("ResultInviteFriend", null, null);
                    break;
                // share cards: safety, signal, speed and all
                case 11:
                case 12:
                case 13:
                case 14:
                    // Ids 11 to 14 share one handler, and the id is sent as the event label (for
                    // example "13" for the speed share card), so reports can tell them apart.
                    ToolBoxAnalytics.sendUiEvent("ResultTestShare", cardId + "", null);
                    Intent intent = new Intent(activity, BottomSheetActivity.class);
                    activity.startActivity(intent);
                    break;
            }
        } else if (itemType == Types.ItemType.OP) {
            // getLaunchIntentForPackage returns null when the target app is not installed, which
            // is what switches each OP case to a store link.
            PackageManager pm = activity.getPackageManager();
            switch (cardId) {
                case 1:
                    FileTransferHelper.startTransfer(activity);
                    ToolBoxAnalytics.sendUiEvent("FileTransferCradClickEvent", null, null);
                    break;
                case 2:
                    Intent flashIntent = pm
                            .getLaunchIntentForPackage("com.rendalia.ime.latin.flash");

                    if (flashIntent == null) {
                        // With the Play Store installed the first hard-coded link is used;
                        // otherwise the store web page is used.
                        String googleplayUrl = ApkInstallUtils.isGooglePlayInstalled(activity) ? "http://app.appsflyer.com/com.rendalia.ime.latin.flash?pid=Wifi_toolbox&c=20160121"
                                : "https://play.google.com/store/apps/details?id=com.rendalia.ime.latin.flash";

                        flashIntent = new Intent(Intent.ACTION_VIEW);
                        flashIntent.setData(Uri.parse(googleplayUrl));
                    }
                    activity.startActivity(flashIntent);
                    ToolBoxAnalytics.sendUiEvent("SwiftKeyboardResultClickEvent", null, null);
                    break;
                case 3:
                    Intent browserIntent = pm
                            .getLaunchIntentForPackage("dotc.mobi.swift.browser");

                    if (browserIntent == null) {
                        // The market: scheme needs the Play Store app to resolve, so the https
                        // page is the fallback when that app is missing.
                        String googleplayUrl = ApkInstallUtils.isGooglePlayInstalled(activity) ? "market://details?id=dotc.mobi.swift.browser"
                                : "https://play.google.com/store/apps/details?id=dotc.mobi.swift.browser";

                        browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(googleplayUrl));
                    }
                    activity.startActivity(browserIntent);
                    ToolBoxAnalytics.sendUiEvent("SwiftBrowserResultClickEvent", null, null);
                    break;
            }
        } else if (itemType == Types.ItemType.EXCHANGE) {
            // Every EXCHANGE id takes the default branch, so the card's own packageName and links
            // alone decide the target.
            switch (cardId) {
                default:
                    String packageName = exchangeCard.packageName;
                    String linkGp = exchangeCard.linkGp;
                    String link = exchangeCard.link;
                    PackageManager otherPkgManager = activity.getPackageManager();
                    Intent exchangeIntent = otherPkgManager.getLaunchIntentForPackage(packageName);
                    // When the app is not installed, linkGp is preferred if present and link is
                    // used otherwise; without the Play Store, link is always used. For example,
                    // with linkGp set and no Play Store, the result is link.
                    if (exchangeIntent == null) {
                        String googleplayUrl;
                        if (linkGp == null) {
                            googleplayUrl = link;
                        } else {
                            googleplayUrl = linkGp;
                        }
                        googleplayUrl = ApkInstallUtils.isGooglePlayInstalled(activity) ? googleplayUrl : link;
                        exchangeIntent = new Intent(Intent.ACTION_VIEW);
                        exchangeIntent.setData(Uri.parse(googleplayUrl));
                    }
                    // Unlike the other types, no UI event is logged for exchange cards.
                    activity.startActivity(exchangeIntent);
                    break;
            }
        }
    }
}
