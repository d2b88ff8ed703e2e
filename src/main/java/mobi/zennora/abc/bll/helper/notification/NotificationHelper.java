package mobi.zennora.abc.bll.helper.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.activity.MessageDetailActivity;
import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.WifiSwitchState;
import mobi.zennora.wifilibrary.bean.AccessPoint;

import org.dragonboy.alog.ALog;

/**
 * Builds and posts the app's notifications: the resident status notification (with the Wi-Fi,
 * hotspot and search buttons handled by NotificationReceiver), push messages, the video-app hints,
 * the free Wi-Fi hint, the connection check's result and the keyboard promotion.
 */
public class NotificationHelper {
    private static final String TAG = "Notification.NotificationHelper";

    public static final int ID_STATUS = 1;
    public static final int ID_FREE_WIFI = 2;
    public static final int ID_VIDEO = 3;
    public static final int ID_KEYBOARD = 4;
    public static final int ID_WIFI_CONNECT = 5;
    /** push notifications use their message id above this base */
    public static final int ID_MESSAGE_BASE = 1000;
    /** user pushes use ids from here, one per notification */
    private static final int ID_SIMPLE_BASE = 500;
    private static final AtomicInteger simpleCount = new AtomicInteger();

    public static final String ACTION_SEARCH = "mobi.zennora.abc.notification_yhsearch";
    public static final String ACTION_WIFI_TOGGLE = "mobi.zennora.abc.ACTION_NATIFICATION_WIFITOGGLE";
    public static final String ACTION_HOTSPOT_TOGGLE = "mobi.zennora.abc.ACTION_NOTIFICATION_TOGGLE_HOT";
    /** the actions the main screen's pages read */
    public static final String ACTION_WIFI_FIND = "mobi.zennora.abc.action.notification_wifi_find";
    public static final String ACTION_VIDEO_ENHANCE = "mobi.zennora.abc.action.notification_wifi_video_enhance";
    public static final String ACTION_VIDEO_SPEED = "mobi.zennora.abc.action.notification_wifi_video_speed";
    public static final String ACTION_WIFI_CONNECT = "mobi.zennora.abc.action.notification_wifi_connect";
    /** the connected access point's check result (WifiConsts.APCheckResult) */
    public static final String EXTRA_CHECK_RESULT = "checkresult";
    public static final String EXTRA_EVENT_TAG = "EventTag";
    public static final String EXTRA_MESSAGE_ID = "message_id";

    private static final String KEYBOARD_URL = "https://play.google.com/store/apps/details?id=com.rendalia.ime.latin.flash";

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Opens the main screen with the action its pages read (WifiListFragment, WifiConnectedApFragment). */
    private static PendingIntent launchIntent(Context context, int requestCode, String action) {
        Intent intent = new Intent(action).setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** A broadcast to NotificationReceiver carrying the analytics tag of the button. */
    private static PendingIntent receiverIntent(Context context, String action, String eventTag, int requestCode) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_EVENT_TAG, eventTag);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The resident notification: SSID and connection state as title, score, speed and hotspot clients
     * as text, with Wi-Fi, hotspot and search buttons.
     */
    public static void showStatusNotification(Context context, NotificationState state) {
        String title;
        if (state.getConnectionState() == NetworkInfo.State.CONNECTED && state.getSsid().length() > 0) {
            title = state.getSsid() + " " + context.getString(R.string.wifi_connected);
        } else {
            title = context.getString(R.string.notification_wifidisconnection);
        }
        StringBuilder text = new StringBuilder();
        text.append(Math.round(state.getScore())).append('%');
        text.append("  ").append(context.getString(R.string.speed)).append(' ')
                .append(Math.round(state.getSpeed()));
        if (state.getWifiState() == WifiSwitchState.ENABLED) {
            text.append("  ").append(context.getString(R.string.title_hotspot)).append(' ')
                    .append(String.format(context.getString(R.string.hotspot_number_people), state.getDeviceCount()));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_small_wifi_connected)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(launchIntent(context, ID_STATUS, null))
                .addAction(0, context.getString(R.string.wifi_connected),
                        receiverIntent(context, ACTION_WIFI_TOGGLE, "WifiToggle", 1))
                .addAction(0, context.getString(R.string.title_hotspot),
                        receiverIntent(context, ACTION_HOTSPOT_TOGGLE, "HotspotToggle", 2))
                .addAction(0, context.getString(android.R.string.search_go),
                        receiverIntent(context, ACTION_SEARCH, "Search", 3));
        ALog.d(TAG, 4, "showStatusNotification " + title + " / " + text);
        manager(context).notify(ID_STATUS, builder.build());
    }

