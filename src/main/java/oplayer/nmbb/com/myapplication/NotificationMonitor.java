/*
 * Takes over notifications from the apps the user picked. It copies each one into a shared static
 * list, cancels the original and keeps a single ongoing summary under id 1111 that shows the count
 * and the first icons and opens HistoryActivity. Apps are matched by label against the "appname"
 * preference, and "notification_toggle" switches collection on and off. While any package in
 * NotificationController.blockPackageList is installed, blockedState is -1 and nothing is
 * collected. Each change re-sorts the list, rebuilds the summary and broadcasts
 * "notificition.come".
 */
package oplayer.nmbb.com.myapplication;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationMonitor extends NotificationListenerService {
    private NotificationManager notificationManager;
    /**
     * Static, so other components in the process see the same collected entries. This service adds
     * to it, and onDestroy clears it.
     */
    public static ArrayList<NotificationInfo> notifications = new ArrayList<NotificationInfo>();
    private SharedPreferences preferences;
    public static int blockedState = 0;// -1 when a blocked package is installed, else 0


    /**
     * Receives this service. It is registered in onCreate for "notification.delete" and
     * unregistered in onDestroy, and the two calls must stay paired.
     */
    BroadcastReceiver deleteReceiver = new NotificationDeleteReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        blockedState = 0;
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        preferences = getSharedPreferences("notificationapp", MODE_PRIVATE);
        // Register broadcast
        IntentFilter filter = new IntentFilter();
        filter.addAction("notification.delete");
        registerReceiver(deleteReceiver, filter);
        // Init app names on first start
        if (preferences.getBoolean("isFirstStartApp", true)) {
            AppListManager.getInstance().initAppNames(this);
        }
        checkBlockedApps();
    }

    /**
     * Scans every installed package and returns on the first one found in the block list. That
     * leaves blockedState at -1 and posts no default summary. With no match, blockedState goes
     * back to 0 and the empty summary is shown.
     */
    private void checkBlockedApps() {
        NotificationController.initBlockPackageList();
        ArrayList<String> packageList = NotificationController.blockPackageList;
        List<PackageInfo> lpackage = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < lpackage.size(); i++) {
            if (packageList.contains(lpackage.get(i).packageName)) {
                blockedState = -1;
                return;
            }
        }
        blockedState = 0;
        showDefaultNotification();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes onCreate: drops the receiver, removes the id 1111 summary and empties the static
        // list, so a later start begins with no entries.
        unregisterReceiver(deleteReceiver);
        notificationManager.cancel(1111);
        notifications.clear();
        blockedState = 0;
        Log.i("clear", "onDestroyonDestroyonDestroyonDestroyonDestroy");
    }


    /**
     * The package scan is repeated for every posted notification. Collection therefore stops from
     * the next notification after a blocked package is installed and resumes after it is removed.
     */
    private void handleNotification(StatusBarNotification sbn) {
        NotificationController.initBlockPackageList();
        ArrayList<String> packageList = NotificationController.blockPackageList;
        List<PackageInfo> lpackage = getPackageManager().getInstalledPackages(0);
        Log.i("sss", packageList.toString());
        for (int i = 0; i < lpackage.size(); i++) {
            if (packageList.contains(lpackage.get(i).packageName)) {
                blockedState = -1;
                return;
            }
        }
        blockedState = 0;
        // Preferences are reopened here instead of using the field. While the toggle is off, the
        // notification is left untouched in the shade.
        SharedPreferences preferences = this.getSharedPreferences("notificationapp", MODE_PRIVATE);
        boolean isOpen = preferences.getBoolean("notification_toggle", true);
        if (isOpen)
            showNotification(sbn);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Ongoing notifications are passed over and stay in the shade, including this app's own
        // summary, which carries FLAG_ONGOING_EVENT.
        if (sbn.isOngoing()) {
            // The notification is unremoveable notification
        } else
            handleNotification(sbn);
    }

    /**
     * Returns every comma-separated piece as it is. The default "aa,aa" gives two "aa" entries,
     * and a stored ",aa,Mail" gives "", "aa" and "Mail". Callers match against these with exact,
     * case-sensitive comparison.
     */
    public ArrayList<String> getSelectedAppNames() {
        ArrayList<String> list = new ArrayList<>();
        String appnamestring = preferences.getString("appname", "aa,aa");
        String[] split = appnamestring.split(",");
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }
        return list;
    }


    @SuppressWarnings({"unused", "deprecation"})
    public void showNotification(StatusBarNotification sbn) {
        StatusBarNotification[] activeNotifications = getActiveNotifications();
        ArrayList<String> selectedAppNames = getSelectedAppNames();

        String pkg = sbn.getPackageName();

        Notification nf = sbn.getNotification();
        Bundle extars = nf.extras;

        int type = sbn.getId();
        CharSequence titleText = extars.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence contentText = extars.getCharSequence(Notification.EXTRA_TEXT);
        String title = titleText == null ? null : titleText.toString();
        String content = contentText == null ? null : contentText.toString();

        // A notification with neither a title nor text is skipped and left in place.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return;
        }
        ApplicationInfo ai = null;
        PackageManager pm = null;
        String serviceName = null;
        try {
            pm = this.getPackageManager();
            // Filtering is by the label from loadLabel, not by package, so two apps sharing a
            // label are picked together. getApplicationInfo throws when the package is not
            // installed; the catch then returns without cancelling anything.
            ai = pm.getApplicationInfo(pkg, 0);
            serviceName = ai.loadLabel(pm).toString();
            if (!selectedAppNames.contains(serviceName))
                return;
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }

        boolean isSameApp = false;
        // Entries are matched by notification id and package, so two apps posting the same id
        // keep separate entries. Every entry with that id and package is refreshed.
        for (int i = 0; i < notifications.size(); i++) {
            NotificationInfo info = notifications.get(i);
            if (type == info.type && pkg.equals(info.packageName)) {
                isSameApp = true;
                info.time = sbn.getPostTime();
                info.pendingIntent = nf.contentIntent;
                info.title = title;
                info.content = content;

            }
        }

        // A new entry is inserted at the front, but the sort below decides the final order.
        if (!isSameApp) {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.key = serviceName;
            // Stored as a BitmapDrawable because updateSummaryNotification casts every icon to
            // that type to get its bitmap.
            notificationInfo.icon = toBitmapDrawable(ai.loadIcon(pm));
            notificationInfo.time = sbn.getPostTime();
            notificationInfo.type = type;
            notificationInfo.pendingIntent = nf.contentIntent;
            notificationInfo.title = title;
            notificationInfo.content = content;
            notificationInfo.packageName = ai.packageName;
            notifications.add(0, notificationInfo);
        }

        // The summary is rebuilt from the sorted list and the broadcast is sent before the
        // original is cancelled. Cancelling by key needs API 21; older releases cancel by package,
        // tag and id.
        Collections.sort(notifications, new NotificationTimeComparator());
        updateSummaryNotification();
        Intent intent = new Intent("notificition.come");
        sendBroadcast(intent);
        if (Build.VERSION.SDK_INT >= 21) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }

    /**
     * The summary draws the icons as bitmaps, so adaptive and vector app icons are drawn into one.
     */
    private BitmapDrawable toBitmapDrawable(Drawable icon) {
        // A bitmap-backed icon is returned as it is. Any other drawable is drawn into a new
        // ARGB_8888 bitmap at its intrinsic size.
        if (icon instanceof BitmapDrawable) {
            return (BitmapDrawable) icon;
        }
        // Intrinsic size is -1 for drawables that have none, and createBitmap rejects sizes below
        // 1, so -1 becomes 1 and such an icon is drawn into a 1x1 bitmap.
        int w = Math.max(icon.getIntrinsicWidth(), 1);
        int h = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, w, h);
        icon.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    public void showDefaultNotification() {
        // The empty state: the hint view is shown and the content group hidden. It uses the same
        // id 1111 and the same HistoryActivity PendingIntent (request code 200) as the filled
        // summary, so each posting replaces the one before.
        Notification appNotification = new Notification(DrawableIds.mnmn_notification_logn, null, 500);
        RemoteViews mview = new RemoteViews(this.getPackageName(),
                LayoutResources.mnmn_remote_view);
        mview.setViewVisibility(IdResources.notificition_hint, View.VISIBLE);
        mview.setViewVisibility(IdResources.notificition_have_content, View.GONE);
        Intent intent = new Intent(this, HistoryActivity.class);
        appNotification.contentIntent = PendingIntent.getActivity(this,
                200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        appNotification.contentView = mview;
        appNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(1111, appNotification);
    }

    @SuppressWarnings("deprecation")
    final void updateSummaryNotification() {
        // The old summary is removed first. An empty list then falls back to
        // showDefaultNotification; otherwise the count text and the icons are filled in and
        // reposted under 1111.
        notificationManager.cancel(1111);

        Notification appNotification = new Notification(DrawableIds.mnmn_notification_logn, null, 100);
        RemoteViews mview = new RemoteViews(this.getPackageName(),
                LayoutResources.mnmn_remote_view);
        if (notifications.size() == 0) {
            showDefaultNotification();
        } else {
            String notificition_remote_text = getResources().getString(StringResources.mnmn_notification_remote_text);
            String apps = "";
            mview.setViewVisibility(IdResources.title_tv_tv, View.VISIBLE);
            // With 2 entries, for example, the title is the resource text formatted with 2, slots
            // 1 and 2 show the icons of entries 0 and 1, and slots 3 and 4 are hidden.
            if (notifications.size() == 1) {
                apps = String.format(notificition_remote_text, 1);
                mview.setTextViewText(IdResources.title_tv_tv, apps);
                BitmapDrawable drawable = (BitmapDrawable) notifications.get(0).icon;
                mview.setViewVisibility(IdResources.remoteview_ima1, View.VISIBLE);
                mview.setImageViewBitmap(IdResources.remoteview_ima1, drawable.getBitmap());
                mview.setViewVisibility(IdResources.remoteview_ima2, View.GONE);
                mview.setViewVisibility(IdResources.remoteview_ima3, View.GONE);
                mview.setViewVisibility(IdResources.remoteview_ima4, View.GONE);

            } else if (notifications.size() == 2) {
                apps = String.format(notificition_remote_text, 2);
                mview.setTextViewText(IdResources.title_tv_tv, apps);
                BitmapDrawable drawable1 = (BitmapDrawable) notifications.get(0).icon;
                mview.setViewVisibility(IdResources.remoteview_ima1, View.VISIBLE);
                mview.setImageViewBitmap(IdResources.remoteview_ima1, drawable1.getBitmap());
                BitmapDrawable drawable2 = (BitmapDrawable) notifications.get(1).icon;
                mview.setViewVisibility(IdResources.remoteview_ima2, View.VISIBLE);
                mview.setImageViewBitmap(IdResources.remoteview_ima2, drawable2.getBitmap());
                mview.setViewVisibility(IdResources.remoteview_ima3, View.GONE);
                mview.setViewVisibility(IdResources.remoteview_ima4, View.GONE);

            } else if (notifications.size() == 3) {
                apps = String.format(notificition_remote_text, 3);
                mview.setTextViewText(IdResources.title_tv_tv, apps);
                BitmapDrawable drawable1 = (BitmapDrawable) notifications.get(0).icon;
                mview.setViewVisibility(IdResources.remoteview_ima1, View.VISIBLE);
                mview.setImageViewBitmap(IdResources.remoteview_ima1, drawable1.getBitmap());
                BitmapDrawable drawable2 = (BitmapDrawable) notifications.get(1).icon;
                mview.setViewVisibility(IdResources.remoteview_ima2, View.VISIBLE);
                mview.setImageViewBitmap(IdResources.remoteview_ima2, drawable2.getBitmap());
                BitmapDrawable drawable3 = (BitmapDrawable) notifications.get(2).icon;
                mview.setViewVisibility(IdResources.remoteview_ima3, View.VISIBLE);
                mview.setImageViewBitmap(IdResources.remoteview_ima3, drawable3.getBitmap());
                mview.setViewVisibility(IdResources.remoteview_ima4, View.GONE);

            } else if (notifications.size() > 3) {
                apps = String.format(notificition_remote_text, notifications.size());
                mview.setTextViewText(IdResources.title_tv_tv, apps);
                BitmapDrawable drawable1 = (BitmapDrawable) notifications.get(0).icon;
                mview.setViewVisibility(IdResources.remoteview_ima1, View.VISIBLE);
                mview.setImageViewBitmap(IdResources.remoteview_ima1, drawable1.getBitmap());
                BitmapDrawable drawable2 = (BitmapDrawable) notifications.get(1).icon;
                mview.setViewVisibility(IdResources.remoteview_ima2, View.VISIBLE);
                mview.setImageViewBitmap(IdResources.remoteview_ima2, drawable2.getBitmap());
                BitmapDrawable drawable3 = (BitmapDrawable) notifications.get(2).icon;
                mview.setViewVisibility(IdResources.remoteview_ima3, View.VISIBLE);
                mview.setImageViewBitmap(IdResources.remoteview_ima3, drawable3.getBitmap());
                mview.setViewVisibility(IdResources.remoteview_ima4, View.VISIBLE);
                mview.setImageViewResource(IdResources.remoteview_ima4, DrawableIds.mnmn_remoteview_more);
            }
            Intent intent = new Intent(this, HistoryActivity.class);
            appNotification.contentIntent = PendingIntent.getActivity(this,
                    200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            appNotification.contentView = mview;
            appNotification.flags |= Notification.FLAG_ONGOING_EVENT;
            notificationManager.notify(1111, appNotification);
        }
    }

    /**
     * Removals are ignored, so an entry stays in the list even after its source app or the user
     * clears the notification.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap ranking) {
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {

    }

    /**
     * The system can call this overload with ranking data. Forwarding it sends both entry points
     * through the same ongoing check and handling.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn,
                                     RankingMap ranking) {
        this.onNotificationPosted(sbn);
    }


}
