/*
 * Builds the card lists for a result screen and supplies the navigation helpers that the card
 * click handler calls. filterResultItems reads the result config, picks either the result or the
 * "more" items, and drops any item that holds a card made redundant by the test just run, a card
 * whose setting is already on, or that the config disables. getAdItems turns the config's ad items
 * into ad slot descriptions. Each start method launches one screen from the given context.
 */
package mobi.zennora.abc.ui.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.a.WifiBeanD;
import mobi.zennora.abc.bll.helper.FloatingWindowHelper;
import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.ui.activity.InviteFriendAcitivity;
import mobi.zennora.abc.ui.activity.MobileWifiActivity;
import mobi.zennora.abc.ui.activity.SmartWifiActivity;
import mobi.zennora.abc.ui.activity.WifiTestingActivity;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.toolboxlibrary.config.ResultConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

import de.greenrobot.event.EventBus;
import org.dragonboy.alog.ALog;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

/**
 * Card Util
 */
public class CardUtil {


    /**
     * Config card ids of the safety, signal, speed and all share cards; CardOnClickListener
     * handles 11 to 14 by literal value, so both must stay in step.
     */
    public static int SAFETY_SHARE_ID = 11;
    public static int SIGNAL_SHARE_ID = 12;
    public static int SPEED_SHARE_ID = 13;
    public static int ALL_SHARE_ID = 14;

    /**
     * Filter the items for result.
     *
     * @param context used to reach the application, the settings and the result config
     * @param type    The test function just run; null selects the "more" items.
     * @return mResultItems Filtered heterogeneous mixed items
     */
    public static List<ResultConfigBean.Item> filterResultItems(Activity context, Types.WifiFunctions type) {

        MyApp app = ((MyApp) context.getApplication());
        // Runs before the try block, so a failure while reading the connection state is not caught
        // below and reaches the caller.
        boolean isDisconnected = !app.getWifiMonitor().getConnectedAccessPoint().isConnected();
        // The flag is 1 when disconnected and 0 when connected. The share-card checks below keep a
        // card only when it is 0.
        int isDisconnectedFlag = isDisconnected ? 1 : 0;

        List<ResultConfigBean.Item> mResultItems = new ArrayList<>();
        boolean removed;
        FloatingWindowHelper floatingWindowHelper = new FloatingWindowHelper(context);
        // Any exception inside, for example from an item whose cards list is null, is logged and
        // ends the loop, so the caller gets only the items kept so far.
        try {
            ResultConfigBean resultConfigBean = ResultConfigManager.getResultConfig(context.getApplicationContext());
            if (resultConfigBean != null) {
                List<ResultConfigBean.Item> items;
                // A non-null type means a test just finished and selects the result list, while
                // null selects the "more" list. With null, none of the type comparisons below
                // match, so test cards stay and share cards depend only on the connection.
                if (type != null) {
                    items = resultConfigBean.getResultItems();
                } else {
                    items = resultConfigBean.getMoreItems();
                }
                for (ResultConfigBean.Item item : items) {
                    // removed is reset per item but not per card, so one qualifying card drops the
                    // whole item, not just that card.
                    removed = false;
                    List<ResultConfigBean.Item.Card> cards = item.cards;
                    if (item.itemType == Types.ItemType.FUNC) {
                        for (ResultConfigBean.Item.Card card : cards) {
                            // A test card is hidden after its own test and after CHECK_ALL, which
                            // counts as all three tests.
                            if (card.id == Types.WifiFunctions.SAFTY_CHECK.getValue()) {
                                if (type == Types.WifiFunctions.CHECK_ALL || type == Types.WifiFunctions.SAFTY_CHECK) {
                                    ALog.d("CardUtil", 4, "removing safty check card");
                                    removed = true;
                                }
                            } else if (card.id == Types.WifiFunctions.SIGNAL_BOOST.getValue()) {
                                if (type == Types.WifiFunctions.CHECK_ALL || type == Types.WifiFunctions.SIGNAL_BOOST) {
                                    ALog.d("CardUtil", 4, "removing signal boost card");
                                    removed = true;
                                }
                            } else if (card.id == Types.WifiFunctions.SPEED_TEST.getValue()) {
                                if (type == Types.WifiFunctions.CHECK_ALL || type == Types.WifiFunctions.SPEED_TEST) {
                                    ALog.d("CardUtil", 4, "removing speed test card");
                                    removed = true;
                                }
                            } else if (card.id == SAFETY_SHARE_ID) {
                                // A share card stays only while connected and when the test run
                                // was its own or none. For example, after SPEED_TEST only the
                                // speed share stays, and after CHECK_ALL only the all share stays.
                                // The UI event fires here, when a card is kept, not when it is
                                // tapped.
                                if (isDisconnectedFlag == 0 && type != Types.WifiFunctions.CHECK_ALL && type != Types.WifiFunctions.SPEED_TEST && type != Types.WifiFunctions.SIGNAL_BOOST) {
                                    ToolBoxAnalytics.sendUiEvent("ResultTestSafetyShare", "", null);
                                } else {
                                    removed = true;
                                }
                            } else if (card.id == SIGNAL_SHARE_ID) {
                                if (isDisconnectedFlag == 0 && type != Types.WifiFunctions.CHECK_ALL && type != Types.WifiFunctions.SPEED_TEST && type != Types.WifiFunctions.SAFTY_CHECK) {
                                    ToolBoxAnalytics.sendUiEvent("ResultTestSignalShare", "", null);
                                } else {
                                    removed = true;
                                }
                            } else if (card.id == SPEED_SHARE_ID) {
                                if (isDisconnectedFlag == 0 && type != Types.WifiFunctions.CHECK_ALL && type != Types.WifiFunctions.SIGNAL_BOOST && type != Types.WifiFunctions.SAFTY_CHECK) {
                                    ToolBoxAnalytics.sendUiEvent("ResultTestSpeedShare", "", null);
                                } else {
                                    removed = true;
                                }
                            } else if (card.id == ALL_SHARE_ID) {
                                if (isDisconnectedFlag == 0 && type != Types.WifiFunctions.SPEED_TEST && type != Types.WifiFunctions.SIGNAL_BOOST && type != Types.WifiFunctions.SAFTY_CHECK) {
                                    ToolBoxAnalytics.sendUiEvent("ResultTestAllShare", "", null);
                                } else {
                                    removed = true;
                                }
                            }

                            // Template type 3 is only logged and does not affect filtering.
                            if (card.cardTemplateType == 3) {
                                ALog.d("CardUtil", 4, "found search function box");
                            }
                        }
                    } else if (item.itemType == Types.ItemType.SWITCH) {
                        // a switch card is dropped once the setting it turns on is already on
                        for (ResultConfigBean.Item.Card card : cards) {
                            // Each switch id is checked against the setting that the same id turns
                            // on in CardOnClickListener; id 4 asks the helper instead of
                            // AppSettings.
                            if ((card.id == 2 && AppSettings.isNotificationEnabled(context))
                                    || (card.id == 3 && AppSettings.isResidentNotificationEnabled(context))
                                    || (card.id == 5 && AppSettings.isFloatingWindowEnabled(context))
                                    || (card.id == 4 && floatingWindowHelper.isEnabled(context))) {
                                removed = true;
                            }
                        }
                    } else if (item.itemType == Types.ItemType.AD) {
                        // AD and EXCHANGE items depend only on the config's enable flag.
                        if (!item.enable) {
                            removed = true;
                        }
                    } else if (item.itemType == Types.ItemType.OP) {
                        // operation cards are always kept
                    } else if (item.itemType == Types.ItemType.EXCHANGE) {
                        if (!item.enable) {
                            removed = true;
                        }
                    }
                    // Kept items stay in their config order.
                    if (!removed) {
                        mResultItems.add(item);
                    }
                }
            }
        } catch (Exception e) {
            ALog.e("CardUtil", 4, e.getMessage());
        }
        return mResultItems;
    }