    /**
     * A connection event: the free Wi-Fi hint is no longer needed. Once the connected access point's
     * check has a result, says it; a tap opens the main screen, whose pages act on that result.
     */
    public static void checkWifiConnected(Context context) {
        manager(context).cancel(ID_FREE_WIFI);
        AccessPoint connected = MyApp.getInstance().getWifiMonitor().getConnectedAccessPoint();
        WifiConsts.APCheckResult result = connected.getApCheckResult();
        ALog.d(TAG, 4, "checkWifiConnected " + result);
        int text;
        if (result == WifiConsts.APCheckResult.SUCCESS) {
            text = R.string.notification_wifi_check_success;
        } else if (result == WifiConsts.APCheckResult.LOGIN) {
            text = R.string.notification_wifi_check_login;
        } else if (result == WifiConsts.APCheckResult.FAIL) {
            text = R.string.notification_wifi_check_fail;
        } else if (result == WifiConsts.APCheckResult.TIMEOUT) {
            text = R.string.notification_wifi_check_timeout;
        } else {
            // the check is still running: an earlier result no longer holds
            manager(context).cancel(ID_WIFI_CONNECT);
            return;
        }
        Intent intent = new Intent(ACTION_WIFI_CONNECT).setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CHECK_RESULT, (Parcelable) result);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_small_wifi_connected)
                .setContentTitle(connected.getSsid())
                .setContentText(context.getString(text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, ID_WIFI_CONNECT, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager(context).notify(ID_WIFI_CONNECT, notification);
    }

    /**
     * After a disconnect: counts the open and shared-password access points in range and, if there
     * are any, says so.
     */
    public static void checkFreeWifi(Context context) {
        List<AccessPoint> available = MyApp.getInstance().getWifiMonitor().getAvailableAccessPoints();
        int free = 0;
        if (available != null) {
            for (AccessPoint ap : available) {
                if (ap.isOpen() || ap.isDownloadPassword()) {
                    free++;
                }
            }
        }
        ALog.d(TAG, 4, "checkFreeWifi " + free);
        if (free == 0) {
            manager(context).cancel(ID_FREE_WIFI);
            return;
        }
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_small_wifi_connected)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(String.format(context.getString(R.string.free_wifi_found), free))
                .setAutoCancel(true)
                .setContentIntent(launchIntent(context, ID_FREE_WIFI, ACTION_WIFI_FIND))
                .build();
        manager(context).notify(ID_FREE_WIFI, notification);
    }

    /** A video app is on top with a weak signal: offer the signal booster. */
    public static void showVideoEnhanceNotification(Context context) {
        showVideoNotification(context, context.getString(R.string.signal_boster), ACTION_VIDEO_ENHANCE);
    }

    /** A video app is on top with a good signal: offer the speed test. */
    public static void showVideoSpeedNotification(Context context) {
        showVideoNotification(context, context.getString(R.string.speed_test), ACTION_VIDEO_SPEED);
    }

    private static void showVideoNotification(Context context, String text, String action) {
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_small_wifi_connected)
                .setContentTitle(context.getString(R.string.can_watch_video))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(launchIntent(context, ID_VIDEO, action))
                .build();
        manager(context).notify(ID_VIDEO, notification);
    }

    /** Promotes the keyboard app; a tap opens its store page. */
    public static void showSwiftKeyboardNotification(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(KEYBOARD_URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.blue_keyboard_icon)
                .setContentTitle(context.getString(R.string.title_keyboard))
                .setContentText(context.getString(R.string.swift_keyboard_description))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, ID_KEYBOARD, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager(context).notify(ID_KEYBOARD, notification);
    }

    /** A stored topic push; a tap opens its page with the message id. */
    public static void showMessageNotification(Context context, long messageId, String title, String content) {
        manager(context).notify(messageNotificationId(messageId),
                messageBuilder(context, messageId, title, content).build());
    }

    /** A stored topic push with its picture in the big-picture style. */
    public static void showMessageBigNotification(Context context, long messageId, String title, String content,
                                                  Bitmap picture) {
        NotificationCompat.Builder builder = messageBuilder(context, messageId, title, content)
                .setLargeIcon(picture)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture)
                        .setBigContentTitle(title).setSummaryText(content));
        manager(context).notify(messageNotificationId(messageId), builder.build());
    }

    private static NotificationCompat.Builder messageBuilder(Context context, long messageId, String title,
                                                             String content) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        int id = messageNotificationId(messageId);
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_small_wifi_connected)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    static int messageNotificationId(long messageId) {
        return ID_MESSAGE_BASE + (int) (messageId & 0xFFFFF);
    }

    /** A user push (coins, invites): label and note, opening the given screen. */
    public static void showSimpleNotification(Context context, String label, String note, int smallIcon,
                                              Intent intent) {
        int id = ID_SIMPLE_BASE + simpleCount.getAndIncrement() % 500;
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon)
                .setContentTitle(label)
                .setContentText(note)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager(context).notify(id, notification);
    }
}
