package oplayer.nmbb.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationFoldingTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("com.example.chat", "Chat");
        install("com.example.mail", "Mail");
        install("com.example.other", "Other");
        app.getSharedPreferences("notificationapp", Context.MODE_PRIVATE).edit()
                .putString("appname", "aa,aa,Chat,Mail").putBoolean("isFirstStartApp", false).commit();
    }

    @After
    public void tearDown() {
        NotificationMonitor.notifications.clear();
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private StatusBarNotification post(String pkg, int id, String title) {
        Notification n = new Notification.Builder(app).setContentTitle(title).setContentText("text of " + title)
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    @Test
    public void chosenAppsAreFoldedIntoOneSummaryAndListedInTheHistory() {
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        monitor.onNotificationPosted(post("com.example.chat", 1, "Hi"));
        monitor.onNotificationPosted(post("com.example.mail", 2, "New mail"));
        monitor.onNotificationPosted(post("com.example.other", 3, "Not chosen"));

        assertEquals(2, NotificationMonitor.notifications.size());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification summary = shadowOf(nm).getNotification(1111);
        assertNotNull(summary);
        assertTrue((summary.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMonitor.class).flattenToString());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).create().resume().get();
        ListView list = (ListView) history.findViewById(IdResources.history_listview);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void twoChosenAppsUsingTheSameIdKeepTheirOwnEntries() {
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        monitor.onNotificationPosted(post("com.example.chat", 1, "Hi"));
        monitor.onNotificationPosted(post("com.example.mail", 1, "New mail"));

        assertEquals(2, NotificationMonitor.notifications.size());
        java.util.Set<String> titles = new java.util.HashSet<String>();
        for (NotificationInfo info : NotificationMonitor.notifications) {
            titles.add(info.key + ": " + info.title);
        }
        assertTrue(titles.toString(), titles.contains("Chat: Hi"));
        assertTrue(titles.toString(), titles.contains("Mail: New mail"));
    }

    @Test
    public void installingABlockingPackageSwitchesTheCollectorOff() {
        java.util.ArrayList<String> block = new java.util.ArrayList<String>();
        block.add("com.example.chat");
        NotificationController.getInstance().setPackageList(block);
        try {
            NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
            monitor.onNotificationPosted(post("com.example.mail", 2, "New mail"));
            assertEquals(-1, NotificationMonitor.blockedState);
            assertEquals(0, NotificationMonitor.notifications.size());
        } finally {
            NotificationController.getInstance().setPackageList(new java.util.ArrayList<String>());
        }
    }

    @Test
    public void guideOpensTheFoldingSettingsOnceTheListenerIsOn() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMonitor.class).flattenToString());
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());

        NotificationActivity settings = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        assertNotNull(settings.getSupportActionBar());
    }
}
