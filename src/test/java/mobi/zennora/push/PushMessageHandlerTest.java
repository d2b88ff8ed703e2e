package mobi.zennora.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Field;

import mobi.zennora.abc.ui.activity.MessageDetailActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.dal.ToolboxDaoProxy;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic push becomes a stored message and a notification; pushes of other topics are dropped. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        for (Class<?> c : new Class<?>[]{MessageStore.class, ToolboxDaoProxy.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
    }

    private static Bundle push(String messageId) {
        Bundle data = new Bundle();
        data.putString("messageId", messageId);
        data.putString("createTime", "1000");
        data.putString("type", "1");
        data.putString("title", "Free Wi-Fi");
        data.putString("content", "A new hotspot nearby");
        data.putString("data", "{\"web_url\":\"http://127.0.0.1/detail\"}");
        return data;
    }

    @Test
    public void topicPushIsStoredAndNotified() {
        new PushMessageHandler(app).dispatch(PushTopics.getFullTopicPath(), push("m-77"));
        shadowOf(Looper.getMainLooper()).idle();

        MessageStore store = MessageStore.getInstance(app);
        assertTrue(store.hasMessage("m-77"));
        UserInfoEntity stored = store.queryTopicMessages().get(0);
        assertEquals("Free Wi-Fi", stored.getRegion());
        assertEquals("http://127.0.0.1/detail", stored.getCountry());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Free Wi-Fi", shadowOf(n).getContentTitle().toString());
    }

    @Test
    public void tappingTheMessageNotificationOpensItsPage() throws Exception {
        new PushMessageHandler(app).dispatch(PushTopics.getFullTopicPath(), push("m-79"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();

        MessageDetailActivity page = Robolectric.buildActivity(MessageDetailActivity.class, tap).setup().get();
        WebView web = (WebView) page.findViewById(R.id.wv_message);
        for (int i = 0; i < 50 && shadowOf(web).getLastLoadedUrl() == null; i++) { // read on a worker thread
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("http://127.0.0.1/detail", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void otherTopicIsDropped() {
        new PushMessageHandler(app).dispatch("/topics/somebody_else", push("m-78"));
        assertFalse(MessageStore.getInstance(app).hasMessage("m-78"));
    }
}