    /**
     * Builds the slot info of every ad item in the result config.
     *
     * @param context used to load the result config
     * @return the SlotInfo of each ad item
     */
    public static ArrayList<SlotInfo> getAdItems(Context context) {
        // Only the result items are read, not the "more" items, so an ad placed only in the "more"
        // list gets no slot here.
        ArrayList<SlotInfo> adKeys = new ArrayList<>();
        ResultConfigBean resultConfigBean = ResultConfigManager.getResultConfig(context);
        if (resultConfigBean != null) {
            for (ResultConfigBean.Item item : resultConfigBean.getResultItems()) {
                if (item.itemType == Types.ItemType.AD) {
                    // Each ad item's placement name is mapped through WifiClonePlacement.fromName,
                    // adding one SlotInfo per ad item in config order.
                    adKeys.add(new SlotInfoBuilder(WifiClonePlacement.fromName(item.adPlacement)).build());
                }
            }
        }
        return adKeys;
    }

    /**
     * Posts a result event on the event bus.
     *
     * @param activity unused
     */
    public static void postResultEvent(Context activity) {
        // Posts a new empty event on each call; what happens next depends on the subscribers for
        // WifiBeanD on the default bus.
        WifiBeanD event = new WifiBeanD();
        EventBus.getDefault().post(event);
    }

    public static void startTestingActivity(Context activity, UIConstants.TestItemType itemType) {
        // The test is passed as its enum name under the "type" extra, for example "SPEED".
        Intent intent = new Intent(activity, WifiTestingActivity.class);
        intent.putExtra("type", itemType.name());
        activity.startActivity(intent);
    }

    /**
     * Takes a plain Context; on Android, starting an activity from a non-Activity context without
     * a new-task flag can fail, and CardOnClickListener passes an Activity.
     */
    public static void startSmartWifiActivity(Context activity) {
        Intent intent = new Intent(activity, SmartWifiActivity.class);
        activity.startActivity(intent);
    }

    public static void startMobileWifiActivity(Context activity) {
        Intent intent = new Intent(activity, MobileWifiActivity.class);
        activity.startActivity(intent);
    }

    public static void startInviteFriendActivity(Context activity) {
        Intent intent = new Intent(activity, InviteFriendAcitivity.class);
        activity.startActivity(intent);
    }
}
