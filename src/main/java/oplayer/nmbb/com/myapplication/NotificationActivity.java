/*
 * Shows the installed apps together with an on/off switch for collecting notifications, and keeps
 * both settings in the "notificationapp" preferences that NotificationMonitor also reads. Each
 * resume restarts the app-list load through AppListManager, which reports back through
 * onAppListLoaded. The result is handed to NotificationListUpdater on the UI thread. If the system
 * does not list this package as an enabled notification listener, the screen opens GuidActivity
 * and finishes. updateAppNames edits the comma-separated "appname" string that the service splits
 * on every incoming notification.
 */
package oplayer.nmbb.com.myapplication;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationActivity extends AppCompatActivity implements AppListCallback {
    ArrayList<AppInfo> appList = new ArrayList<>();
    NotificationManager notificationManager;
    SharedPreferences preferences;
    ListView listView;
    NotificationListAdapter adapter;
    View coverView;
    ProgressBar progressBar;
    ImageView toggleImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.mnmn_activity_notification);
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading starts before the listener check, so it also starts on a resume that ends in
        // finish().
        startLoading();
        if (!isListenerEnabled()) {
            startActivity(new Intent(this, GuidActivity.class));
            // finish() does not return from this method, so the toggle state below is still
            // applied to the finishing screen.
            finish();
        }
        // The toggle counts as on when it was never saved. When it is off, the cover view lies
        // over the list and takes its taps through NotificationDebugClickListener.
        if (preferences.getBoolean("notification_toggle", true)) {
            coverView.setVisibility(View.GONE);
            toggleImage.setBackgroundResource(DrawableIds.mnmn_notification_open);

        } else {
            coverView.setVisibility(View.VISIBLE);
            toggleImage.setBackgroundResource(DrawableIds.mnmn_notification_stopn);
        }

    }

    /**
     * The listener is registered before the load starts, so the result of loadInstalledApps
     * reaches this activity. initAppNames runs again on every load.
     */
    private void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
        AppListManager.getInstance().setListener(this);
        AppListManager.getInstance().initAppNames(this);
        AppListManager.getInstance().loadInstalledApps(this);
    }


    private void initViews() {
        // Uses the same preferences file and keys as NotificationMonitor, so whatever is saved
        // here is what the service reads on its next notification.
        preferences = getSharedPreferences("notificationapp", MODE_PRIVATE);
        final Toolbar toolbar = (Toolbar) findViewById(IdResources.notification_toolbar);
        toolbar.setTitle("  ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(DrawableIds.mnmn_notification_back);
        listView = (ListView) findViewById(IdResources.notification_listview);
        progressBar = (ProgressBar) findViewById(IdResources.progressBar);
        toggleImage = (ImageView) findViewById(IdResources.notification_toggle);
        RelativeLayout toggleBackground = (RelativeLayout) findViewById(IdResources.toggle);
        coverView = findViewById(IdResources.cover_view);
        toolbar.setNavigationOnClickListener(new NotificationCloseListener(this));
        toggleBackground.setOnClickListener(new NotificationToggleListener(this));
        coverView.setOnClickListener(new NotificationDebugClickListener(this));
    }


    /**
     * 初始化通知栏消息
     */
    public void sendRemoteNotification() {
        // Posts under the same id 1111 that the service uses for its summary, so this replaces
        // whatever summary is showing. The third constructor argument is the notification's when
        // value. Request code 200 with FLAG_UPDATE_CURRENT yields the same PendingIntent to
        // HistoryActivity that the service builds.
        String contentTitle = this.getResources().getString(StringResources.mnmn_notification_remote_hint);
        @SuppressWarnings("deprecation")
        Notification appNotification = new Notification(DrawableIds.mnmn_remoteview_logn,
                contentTitle, 2000);
        RemoteViews mview = new RemoteViews(this.getPackageName(),
                LayoutResources.mnmn_remote_view);
        mview.setViewVisibility(IdResources.notificition_hint, View.VISIBLE);
        mview.setViewVisibility(IdResources.notificition_have_content, View.GONE);
        Intent intent = new Intent(this, HistoryActivity.class);
        appNotification.contentIntent = PendingIntent.getActivity(this,
                200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        appNotification.contentView = mview;
        // The ongoing flag keeps the user from swiping it away.
        // NotificationMonitor.onNotificationPosted skips ongoing notifications, so this one never
        // lands in its list.
        appNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(1111, appNotification);
    }

    private boolean isListenerEnabled() {
        boolean isEnabled = false;
        String packageName = getPackageName();

        // The secure setting holds the enabled listeners as flattened component names joined by
        // ':', for example "a.b/a.b.Svc:c.d/c.d.Mon". Any entry whose package equals this app's
        // package counts, whatever its class.
        String listeners = Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(listeners)) {
            String[] listenerArray = listeners.split(":");

            for (int i = 0; i < listenerArray.length; i++) {
                final ComponentName cn = ComponentName
                        .unflattenFromString(listenerArray[i]);
                // unflattenFromString returns null for an entry without a '/'; such an entry is
                // skipped.
                if (cn != null) {
                    if (TextUtils.equals(packageName, cn.getPackageName())) {
                        isEnabled = true;
                        return isEnabled;
                    }
                }
            }
        }
        return isEnabled;
    }

    final void updateAppNames(boolean isCheck, String appName) {
        // Adding appends without looking for an existing copy. From the default "aa,aa", a first
        // add of "Mail" stores "aa,aa,Mail", and a second add stores "aa,aa,Mail,Mail".
        if (isCheck) {
            String appnamestring = preferences.getString("appname", "aa,aa");
            appnamestring += "," + appName;
            preferences.edit().putString("appname", appnamestring).commit();
        } else {
            // Removal rebuilds the string with a leading comma and drops every case-insensitive
            // match. Removing "mail" from "aa,aa,Mail" stores ",aa,aa", which later splits into an
            // empty name plus two "aa" entries.
            String appnamestring = preferences.getString("appname", "aa,aa");
            String[] split = appnamestring.split(",");
            appnamestring = "";
            for (int i = 0; i < split.length; i++) {
                String temp = split[i];
                if (!temp.equalsIgnoreCase(appName))
                    appnamestring += "," + temp;
            }
            preferences.edit().putString("appname", appnamestring).commit();
        }
    }

    @Override
    public void onAppListLoaded(ArrayList<AppInfo> applist) {
        // runOnUiThread runs the updater at once when already on the UI thread and posts it
        // otherwise, so views are only touched on that thread.
        runOnUiThread(new NotificationListUpdater(this, applist));

    }


}
